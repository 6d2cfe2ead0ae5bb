/*
 * Groups four text fields, cmdid, message, result and token, with a list of MessageResult entries,
 * all read and written through plain accessors with no checks.
 */
package com.torsavel.bean;

import java.util.List;

/**@Description:通知信息列表实体类 **/
public class NotificationListResult {
	/**命令id*/
	private String cmdid;
	/**信息提示*/
	private String message;
	/**消息列表*/
	private List<MessageResult> messages;
	/**返回参数*/
	private String result;
	/**user_token*/
	private String token;
	public String getCmdid() {
		return cmdid;
	}
	public String getMessage() {
		return message;
	}
	/**
	 * Returns the stored list reference itself, so changes made through it show up in this object;
	 * it is null until setMessages is called.
	 */
	public List<MessageResult> getMessages() {
		return messages;
	}
	public String getResult() {
		return result;
	}
	public String getToken() {
		return token;
	}
	public void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMessages(List<MessageResult> messages) {
		this.messages = messages;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
}
