/*
 * Callback that receives each flushed batch of chat messages.
 */
package com.ellanor.videolab.widget.chat;

import com.ellanor.videolab.bean.LiveVideoMessage;

import java.util.List;

public interface IChatRefersh <D extends LiveVideoMessage>{
	/**
	 * 刷新聊天列表
	 */
	void updateChatView(List<D> listsSimpleChat);
}
