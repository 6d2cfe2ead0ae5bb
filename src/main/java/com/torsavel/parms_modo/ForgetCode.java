/*
 * Request envelope that pairs the common text header, cmdid, mac, timestamp, token and version,
 * with a UserFindCode user payload; every field stays null until its setter runs or the public
 * user field is assigned.
 */
package com.torsavel.parms_modo;

public class ForgetCode {
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	public UserFindCode user;
	public String getCmdid() {
		return cmdid;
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
	public UserFindCode getUser() {
		return user;
	}
	public String getVersion() {
		return version;
	}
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
	public void setUser(UserFindCode user) {
		this.user = user;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
