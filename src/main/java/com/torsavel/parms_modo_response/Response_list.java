/*
 * Wraps an order list reply: command id, token, message and result strings, plus the list of
 * orders.
 */
package com.torsavel.parms_modo_response;

import java.util.List;

/**
 * 抢单、可听单
 */
public class Response_list {

	private String cmdid;
	private String token;
	/**
	 * Because the name is capitalised, setMessage assigns it without this. The getter and setter
	 * still use the lowercase property name message.
	 */
	private String Message;
	private String result;
	/**
	 * Public and null until set; getOrders returns this same list, not a copy.
	 */
	public List<Response_list_orders> orders;

	public String getCmdid() {
		return cmdid;
	}

	public String getMessage() {
		return Message;
	}

	public List<Response_list_orders> getOrders() {
		return orders;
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
		Message = message;
	}

	public void setOrders(List<Response_list_orders> orders) {
		this.orders = orders;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
