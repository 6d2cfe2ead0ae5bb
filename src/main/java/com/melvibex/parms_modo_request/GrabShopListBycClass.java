/*
 * Carries a goods value, a PageParams query and a user value on top of BaseRequest, each a public
 * field with a plain getter and setter.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.GrabShopListBycClass_Goods;
import com.melvibex.bean.GrabShopListBycClass_user;
import com.melvibex.bean.PageParams;

public class GrabShopListBycClass extends BaseRequest {

	/**
	 * Setting one part leaves the others as they were, so all three must be assigned separately.
	 */
	public GrabShopListBycClass_Goods goods;

	public PageParams query;

	public GrabShopListBycClass_user user;

	public GrabShopListBycClass_Goods getGoods() {
		return goods;
	}

	public PageParams getQuery() {
		return query;
	}

	public GrabShopListBycClass_user getUser() {
		return user;
	}

	public void setGoods(GrabShopListBycClass_Goods goods) {
		this.goods = goods;
	}

	public void setQuery(PageParams query) {
		this.query = query;
	}

	public void setUser(GrabShopListBycClass_user user) {
		this.user = user;
	}

}
