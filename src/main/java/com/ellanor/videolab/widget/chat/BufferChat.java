/*
 * Collects chat messages from any caller into a list guarded by LOCK and hands them in batches to
 * an IChatRefersh on the main thread. play posts this Runnable to a main-looper Handler, and run
 * posts itself again after each pass, so the loop runs until release removes it. While isBottom is
 * false, run skips the flush and messages build up until it turns true again.
 */
package com.ellanor.videolab.widget.chat;

import android.os.Handler;
import android.os.Looper;

import com.example.test.andlang.util.LogUtil;
import com.ellanor.videolab.bean.LiveVideoMessage;

import java.util.ArrayList;
import java.util.List;

public class BufferChat<D extends LiveVideoMessage> implements IBufferChat<D> {

	/**
	 * Static, so every BufferChat instance shares this one lock.
	 */
	public static final Object LOCK = new Object();
	
	private IChatRefersh iSimpleChat;
	
	private Handler mUIHandler;
	
	/**
	 * Delay in milliseconds between flushes; 100 allows up to ten flushes a second.
	 */
	private int mUpdateTime ;
	
	private List<D> mBufferLists ;
	
	private boolean isBottom = true;
	
	public  BufferChat(IChatRefersh iSimpleChat ){
		mUIHandler=new Handler(Looper.getMainLooper());
		this.iSimpleChat = iSimpleChat ;
		mUpdateTime= 100 ;
		mBufferLists = new ArrayList<>();
		isBottom = true;
	}
	
	public void setBottom(boolean isBottom) {
		this.isBottom = isBottom;
       
    }
	
	@Override
	public void play() {
		// Removing first keeps a repeated play from queuing a second loop.
		mUIHandler.removeCallbacks(this);
		mUIHandler.post(this);
	}
	
	@Override
	public void addChat(D simpleChat) {
		if( simpleChat == null ){
			return ;
		}
		synchronized ( LOCK) {
			if( mBufferLists != null ){
				mBufferLists.add(simpleChat);
			}
		}
	}

	@Override
	public void addChat(List<D> listsSimpleChat) {
		if( listsSimpleChat == null || listsSimpleChat.size() == 0){
			return ;
		}
		synchronized ( LOCK) {
			if( mBufferLists != null ){
				mBufferLists.addAll(listsSimpleChat);
			}
		}
	}

	@Override
	public void release() {
		mUIHandler.removeCallbacks(this);
		iSimpleChat = null ;
		mBufferLists.clear();
		mBufferLists = null ;
	}

	@Override
	public void run() {
		if( iSimpleChat == null ){
			return ;
		}

		if(mBufferLists == null || mBufferLists.size() == 0){
			mUIHandler.removeCallbacks(this);
			mUIHandler.postDelayed(this,mUpdateTime);

			return ;
		}
		if(isBottom) {
			synchronized (LOCK) {
				// The callee gets the live buffer, which is cleared as soon as this call returns,
				// so it must copy any entries it keeps.
				iSimpleChat.updateChatView(mBufferLists);
				mBufferLists.clear();

			}
			LogUtil.i("0.0","updateChatView");
		}
		LogUtil.i("0.0", "isBottom======" + isBottom);
		mUIHandler.removeCallbacks(this);
		mUIHandler.postDelayed(this,mUpdateTime);
		
	}

	@Override
	public void clearBuffer() {
		if( mBufferLists != null ){
			mBufferLists.clear();
		}
	}

}
