/*
 * Holds the registered driver object and a sessionId string from a registration reply.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_Register_driver;

/**
 * 注册
 *
 */
public class Response_Register extends BaseResponse {

	/**
	 * final, so subclasses cannot override the driver accessors, though the public field can still
	 * be set directly.
	 */
	public final Response_Register_driver getDriver() {
		return driver;
	}

	public String getSessionId() {
		return sessionId;
	}

	public final void setDriver(Response_Register_driver driver) {
		this.driver = driver;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Response_Register_driver driver;
	private String sessionId;
}
