/*
 * Holds two sub-order counts from a sub-order update reply, sub_order_complete_count and
 * sub_order_count, both as strings.
 */
package com.melvibex.parms_modo_response;

/**
 * 8053_更新子订单信息
 */
public class Response_8053 extends BaseResponse {

	public String getSub_order_complete_count() {
		return sub_order_complete_count;
	}
	public String getSub_order_count() {
		return sub_order_count;
	}
	public void setSub_order_complete_count(String sub_order_complete_count) {
		this.sub_order_complete_count = sub_order_complete_count;
	}
	public void setSub_order_count(String sub_order_count) {
		this.sub_order_count = sub_order_count;
	}
	/**
	 * Package-private and null until set; neither is parsed or checked against the other here.
	 */
	String sub_order_complete_count, sub_order_count;

}
