/*
 * Holds one message record as eight private strings, each behind a plain getter and setter with no
 * checks. Every value stays text, including the state, type and submit time, so callers must parse
 * them before comparing them or doing date arithmetic; null passes through unchanged.
 */
package com.melvibex.bean;

public class MessageResult {

	private String msg_content;
	private String msg_id;
	private String msg_state;
	private String msg_type;
	private String order_id;
	/**
	 * Kept as an unparsed string, in whatever format the caller stored.
	 */
	private String submit_time;
	private String user_id;
	private String user_type;

	public String getMsg_content() {
		return msg_content;
	}

	public String getMsg_id() {
		return msg_id;
	}

	public String getMsg_state() {
		return msg_state;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getSubmit_time() {
		return submit_time;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	public void setMsg_state(String msg_state) {
		this.msg_state = msg_state;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setSubmit_time(String submit_time) {
		this.submit_time = submit_time;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}
	
}
