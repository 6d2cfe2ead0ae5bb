/*
 * Wraps one GetUserInformation_user on top of BaseRequest as a public field that getUser and
 * setUser read and replace.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.GetUserInformation_user;

public class GetUserInformationModel extends BaseRequest {

	public GetUserInformation_user user;

	public GetUserInformation_user getUser() {
		return user;
	}

	public void setUser(GetUserInformation_user user) {
		this.user = user;
	}

}
