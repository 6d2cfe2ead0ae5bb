/*
 * Holds an order id together with a cancel reason and a reason detail as three package-private
 * strings, each read and written through plain accessors with no checks.
 */
package com.melvibex.bean;

public class Order8016 {
	String cancel_reason;
	String order_id;
	String reason_detail;
	
	public String getCancel_reason() {
		return cancel_reason;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getReason_detail() {
		return reason_detail;
	}
	public void setCancel_reason(String cancel_reason) {
		this.cancel_reason = cancel_reason;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setReason_detail(String reason_detail) {
		this.reason_detail = reason_detail;
	}
	
	
}
