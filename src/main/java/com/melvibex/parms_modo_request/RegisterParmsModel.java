/*
 * Pairs a UserRegisterModel with a SystemRegisterModle on top of BaseRequest. Both are public
 * fields that start null and are replaced whole by their setters.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.SystemRegisterModle;
import com.melvibex.bean.UserRegisterModel;

public class RegisterParmsModel extends BaseRequest {
	
	public UserRegisterModel user; 
	
	public SystemRegisterModle system;

	public SystemRegisterModle getSystem() {
		return system;
	}

	public UserRegisterModel getUser() {
		return user;
	}

	public void setSystem(SystemRegisterModle system) {
		this.system = system;
	}

	public void setUser(UserRegisterModel user) {
		this.user = user;
	}

	
}
