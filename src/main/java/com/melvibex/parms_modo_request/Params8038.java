/*
 * Bundles an Order8038, an Address and a SystemLonginModle on top of BaseRequest. Each field has
 * its own access level, but all three start null and are stored by reference.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.Address;
import com.melvibex.bean.Order8038;
import com.melvibex.bean.SystemLonginModle;

public class Params8038 extends BaseRequest {

	 Order8038 order;

	private Address address;

	public SystemLonginModle system;

	public Address getAddress() {
		return address;
	}

	public Order8038 getOrder() {
		return order;
	}

	public SystemLonginModle getSystem() {
		return system;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setOrder(Order8038 order) {
		this.order = order;
	}

	public void setSystem(SystemLonginModle system) {
		this.system = system;
	}

}
