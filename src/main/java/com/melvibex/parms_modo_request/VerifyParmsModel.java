/*
 * Adds one User, stored by reference, to the shared request fields.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.User;

/**
 * 8003: asks for a verify code sent to user.mobile_no.
 */
public class VerifyParmsModel extends BaseRequest {

	private User user;

	public void setUser(User user) {
		this.user = user;
	}
}
