/*
 * Names an order by order_id, bill_no or both, plus the driver id; each setter stores its value
 * independently, so any left unset stays null.
 */
package com.melvibex.bean;

/**
 * The order picked up (8037), named by order_id or bill_no.
 */
public class Order8037 {

	private String order_id;
	private String bill_no;
	private String driver_id;

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
}
