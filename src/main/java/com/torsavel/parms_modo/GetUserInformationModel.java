/*
 * Request envelope that pairs the common text header, cmdid, mac, timestamp, token and version,
 * with a GetUserInformation_user payload; every field stays null until its setter runs or the
 * public user field is assigned.
 */
package com.torsavel.parms_modo;

/**@Description: 
个人信息 API
 */
public class GetUserInformationModel {
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	public GetUserInformation_user user;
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
	public GetUserInformation_user getUser() {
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
	public void setUser(GetUserInformation_user user) {
		this.user = user;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
}
