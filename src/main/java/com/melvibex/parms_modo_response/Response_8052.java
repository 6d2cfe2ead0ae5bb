/*
 * Carries the reply to a waybill status change: a distance, three price strings, a state and two
 * sub-order values, each stored and returned unchanged.
 */
package com.melvibex.parms_modo_response;

/*************************************************************
 * 8052_修改某一运单的详细状态
 */
public class Response_8052 extends BaseResponse {

	public String getDistance() {
		return distance;
	}
	public String getPark_price() {
		return park_price;
	}
	public String getPrice() {
		return price;
	}
	public String getRoad_price() {
		return road_price;
	}
	public String getState() {
		return state;
	}
	public String getSub_order_complete() {
		return sub_order_complete;
	}
	public String getSub_order_count() {
		return sub_order_count;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setPark_price(String park_price) {
		this.park_price = park_price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRoad_price(String road_price) {
		this.road_price = road_price;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setSub_order_complete(String sub_order_complete) {
		this.sub_order_complete = sub_order_complete;
	}
	public void setSub_order_count(String sub_order_count) {
		this.sub_order_count = sub_order_count;
	}
	/**
	 * Every value is a String; text comparison orders "10" before "5", so any numeric check on
	 * these fields must parse them first.
	 */
	String distance, park_price, price, road_price, state,
        sub_order_complete, sub_order_count;

}
