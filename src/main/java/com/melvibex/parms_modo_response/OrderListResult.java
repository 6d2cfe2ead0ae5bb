/*
 * Order list answer: the shared result and message plus a list of OrderResult, read and replaced
 * through the two accessors.
 */
package com.melvibex.parms_modo_response;

import java.util.List;

import com.melvibex.bean.OrderResult;

/**@Description:订单列表实体类 **/
public class OrderListResult extends BaseResponse {
	/**订单列表*/
	private List<OrderResult> orders;
	
	/**
	 * Null until setOrders; the list reference is stored as passed.
	 */
	public List<OrderResult> getOrders() {
		return orders;
	}
	public void setOrders(List<OrderResult> orders) {
		this.orders = orders;
	}
	
}
