/*
 * Write-only order id, driver id and bill picture id, all text; setters store values unchecked,
 * and any field left unset stays null.
 */
package com.melvibex.bean;

/**
 * The order delivered (8038) with the id of its uploaded bill picture.
 */
public class Order8038 {

	private String order_id;
	private String driver_id;
	private String bill_pic;

	public void setBill_pic(String bill_pic) {
		this.bill_pic = bill_pic;
	}

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
}
