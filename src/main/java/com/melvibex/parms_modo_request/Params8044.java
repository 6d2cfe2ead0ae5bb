/*
 * Pairs a PageParams query with a User8044 on top of BaseRequest. Both fields are package-private
 * and null until set.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.PageParams;
import com.melvibex.bean.User8044;

public class Params8044  extends BaseRequest {
	 PageParams query;

	 User8044 user;

	public PageParams getQuery() {
		return query;
	}

	public User8044 getUser() {
		return user;
	}

	public void setQuery(PageParams query) {
		this.query = query;
	}

	public void setUser(User8044 user) {
		this.user = user;
	}
	 
}
