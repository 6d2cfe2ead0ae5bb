/*
 * Combines a PageParams query, a UserOrderDetail and a msg_type on top of BaseRequest. All three
 * are private and null until set.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.PageParams;
import com.melvibex.bean.UserOrderDetail;

public class OrderListRequest extends BaseRequest{
	
	private PageParams query;

	private UserOrderDetail user;

	/**
	 * Kept as text and not checked against any set of allowed values.
	 */
	private String msg_type;
	
	public String getMsg_type() {
		return msg_type;
	}
	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

	public PageParams getQuery() {
		return query;
	}

	public UserOrderDetail getUser() {
		return user;
	}

	public void setQuery(PageParams query) {
		this.query = query;
	}

	public void setUser(UserOrderDetail user) {
		this.user = user;
	}
	
	
	
}
