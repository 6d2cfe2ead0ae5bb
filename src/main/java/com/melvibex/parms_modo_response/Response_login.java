/*
 * Holds the logged-in driver object and a sessionId string from a login reply.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_login_driver;

/**
 * 登陆
 *
 */

public class Response_login extends BaseResponse {

	/**
	 * Synchronized on this instance; the lock covers only calls through these two final accessors,
	 * not direct use of the public field or of sessionId.
	 */
	public final synchronized Response_login_driver getDriver() {
		return driver;
	}

	public String getSessionId() {
		return sessionId;
	}

	public final synchronized void setDriver( Response_login_driver driver ) {
		this.driver = driver;
	}

	public void setSessionId( String sessionId ) {
		this.sessionId = sessionId;
	}

	public Response_login_driver driver;
	private String sessionId;
}
