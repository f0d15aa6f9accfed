/*
 * Receives already-framed strings at the end of each connection's Netty pipeline and hands each
 * one to every registered MessageCallback on the Android main thread. It also arms and disarms a
 * disconnect notice. Going inactive schedules the supplied runnable on the supplied Handler, and
 * becoming active cancels it, so the notice fires only when no connection comes back within the
 * delay. setHandler must be called before the channel changes state, since both events use the
 * handler.
 */
package com.ellanor.videolab.util.socket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.test.andlang.util.LogUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.ArrayList;
import java.util.List;

public class ClientHandler extends SimpleChannelInboundHandler<String> {
    /**
     * Holds the list it is given, not a copy, so listeners the owner adds or removes later are
     * seen here; a null argument becomes an empty list.
     */
    private List<MessageCallback> callbackList = null;
    private Handler handler;
    private Runnable sendConnectFailMsg;

    public ClientHandler(List<MessageCallback> callbackList) {
        if (callbackList != null)
            this.callbackList = callbackList;
        else
            this.callbackList = new ArrayList<>();
    }

    public void setHandler(Handler handler, Runnable sendConnectFailMsg) {
        this.handler = handler;
        this.sendConnectFailMsg = sendConnectFailMsg;
    }

    @Override
    public void channelInactive(final ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Log.i("devlog", "连接断开");
        // The notice runs 10 * 1000 = 10000 ms later, unless a channelActive in that window
        // removes it first.
        handler.postDelayed(sendConnectFailMsg, 10 * 1000);
    }

    @Override
    public void channelActive(final ChannelHandlerContext ctx) throws Exception {
        Log.i("devlog", "连接成功");
        handler.removeCallbacks(sendConnectFailMsg);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, final String msg) throws Exception {
        LogUtil.i("devlog", "channelRead0===========" + msg);
        for (final MessageCallback listener : callbackList) {
            if (listener != null) {
                // One post per non-null listener, so every callBack runs on the main thread rather
                // than the Netty event loop.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.callBack(msg);
                    }
                });
            }
        }
    }

    /**
     * 重写exceptionCaught方法，捕捉异常
     */

    @Override

    public void exceptionCaught(final ChannelHandlerContext ctx, Throwable cause) {
        LogUtil.e("link server error Throwable:" + cause);
        cause.printStackTrace();
        ctx.close();
    }

}
