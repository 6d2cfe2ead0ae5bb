/*
 * Adds driver and order ids to the shared request fields; both are stored as text without checks.
 */
package com.melvibex.parms_modo_request;

/**
 * 8053: a sub-order the driver has finished.
 */
public class Params8053 extends BaseRequest {

	private String driver_id;
	private String order_id;

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
}
