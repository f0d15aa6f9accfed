/*
 * Contract for a chat message buffer that is also the Runnable it schedules to flush itself.
 */
package com.ellanor.videolab.widget.chat;

import com.ellanor.videolab.bean.LiveVideoMessage;

import java.util.List;

public interface IBufferChat<D extends LiveVideoMessage>  extends Runnable{
	/**
	 * 开始定时刷新
	 */
	void play();
	/**
	 * 添加到缓存里面
	 */
	void addChat(D simpleChat);
	
	/**
	 * 添加到缓存里面
	 */
	void addChat(List<D> listsSimpleChat);
	
	/**
	 * 停止刷新并释放缓存
	 */
	void release();
	
	/**
	 * 清空缓存
	 */
	void clearBuffer();
}
