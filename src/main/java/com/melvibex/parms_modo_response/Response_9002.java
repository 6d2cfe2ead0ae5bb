/*
 * Holds the order_id and orderAmount of a payment-progress reply; the amount stays a string, so
 * any arithmetic on it needs parsing first.
 */
package com.melvibex.parms_modo_response;

/*********************************************************************************
 * 9002_支付进度查询
 */
public class Response_9002 extends BaseResponse {

	public String getOrderAmount() {
		return orderAmount;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	String orderAmount, order_id;

}
