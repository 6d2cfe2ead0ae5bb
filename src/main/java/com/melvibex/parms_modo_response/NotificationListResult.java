/*
 * Notification list answer: the shared result and message plus a list of MessageResult; check
 * getResult before reading messages, which may be null either way.
 */
package com.melvibex.parms_modo_response;

import java.util.List;

import com.melvibex.bean.MessageResult;

/**@Description:通知信息列表实体类 **/
public class NotificationListResult extends BaseResponse {
	/**消息列表*/
	private List<MessageResult> messages;
	/**
	 * Null until setMessages is called, so check before iterating. The setter stores the caller's
	 * list reference as passed.
	 */
	public List<MessageResult> getMessages() {
		return messages;
	}
	public void setMessages(List<MessageResult> messages) {
		this.messages = messages;
	}
	
}
