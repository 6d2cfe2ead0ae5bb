/*
 * Adds state, order_id and distance to BaseRequest as package-private Strings with public
 * accessors. Distance is text, so no number check or unit conversion happens here.
 */
package com.melvibex.parms_modo_request;

public class BeginTimeRequest extends BaseRequest {
	  String state;
	  String order_id;
	  String distance;
	public String getDistance() {
		return distance;
	}
	public String getOrder_id() {
		return order_id;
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
	public void setState(String state) {
		this.state = state;
	}	
}
