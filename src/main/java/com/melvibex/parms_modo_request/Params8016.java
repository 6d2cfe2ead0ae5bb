/*
 * Pairs an Order8016 with a User8044 on top of BaseRequest. Both fields are package-private and
 * null until set.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.Order8016;
import com.melvibex.bean.User8044;

public class Params8016 extends BaseRequest {

	Order8016 order;

	User8044 user;

	public Order8016 getOrder() {
		return order;
	}

	public User8044 getUser() {
		return user;
	}

	public void setOrder(Order8016 order) {
		this.order = order;
	}

	public void setUser(User8044 user) {
		this.user = user;
	}

}
