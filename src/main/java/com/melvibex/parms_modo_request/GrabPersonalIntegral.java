/*
 * Pairs a PageParams query with a GrabPersonalIntegral_user on top of BaseRequest. Both are public
 * fields, null until assigned, and the accessors neither copy nor check them.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.GrabPersonalIntegral_user;
import com.melvibex.bean.PageParams;

public class GrabPersonalIntegral extends BaseRequest {
	public PageParams query;

	public GrabPersonalIntegral_user user;

	public PageParams getQuery() {
		return query;
	}

	public GrabPersonalIntegral_user getUser() {
		return user;
	}

	public void setQuery(PageParams query) {
		this.query = query;
	}

	public void setUser(GrabPersonalIntegral_user user) {
		this.user = user;
	}

}
