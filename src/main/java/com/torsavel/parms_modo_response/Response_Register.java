/*
 * Wraps a registration reply: command id, token, message and result strings, plus the registered
 * driver's profile. Every accessor is final, so subclasses cannot override them, but none of them
 * takes a lock.
 */
package com.torsavel.parms_modo_response;

/**
 * 注册
 */
public class Response_Register {
	private String cmdid;
	private String token;
	private String message;
	private String result;

	/**
	 * Public and non-final, so it can be assigned directly as well as through setDriver; it is
	 * null until set.
	 */
	public Response_Register_driver driver;

	public final String getCmdid() {
		return cmdid;
	}

	public final Response_Register_driver getDriver() {
		return driver;
	}

	public final String getMessage() {
		return message;
	}

	public final String getResult() {
		return result;
	}

	public final String getToken() {
		return token;
	}

	public final void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}

	public final void setDriver(Response_Register_driver driver) {
		this.driver = driver;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final void setResult(String result) {
		this.result = result;
	}

	public final void setToken(String token) {
		this.token = token;
	}

}
