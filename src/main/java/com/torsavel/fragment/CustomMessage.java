/*
 * Serializable holder for a pushed message: its content, notice number, type and order id, each a
 * plain string read and written through getters and setters with no checks.
 */
package com.torsavel.fragment;

import java.io.Serializable;

public class CustomMessage implements Serializable{

	private static final long serialVersionUID = 1L;
	String content;
	String notice_num;
	String type;
	// 订单号
	String order_id;
	public String getContent() {
		return content;
	}
	public String getNotice_num() {
		return notice_num;
	}
	
	public String getOrder_id() {
		return order_id;
	}
	public String getType() {
		return type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setNotice_num(String notice_num) {
		this.notice_num = notice_num;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
}
