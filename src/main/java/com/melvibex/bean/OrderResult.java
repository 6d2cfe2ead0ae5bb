/*
 * Carries one order's result data as private strings plus a list of Receivers, with a plain getter
 * and setter per field and no validation or conversion. It shares many field names with Order but
 * is a separate type. It is not Serializable and has fields that Order lacks, such as
 * order_meter_state, so values must be copied field by field to move between the two. Prices,
 * times and state stay text and need parsing before arithmetic or comparison.
 */
package com.melvibex.bean;

import java.util.List;

public class OrderResult {
	private String bill_no;
	private String classify;
	private String dispatch_price;
	private String end_time;
	private String expected_time;
	private String fact_time;
	private String order_id;
	/**
	 * Exists only here, not in Order; like state, it is free text with no allowed values enforced.
	 */
	private String order_meter_state;
	/**
	 * price and real_price are separate strings, and nothing here derives one from the other.
	 */
	private String price;
	private String real_price;
	private String receiver_add;
	/**
	 * Stored and returned by reference without copying, and null until setReceivers is called;
	 * changes made through getReceivers affect this object.
	 */
	private List<Receivers> receivers;
	private String reserve_time;
	private String sender_add;
	private String state;
	private String submit_time;
	private String type;

	private String user_id;
	private String vehicle_id;

	public String getBill_no() {
		return bill_no;
	}

	public String getClassify() {
		return classify;
	}

	public String getDispatch_price() {
		return dispatch_price;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getExpected_time() {
		return expected_time;
	}

	public String getFact_time() {
		return fact_time;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_meter_state() {
		return order_meter_state;
	}

	public String getPrice() {
		return price;
	}

	public String getReal_price() {
		return real_price;
	}

	public String getReceiver_add() {
		return receiver_add;
	}

	public List<Receivers> getReceivers() {
		return receivers;
	}

	public String getReserve_time() {
		return reserve_time;
	}

	public String getSender_add() {
		return sender_add;
	}

	public String getState() {
		return state;
	}

	public String getSubmit_time() {
		return submit_time;
	}

	public String getType() {
		return type;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getVehicle_id() {
		return vehicle_id;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public void setClassify(String classify) {
		this.classify = classify;
	}

	public void setDispatch_price(String dispatch_price) {
		this.dispatch_price = dispatch_price;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setExpected_time(String expected_time) {
		this.expected_time = expected_time;
	}

	public void setFact_time(String fact_time) {
		this.fact_time = fact_time;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_meter_state(String order_meter_state) {
		this.order_meter_state = order_meter_state;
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

	public void setReceivers(List<Receivers> receivers) {
		this.receivers = receivers;
	}

	public void setReserve_time(String reserve_time) {
		this.reserve_time = reserve_time;
	}

	public void setSender_add(String sender_add) {
		this.sender_add = sender_add;
	}

	/**
	 * Any string, including null, is accepted, and no state transitions are checked.
	 */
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

	public void setVehicle_id(String vehicle_id) {
		this.vehicle_id = vehicle_id;
	}

}
