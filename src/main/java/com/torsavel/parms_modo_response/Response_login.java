/*
 * Wraps a login reply: command id, token, message and result strings, plus the logged-in driver's
 * profile. Accessors are final synchronized on this instance, except the message pair, which take
 * no lock.
 */
package com.torsavel.parms_modo_response;

/**
 * 登录
 */
public class Response_login {

	private String cmdid;
	private String token;
	private String message;
	private String result;

	/**
	 * This field is public, so code that touches it directly bypasses the lock that getDriver and
	 * setDriver take; it is null until set.
	 */
	public Response_login_driver driver;

	public final synchronized String getCmdid() {
		return cmdid;
	}

	public final synchronized Response_login_driver getDriver() {
		return driver;
	}

	public String getMessage() {
		return message;
	}

	public final synchronized String getResult() {
		return result;
	}

	public final synchronized String getToken() {
		return token;
	}

	public final synchronized void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}

	public final synchronized void setDriver(Response_login_driver driver) {
		this.driver = driver;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public final synchronized void setResult(String result) {
		this.result = result;
	}

	public final synchronized void setToken(String token) {
		this.token = token;
	}

}
