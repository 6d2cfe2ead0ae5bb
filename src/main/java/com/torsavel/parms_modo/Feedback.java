/*
 * Request envelope that combines the common text header, cmdid, mac, timestamp, token and version,
 * with two payloads, a Feedback_feedback object and a Feedback_User object.
 */
package com.torsavel.parms_modo;

/**@Description:
反馈 API
 */
public class Feedback {
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	/**
	 * Both payload fields are public and also have setters; neither is created here, so each is
	 * null until assigned.
	 */
	public Feedback_feedback feedback;
	public Feedback_User user;
	public String getCmdid() {
		return cmdid;
	}
	public Feedback_feedback getFeedback() {
		return feedback;
	}
	public String getMac() {
		return mac;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getToken() {
		return token;
	}
	public Feedback_User getUser() {
		return user;
	}
	public String getVersion() {
		return version;
	}
	public void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}
	public void setFeedback(Feedback_feedback feedback) {
		this.feedback = feedback;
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
	public void setUser(Feedback_User user) {
		this.user = user;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
}
