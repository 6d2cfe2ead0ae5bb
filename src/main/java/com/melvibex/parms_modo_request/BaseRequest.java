/*
 * Base of every request body, extended by each ParamsXXXX class; fields are only set, never read
 * here, and stay null until set. FeedbackSubmitListener shows one signature: MD5 of code,
 * timestamp, token and app key concatenated.
 */
package com.melvibex.parms_modo_request;

import java.io.Serializable;

/**
 * Fields every request body carries: the command id, the signature and the session values.
 */
public class BaseRequest implements Serializable {

	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;

	public void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
