/*
 * Pairs an order id with a driver id, both text, set through setters with no getters or checks.
 */
package com.melvibex.bean;

/**
 * The order a driver grabs (8030).
 */
public class Order8030 {

	private String order_id;
	private String driver_id;

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
}
