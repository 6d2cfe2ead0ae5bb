/*
 * Pairs an Order8037 with a SystemLonginModle on top of BaseRequest. The order field is
 * package-private while system is public, and both start null.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.Order8037;
import com.melvibex.bean.SystemLonginModle;

public class Params8037 extends BaseRequest {

	Order8037 order;

	public SystemLonginModle system;

	public Order8037 getOrder() {
		return order;
	}

	public SystemLonginModle getSystem() {
		return system;
	}

	public void setOrder(Order8037 order) {
		this.order = order;
	}

	public void setSystem(SystemLonginModle system) {
		this.system = system;
	}

}
