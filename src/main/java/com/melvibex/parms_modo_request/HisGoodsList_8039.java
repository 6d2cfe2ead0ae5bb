/*
 * Pairs a PageParams query with a HisGoodsList_8039_User on top of BaseRequest. Each is a public
 * field that stays null until set and is stored by reference.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.HisGoodsList_8039_User;
import com.melvibex.bean.PageParams;

public class HisGoodsList_8039 extends BaseRequest {

	public PageParams query;

	public HisGoodsList_8039_User user;

	public PageParams getQuery() {
		return query;
	}

	public HisGoodsList_8039_User getUser() {
		return user;
	}

	public void setQuery(PageParams query) {
		this.query = query;
	}

	public void setUser(HisGoodsList_8039_User user) {
		this.user = user;
	}


}
