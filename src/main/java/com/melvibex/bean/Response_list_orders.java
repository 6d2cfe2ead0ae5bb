/*
 * Carries one order as plain fields read through getters, with no logic between them. The fourteen
 * fields from dispatch_price to user_id each have a setter. The seven declared after them,
 * address_count through receivers, have only getters, so this class never assigns them. They keep
 * their default values (null, or 0 for address_count) unless assigned by some means other than
 * this class's methods.
 */
package com.melvibex.bean;

import java.util.List;

/**
 * One order in a list reply. Coordinates, distances, prices and times are all text, so callers
 * parse them and must expect null for any value not set.
 */
public class Response_list_orders {
	private String dispatch_price;
	private String distance;
	private String distance_now;
	/**
	 * Latitude and longitude are separate text values. Parse both before building a position.
	 */
	private String latitude;
	private String longitude;
	private String order_id;
	private String price;
	/**
	 * price, real_price and dispatch_price are three separate values, and nothing here relates
	 * them.
	 */
	private String real_price;
	private String receiver_add;
	private String reserve_time;
	private String sender_add;
	private String submit_time;
	/**
	 * Any code held in type or state is text, so compare it with equals rather than ==.
	 */
	private String type;
	private String user_id;
	/**
	 * An int, so it reads 0 when never assigned, and an absent count cannot be told apart from a
	 * real zero. Nothing here checks it against the size of receivers.
	 */
	private int address_count;
	private String classify;
	private String end_time;
	private String expected_time;
	private String line_name;
	private String state;
	/**
	 * Stays null, not an empty list, until assigned, so check for null before iterating.
	 */
	private List<Receivers> receivers;

	public String getDispatch_price() {
		return dispatch_price;
	}

	public String getDistance() {
		return distance;
	}

	public String getDistance_now() {
		return distance_now;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getOrder_id() {
		return order_id;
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

	public String getReserve_time() {
		return reserve_time;
	}

	public String getSender_add() {
		return sender_add;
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

	public void setDispatch_price(String dispatch_price) {
		this.dispatch_price = dispatch_price;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setDistance_now(String distance_now) {
		this.distance_now = distance_now;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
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

	public void setReserve_time(String reserve_time) {
		this.reserve_time = reserve_time;
	}

	public void setSender_add(String sender_add) {
		this.sender_add = sender_add;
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

	public int getAddress_count() {
		return address_count;
	}

	public String getClassify() {
		return classify;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getExpected_time() {
		return expected_time;
	}

	public String getLine_name() {
		return line_name;
	}

	public String getState() {
		return state;
	}

	/**
	 * Returns the stored list itself, not a copy, so any change a caller makes to it shows through
	 * this order.
	 */
	public List<Receivers> getReceivers() {
		return receivers;
	}
}
