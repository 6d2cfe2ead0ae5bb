/*
 * Pairs an order id with a bill number as two package-private strings behind plain accessors.
 */
package com.melvibex.bean;

public class OrderSummary {

	String bill_no;
	
	String order_id;

	public String getBill_no() {
		return bill_no;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	
}
