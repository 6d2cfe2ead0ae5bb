/*
 * Adds the user and order ids, both text and write-only, to the shared request fields.
 */
package com.melvibex.parms_modo_request;

/**
 * 8050: the destinations of an order.
 */
public class Params8050 extends BaseRequest {

	private String user_id;
	private String order_id;

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
