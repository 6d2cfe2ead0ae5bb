/*
 * Wraps a head image reply: command id, token, message and result strings, plus a picture id and
 * URL. Every accessor is final synchronized on this instance.
 */
package com.torsavel.parms_modo_response;

public class Response_headImg {
	private String cmdid;
	private String token;
	private String message;
	private String result;

	/**
	 * This field is public, so direct reads and writes of it skip the lock that getPic and setPic
	 * take.
	 */
	public Response_handImg_pic pic;

	public final synchronized String getCmdid() {
		return cmdid;
	}

	public final synchronized String getMessage() {
		return message;
	}

	public final synchronized Response_handImg_pic getPic() {
		return pic;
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

	public final synchronized void setMessage(String message) {
		this.message = message;
	}

	public final synchronized void setPic(Response_handImg_pic pic) {
		this.pic = pic;
	}

	public final synchronized void setResult(String result) {
		this.result = result;
	}

	public final synchronized void setToken(String token) {
		this.token = token;
	}

}
