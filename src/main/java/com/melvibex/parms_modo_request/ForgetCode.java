/*
 * Wraps one UserFindCode on top of BaseRequest; the field stays null until setUser is called.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.UserFindCode;

public class ForgetCode extends BaseRequest {
	public UserFindCode user;

	public UserFindCode getUser() {
		return user;
	}

	public void setUser(UserFindCode user) {
		this.user = user;
	}

}
