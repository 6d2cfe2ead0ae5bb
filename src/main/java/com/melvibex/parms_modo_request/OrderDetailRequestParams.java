/*
 * Pairs an OrderSummary with a User on top of BaseRequest. Both fields are private, so only the
 * accessors reach them.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.OrderSummary;
import com.melvibex.bean.User;

public class OrderDetailRequestParams extends BaseRequest {
	private OrderSummary order;
	private User user;
	public OrderSummary getOrder() {
		return order;
	}
	public User getUser() {
		return user;
	}
	public void setOrder(OrderSummary order) {
		this.order = order;
	}
	public void setUser(User user) {
		this.user = user;
	}

}
