/*
 * Keeps one shared, newline-delimited text connection to a configured server, reconnecting on
 * failure, sending a heartbeat and forwarding received lines to registered MessageCallbacks. start
 * builds the Netty Bootstrap and event loop group, then calls doConnect. A successful connect
 * stores the channel, runs reconnect callbacks if an earlier attempt failed, sends the session
 * token and starts the heartbeat thread. Failed connects retry after reconnectInterval seconds,
 * and the heartbeat thread triggers a reconnect when it finds the channel inactive. The ifReConnet
 * flag lets only one connect attempt run at a time, and chonglian marks the next success as a
 * reconnect.
 */
package com.ellanor.videolab.util.socket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.http.Des3;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.ellanor.videolab.Const;
import com.ellanor.videolab.bean.LiveVideoMessage;
import com.ellanor.videolab.bean.LongConnectData;
import com.ellanor.videolab.util.GsonUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EchoClient {
    /**
     * Heartbeat period in milliseconds, also used once as the delay before the first heartbeat.
     */
    final long timeInterval = 5000;
    private final String host;
    private final int port;
    /**
     * Delay in seconds before retrying a failed connect.
     */
    private int reconnectInterval = 5;

    private Channel channel;
    private Bootstrap bootstrap;
    private NioEventLoopGroup workGroup;
    /**
     * True while a connect attempt is in flight or after disscount, and doConnect returns early
     * while it is set; start, a successful connect and the retry timer clear it.
     */
    boolean ifReConnet = false;
    private Thread heartThread;
    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean isStop;
    /**
     * Zero until the heartbeat loop's first pass, which sleeps timeInterval before its first send.
     * Nothing resets it on this instance, so a restarted heartbeat thread sends at once.
     */
    int checkNum = 0;
    /**
     * ClientHandler posts this 10 seconds after a disconnect. It wraps a LiveVideoMessage as JSON
     * inside a LongConnectData and passes that JSON to every listener, so listeners receive it
     * through the same callBack path as server messages.
     */
    private Runnable sendConnectFailMsg = new Runnable() {//默认要发送的消息
        @Override
        public void run() {
            LiveVideoMessage liveVideoMessage = new LiveVideoMessage();
            liveVideoMessage.setIfLeader(-1);
            liveVideoMessage.setContent("连接已断开，正在尝试重连...");
            LongConnectData data = new LongConnectData();
            data.setCode(-1001);
            data.setCmid(400931);
            data.setData(GsonUtil.getInstance().toJson(liveVideoMessage));
            for (final MessageCallback listener : callbackList) {
                if (listener != null) {
                    listener.callBack(GsonUtil.getInstance().toJson(data));
                }
            }
            // Reports to the crash log only when at least one listener is registered.
            if (callbackList.size() > 0) {
                CrashLog.postBuglyException(false, new Exception("ClientHandler连接断开"), "");
            }
        }
    };
    private static EchoClient mInstance;
    private List<MessageCallback> callbackList;
    /**
     * Keyed by a caller-chosen string, so adding with an existing key replaces the earlier
     * callback.
     */
    private Map<String, ReConnectCallback> reConnectCallbackList = new HashMap<>();

    public void addReConnectCallback(String key, ReConnectCallback callback) {
        reConnectCallbackList.put(key, callback);
    }

    public void removeReConnectCallback(String key) {
        reConnectCallbackList.remove(key);
    }


    private EchoClient() {
        this.host = Const.SOCKET_HOST;
        this.port = Const.SOCKET_PORT;
        isStop = false;
        checkNum = 0;
        reConnectCallbackList = new HashMap<>();
        callbackList = new ArrayList<>();
    }

    /**
     * Creates the shared instance on first use; synchronized so that concurrent first calls cannot
     * build two instances.
     */
    public static synchronized EchoClient getInstance() {
        if (mInstance == null) {
            mInstance = new EchoClient();
        }
        return mInstance;
    }

    /**
     * Returns the current instance without creating one, so it is null before the first
     * getInstance and after clientClose.
     */
    public static EchoClient getNowInstance() {
        return mInstance;
    }


    public void addCallback(MessageCallback listener) {
        if (listener != null) {
            callbackList.add(listener);
        }
    }

    public void removeCallback(MessageCallback listener) {
        if (listener != null && callbackList.contains(listener)) {
            callbackList.remove(listener);
        }
    }

    /**
     * Shuts down the event loop group and drops both it and the bootstrap, so the next start
     * builds new ones. Setting ifReConnet makes doConnect return early until start runs again.
     * Does nothing when no group exists.
     */
    public void disscount() {
        if (workGroup != null) {
            ifReConnet = true;
            workGroup.shutdownGracefully();
            workGroup = null;
            bootstrap = null;
            if (BaseLangUtil.isApkInDebug())
                LogUtil.i("0.0", "长连断开");
        }
    }

    private boolean chonglian;

    /**
     * Must run before doConnect, which uses bootstrap without a null check. An existing bootstrap
     * and group are reused.
     */
    public void start() {
        ifReConnet = false;
        if (bootstrap == null)
            bootstrap = new Bootstrap();
        if (workGroup == null)
            workGroup = new NioEventLoopGroup();
        try {
            // Each new channel splits input at newlines into frames of at most 2 * 1024 * 1024 =
            // 2097152 bytes with the newline stripped, decodes frames to String, encodes outgoing
            // Strings, and ends with a fresh ClientHandler that shares callbackList and the
            // disconnect runnable.
            bootstrap.group(workGroup).channel(NioSocketChannel.class).handler(new ChannelInitializer<SocketChannel>() {
                @Override
                protected void initChannel(SocketChannel ch) throws Exception {
                    ChannelPipeline pipeline = ch.pipeline();
                    ByteBuf delimiter = Unpooled.buffer();
                    String userSeperator = "\n";
                    delimiter.writeBytes(userSeperator.getBytes());
                    pipeline.addLast(new DelimiterBasedFrameDecoder(2 * 1024 * 1024, delimiter));
                    pipeline.addLast(new StringDecoder());
                    pipeline.addLast(new StringEncoder());
                    ClientHandler clientHandler = new ClientHandler(callbackList);
                    clientHandler.setHandler(handler, sendConnectFailMsg);
                    pipeline.addLast(clientHandler);
                }
            });
            doConnect();
        } catch (Exception e) {
            e.printStackTrace();
            // Marks the next successful connect as a reconnect so that the ReConnectCallbacks run.
            chonglian = true;
            if (bootstrap == null)
                start();
            else {
                ifReConnet = false;
                doConnect();
            }
        }
    }


    /**
     * The ifReConnet guard together with synchronized means that overlapping calls from start, the
     * retry timer and the heartbeat thread produce a single attempt.
     */
    protected synchronized void doConnect() {
        if (ifReConnet) /*作防止 doConnect 被过于频繁的调用*/
            return;

        ifReConnet = true;

        if (BaseLangUtil.isApkInDebug())
            Log.i("0.0", "connecting server....");

        if (null == channel || !channel.isActive()) {
            bootstrap.connect(host, port).addListener(new ChannelFutureListener() {
                        public void operationComplete(ChannelFuture future) throws Exception {
                            if (future.isSuccess()) {
                                /*连接成功 */
                                if (BaseLangUtil.isApkInDebug())
                                    Log.i("0.0", "Connect to server successfully!");
                                // Stored before sendTokenVerify and sendHeartMsg run, because both
                                // read the channel.
                                channel = future.channel();
                                ifReConnet = false;
                                // Runs only when an earlier failure, start's exception path or the
                                // heartbeat check set chonglian, so the first successful connect
                                // skips these callbacks; each callback gets its own key and a null
                                // map.
                                if(chonglian){
                                    chonglian = false;
                                    for(Map.Entry<String,ReConnectCallback> item:reConnectCallbackList.entrySet()){
                                        if(item.getValue()!=null){
                                            item.getValue().connectSuccess(item.getKey(),null);
                                            Log.i("0.0","Connect to server successfully!============key=="+item.getKey()+"===value==="+item.getValue());
                                        }

                                    }
                                }
                                //连接成功后通知服务器token来确定唯一连接和标识
                                sendTokenVerify();
                                //开启发送心跳逻辑
                                sendHeartMsg();
                            } else {
                                /*连接失败,5s后重连 */
                                chonglian = true;
                                if (BaseLangUtil.isApkInDebug())
                                    Log.i("0.0", "Failed to connect to server, try connect after "
                                            + reconnectInterval + "s");

                                // The retry runs on the failed channel's event loop after
                                // reconnectInterval seconds, 5 by default; clearing ifReConnet
                                // first lets doConnect pass its guard.
                                future.channel().eventLoop().schedule(new Runnable() {
                                    public void run() {
                                        Log.i("0.0", "Connect to server ing!");
                                        ifReConnet = false;
                                        if (bootstrap == null)
                                            start();
                                        else
                                            doConnect();
                                    }
                                }, reconnectInterval, TimeUnit.SECONDS);
                            }
                        }
                    });
        }
    }

    /**
     * Starts at most one heartbeat thread, and a call while heartThread is set does nothing. The
     * loop writes a fixed JSON line every timeInterval ms. When it finds the channel missing or
     * inactive, it starts a reconnect, clears heartThread and exits, so the next successful
     * connect starts a fresh thread.
     */
    public void sendHeartMsg() {
        if (heartThread == null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    while (!isStop) {
                        try {
                            // First pass only: delays the first send by timeInterval.
                            if (checkNum == 0) {
                                checkNum++;
                                Thread.sleep(timeInterval);
                            }
                            if (channel == null || !channel.isActive()) {
                                if (BaseLangUtil.isApkInDebug()) {
                                    Log.i("0.0", "linked to server faild");
                                }
                                chonglian = true;
                                if (bootstrap == null)
                                    start();
                                else
                                    doConnect();
                                heartThread = null;
                                break;
                            }
                            //发送心跳即使告知服务器自己的信息有哪些
                            channel.writeAndFlush(Unpooled.copiedBuffer("{\"cmid\":101}\n".getBytes()));
                            //发送完消息之后再等待5秒钟
                            if (BaseLangUtil.isApkInDebug())
                                LogUtil.i("devlog", "sendHeartMsg===========");
                            Thread.sleep(timeInterval);

                        } catch (InterruptedException e) {
                            // An interrupt is only logged, and the loop keeps running while isStop
                            // is false.
                            e.printStackTrace();
                            if (BaseLangUtil.isApkInDebug())
                                LogUtil.i("devlog", "sendHeartMsg=======InterruptedException====" + e.getMessage());
                        }
                    }
                }
            };

            heartThread = new Thread(runnable);
            heartThread.start();
        }
    }

    /**
     * isStop ends the heartbeat loop at its next check. Clearing mInstance makes the next
     * getInstance build a new client with empty callback lists.
     */
    public void clientClose() {
        isStop = true;
        disscount();
        heartThread = null;
        mInstance = null;
    }

    /**
     * Returns true once the write is handed to the executor, before it happens, so true does not
     * mean the message was delivered. A newline is appended as the frame delimiter. When the
     * channel is null or inactive it reports the message and returns false.
     */
    public boolean sendMsg(final String msg) {
        if (BaseLangUtil.isApkInDebug())
            LogUtil.i("devlog", "sendMsg===========" + msg);
        try {
            if (channel != null && channel.isActive()) {
                ExecutorServiceUtil.getInstence().execute(new Runnable() {
                    @Override
                    public void run() {
                        channel.writeAndFlush(Unpooled.copiedBuffer((msg + "\n").getBytes()));
                    }
                });
                return true;
            }
        } catch (Exception e) {

        }
        //报bugly
        CrashLog.postBuglyException(false, new Exception("EchoClient业务消息发送失败"), "发送消息:" + msg);
        return false;
    }

    /**
     * 发送连接后，通过token进行服务校验
     */
    public void sendTokenVerify() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("cmid", 1100);
        String sessionToken = null;
        try {
            // The stored Cookie is decrypted with Des3, a leading "JSSIONID=" prefix is removed
            // ("JSSIONID=abc" becomes "abc"), and the result is re-encrypted with Des3Util. If
            // decrypting throws, sessionToken stays null and nothing is sent.
            sessionToken = Des3.decode(MMKVUtil.getString("Cookie"));
            if (sessionToken.startsWith("JSSIONID=")) {
                sessionToken = sessionToken.substring(sessionToken.indexOf("=") + 1, sessionToken.length());
            }
            sessionToken = Des3Util.encode(sessionToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The verify message is sent only when a non-empty token was obtained, with the token as
        // its data.
        if (!BaseLangUtil.isEmpty(sessionToken)) {
            maps.put("data", sessionToken);
            sendMsg(GsonUtil.getInstance().toJson(maps));
        }

    }

    /**
     * 清除服务端相关业务信息
     */
    public void logout() {
        // The message carries only its cmid; like any sendMsg it is dropped, returning false, when
        // there is no active channel.
        Map<String, Object> maps = new HashMap<>();
        maps.put("cmid", 1200);
        sendMsg(GsonUtil.getInstance().toJson(maps));
    }
}
