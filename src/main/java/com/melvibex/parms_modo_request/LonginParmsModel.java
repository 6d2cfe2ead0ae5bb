/*
 * Pairs a UserLonginModel with a SystemLonginModle on top of BaseRequest. Both public fields start
 * null, so the system part carries nothing until a SystemLonginModle is set.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.SystemLonginModle;
import com.melvibex.bean.UserLonginModel;

public class LonginParmsModel extends BaseRequest {
	public UserLonginModel user;
	public SystemLonginModle system;

	public SystemLonginModle getSystem() {
		return system;
	}

	public UserLonginModel getUser() {
		return user;
	}

	public void setSystem(SystemLonginModle system) {
		this.system = system;
	}

	public void setUser(UserLonginModel user) {
		this.user = user;
	}

}
