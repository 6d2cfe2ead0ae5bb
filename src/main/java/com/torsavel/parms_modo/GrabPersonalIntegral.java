/*
 * Request envelope that combines the common text header, cmdid, mac, timestamp, token and version,
 * with a query payload and a user payload, each public and also exposed through accessors.
 */
package com.torsavel.parms_modo;

/**@Description: 
我的积分
积分排行榜
 */
public class GrabPersonalIntegral {
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	/**
	 * Neither payload is created here; each stays null until assigned, and nothing checks that
	 * both are present.
	 */
	public GrabPersonalIntegral_query query;
	public GrabPersonalIntegral_user user;
	public String getCmdid() {
		return cmdid;
	}
	public String getMac() {
		return mac;
	}
	public GrabPersonalIntegral_query getQuery() {
		return query;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getToken() {
		return token;
	}
	public GrabPersonalIntegral_user getUser() {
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
	public void setQuery(GrabPersonalIntegral_query query) {
		this.query = query;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUser(GrabPersonalIntegral_user user) {
		this.user = user;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
}
