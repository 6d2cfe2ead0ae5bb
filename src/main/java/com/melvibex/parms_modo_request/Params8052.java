/*
 * Adds order_id, state, distance and three price Strings to BaseRequest, each stored and returned
 * exactly as given.
 */
package com.melvibex.parms_modo_request;

public class Params8052 extends BaseRequest {

	String order_id;

	String state;

	/**
	 * All four are text and none is computed from the others, so price is whatever the caller
	 * sets, not road_price plus park_price.
	 */
	String distance, road_price, park_price, price;

	public String getDistance() {
		return distance;
	}

	public String getOrder_id() {
		return order_id;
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

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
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

}
