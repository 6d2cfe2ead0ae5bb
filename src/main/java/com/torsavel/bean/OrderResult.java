/*
 * Holds one order as eleven text fields covering numbers, prices, addresses, state, type and user,
 * and is the element type of OrderListResult's orders list.
 */
package com.torsavel.bean;

public class OrderResult {
	/**运单编号*/
	private String bill_no;
	/**物流费用*/
	private String dispatch_price;
	/**订单编号*/
	private String order_id;
	/**订单价格*/
	private String price;
	/**实际价格*/
	private String real_price;
	/**接收地址*/
	private String receiver_add;
	/**发送地址*/
	private String sender_add;
	/**订单状态*/
	private String state;
	/**提交时间*/
	private String submit_time;
	/**订单类型*/
	private String type;
	/**用户id*/
	private String user_id;
	public String getBill_no() {
		return bill_no;
	}
	public String getDispatch_price() {
		return dispatch_price;
	}
	public String getOrder_id() {
		return order_id;
	}
	/**
	 * Every price, including dispatch_price and real_price, is kept as a string with no format
	 * check, so a caller doing arithmetic must parse it and handle null or non-numeric text.
	 */
	public String getPrice() {
		return price;
	}
	public String getReal_price() {
		return real_price;
	}
	public String getReceiver_add() {
		return receiver_add;
	}
	public String getSender_add() {
		return sender_add;
	}
	/**
	 * State and type are free text here; nothing checks them against a fixed set of values.
	 */
	public String getState() {
		return state;
	}
	/**
	 * Submit time is stored as text without parsing, so the caller works out time order.
	 */
	public String getSubmit_time() {
		return submit_time;
	}
	public String getType() {
		return type;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}
	public void setDispatch_price(String dispatch_price) {
		this.dispatch_price = dispatch_price;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setReal_price(String real_price) {
		this.real_price = real_price;
	}
	public void setReceiver_add(String receiver_add) {
		this.receiver_add = receiver_add;
	}
	public void setSender_add(String sender_add) {
		this.sender_add = sender_add;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setSubmit_time(String submit_time) {
		this.submit_time = submit_time;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
}
