/*
 * Wraps a user information reply: command id, timestamp, token, message and result strings, plus
 * the driver profile. Its plain accessors only store and return these values.
 */
package com.torsavel.parms_modo_response;

/**
 * 我的信息
 */
public class Response_UserInformation {
	
	private String cmdid;
	/**
	 * This is the only reply wrapper in this group that carries a timestamp; it is kept as text
	 * and never parsed here.
	 */
	private String timestamp;
	private String token;
	private String message;
	private String result;
	/**
	 * Public field that getDriver returns directly; it is null if it was never set.
	 */
	public Response_UserInformationDriver driver;
	public String getCmdid() {
		return cmdid;
	}
	public Response_UserInformationDriver getDriver() {
		return driver;
	}
	public String getMessage() {
		return message;
	}
	public String getResult() {
		return result;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getToken() {
		return token;
	}
	public void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}
	public void setDriver(Response_UserInformationDriver driver) {
		this.driver = driver;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
}
