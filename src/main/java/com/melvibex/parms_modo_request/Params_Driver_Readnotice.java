/*
 * Adds a driver_id and a list of order Strings to BaseRequest.
 */
package com.melvibex.parms_modo_request;

import java.util.List;

public class Params_Driver_Readnotice extends BaseRequest {

	String driver_id;
	List<String> orders;
	public String getDriver_id() {
		return driver_id;
	}
	public List<String> getOrders() {
		return orders;
	}
	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show through getOrders.
	 */
	public void setOrders(List<String> orders) {
		this.orders = orders;
	}

}
