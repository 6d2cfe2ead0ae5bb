/*
 * Holds the Response_list_orders list of an order-list reply; setOrders stores the list as given
 * and getOrders returns it, null until set.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_list_orders;

import java.util.List;

/**
 * 获取订单信息列表
 */
public class Response_list extends BaseResponse {

	/**
	 * 获取订单信息列表
	 */
	public List<Response_list_orders> getOrders() {
		return orders;
	}

	public void setOrders(List<Response_list_orders> orders) {
		this.orders = orders;
	}

	public List<Response_list_orders> orders;

}
