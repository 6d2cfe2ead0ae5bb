/*
 * Models one order as a Serializable set of mostly string fields, plus a list of Receivers, a
 * string array and one int, each with a plain getter and setter. Setters store exactly what they
 * are given and getters return the same references, so nothing is copied, validated or converted.
 * Prices, distances, counts, coordinates and times all stay text that callers must parse. Writing
 * an instance to a stream also writes every non-transient field's value, including the Receivers
 * elements, so those must be serializable too.
 */
package com.melvibex.bean;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
	/**
	 * Fixed at 1L, so older serialized orders stay readable after fields are added or removed,
	 * with absent fields left at their defaults; changing this value makes those orders fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Apart from line_name and serialVersionUID, fields are package-private, so code in
	 * com.melvibex.bean can read or change them directly and bypass the accessors.
	 */
	String bill_no;
	String bill_pic;
	String cargo_type;
	String classify;
	String comment_state;
	String dispatch;
	String dispatch_price;
	String distance;
	String end_time;
	String expected_time;
	String fact_time;
	/**
	 * The setter keeps the caller's own array, so later edits to that array also show through
	 * getGood_pic.
	 */
	String[] good_pic;
	String goods_des;
	String goods_weight;
	String goods_volume;
	String insurance_price;
	String invoice;
	String pay_mode;
	/**
	 * Both price and real_price are strings, so any arithmetic or comparison needs parsing first;
	 * as text, "10" sorts before "9".
	 */
	String price;
	String real_price;
	String state;
	String submit_time;
	String user_id;
	String type;
	String vehicle_id;
	String vehicle_name;
	/**
	 * The only private instance field, so it can be reached only through getLine_name and
	 * setLine_name.
	 */
	private String line_name;
	String with_car;
	String vehicle_pic;
	String receiver_add;
	String sender_add;
	String order_id;
	String r_longitude;
	String r_latitude;
	/**
	 * Stored by reference, so adding to the list returned by getReceivers changes this order.
	 */
	List<Receivers> receivers;
	String receiver_no;
	String city_code;
	/**
	 * Both count fields are strings and must be parsed before any numeric comparison; null means
	 * the count was never set.
	 */
	String sub_order_count;
	/**
	 * These coordinates, like r_latitude and r_longitude, are text; callers must parse them and
	 * handle null.
	 */
	String latitude;
	String longitude;
	String reserve_time;
	String sender;
	String sender_no;
	String receiver;
	String sub_order_complete_count;
	String distribution_time;
	String pickup_time;
	String is_support;
	String support_value;
	/**
	 * The only primitive field: it defaults to 0 when never set, while every String field defaults
	 * to null.
	 */
	int transport;

	/**
	 * Static accessor for the serialization id; it returns 1 and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getBill_no() {
		return bill_no;
	}

	public String getBill_pic() {
		return bill_pic;
	}

	public String getCargo_type() {
		return cargo_type;
	}

	public String getClassify() {
		return classify;
	}

	public String getComment_state() {
		return comment_state;
	}

	public String getDispatch() {
		return dispatch;
	}

	public String getDispatch_price() {
		return dispatch_price;
	}

	public String getDistance() {
		return distance;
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

	public String[] getGood_pic() {
		return good_pic;
	}

	public String getGoods_des() {
		return goods_des;
	}

	public String getGoods_volume() {
		return goods_volume;
	}

	public String getGoods_weight() {
		return goods_weight;
	}

	public String getInsurance_price() {
		return insurance_price;
	}

	public String getInvoice() {
		return invoice;
	}

	public String getPay_mode() {
		return pay_mode;
	}

	public String getPrice() {
		return price;
	}

	public String getReal_price() {
		return real_price;
	}

	public String getState() {
		return state;
	}

	public String getSubmit_time() {
		return submit_time;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public void setBill_pic(String bill_pic) {
		this.bill_pic = bill_pic;
	}

	public void setCargo_type(String cargo_type) {
		this.cargo_type = cargo_type;
	}

	public void setClassify(String classify) {
		this.classify = classify;
	}

	public void setComment_state(String comment_state) {
		this.comment_state = comment_state;
	}

	public void setDispatch(String dispatch) {
		this.dispatch = dispatch;
	}

	public void setDispatch_price(String dispatch_price) {
		this.dispatch_price = dispatch_price;
	}

	public void setDistance(String distance) {
		this.distance = distance;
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

	public void setGood_pic(String[] good_pic) {
		this.good_pic = good_pic;
	}

	public void setGoods_des(String goods_des) {
		this.goods_des = goods_des;
	}

	public void setGoods_volume(String goods_volume) {
		this.goods_volume = goods_volume;
	}

	public void setGoods_weight(String goods_weight) {
		this.goods_weight = goods_weight;
	}

	public void setInsurance_price(String insurance_price) {
		this.insurance_price = insurance_price;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public void setPay_mode(String pay_mode) {
		this.pay_mode = pay_mode;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setReal_price(String real_price) {
		this.real_price = real_price;
	}

	/**
	 * Accepts any string, including null; no state transition is enforced here.
	 */
	public void setState(String state) {
		this.state = state;
	}

	public void setSubmit_time(String submit_time) {
		this.submit_time = submit_time;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getVehicle_id() {
		return vehicle_id;
	}

	public void setVehicle_id(String vehicle_id) {
		this.vehicle_id = vehicle_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getVehicle_pic() {
		return vehicle_pic;
	}

	public void setVehicle_pic(String vehicle_pic) {
		this.vehicle_pic = vehicle_pic;
	}

	public String getLine_name() {
		return line_name;
	}

	public void setLine_name(String line_name) {
		this.line_name = line_name;
	}

	public String getWith_car() {
		return with_car;
	}

	public void setWith_car(String with_car) {
		this.with_car = with_car;
	}

	public String getReceiver_add() {
		return receiver_add;
	}

	public void setReceiver_add(String receiver_add) {
		this.receiver_add = receiver_add;
	}

	public String getSender_add() {
		return sender_add;
	}

	public void setSender_add(String sender_add) {
		this.sender_add = sender_add;
	}

	public String getVehicle_name() {
		return vehicle_name;
	}

	public void setVehicle_name(String vehicle_name) {
		this.vehicle_name = vehicle_name;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getReceiver_no() {
		return receiver_no;
	}

	public void setReceiver_no(String receiver_no) {
		this.receiver_no = receiver_no;
	}

	/**
	 * Returns null until setReceivers has been called, so callers that iterate the list must check
	 * for null first.
	 */
	public List<Receivers> getReceivers() {
		return receivers;
	}

	public void setReceivers(List<Receivers> receivers) {
		this.receivers = receivers;
	}

	public String getR_longitude() {
		return r_longitude;
	}

	public void setR_longitude(String r_longitude) {
		this.r_longitude = r_longitude;
	}

	public String getR_latitude() {
		return r_latitude;
	}

	public void setR_latitude(String r_latitude) {
		this.r_latitude = r_latitude;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getSub_order_count() {
		return sub_order_count;
	}

	public void setSub_order_count(String sub_order_count) {
		this.sub_order_count = sub_order_count;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getReserve_time() {
		return reserve_time;
	}

	public void setReserve_time(String reserve_time) {
		this.reserve_time = reserve_time;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getSender_no() {
		return sender_no;
	}

	public void setSender_no(String sender_no) {
		this.sender_no = sender_no;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getSub_order_complete_count() {
		return sub_order_complete_count;
	}

	public void setSub_order_complete_count(String sub_order_complete_count) {
		this.sub_order_complete_count = sub_order_complete_count;
	}

	public String getDistribution_time() {
		return distribution_time;
	}

	public void setDistribution_time(String distribution_time) {
		this.distribution_time = distribution_time;
	}

	public String getPickup_time() {
		return pickup_time;
	}

	public void setPickup_time(String pickup_time) {
		this.pickup_time = pickup_time;
	}

	public String getIs_support() {
		return is_support;
	}

	public void setIs_support(String is_support) {
		this.is_support = is_support;
	}

	public String getSupport_value() {
		return support_value;
	}

	public void setSupport_value(String support_value) {
		this.support_value = support_value;
	}

	/**
	 * Returns 0 for an order whose transport was never set, and callers cannot tell that apart
	 * from an explicit 0.
	 */
	public int getTransport() {
		return transport;
	}

	public void setTransport(int transport) {
		this.transport = transport;
	}

}
