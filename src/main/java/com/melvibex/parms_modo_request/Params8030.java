/*
 * Wraps a single Order8030 on top of BaseRequest, null until setOrder runs.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.Order8030;

public class Params8030 extends BaseRequest {
	Order8030 order;

	public Order8030 getOrder() {
		return order;
	}

	public void setOrder(Order8030 order) {
		this.order = order;
	}
}
