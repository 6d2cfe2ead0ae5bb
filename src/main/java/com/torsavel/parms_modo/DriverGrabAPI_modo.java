/*
 * Request envelope that pairs the common text header, cmdid, mac, timestamp, token and version,
 * with a single DriverGrabAPI_order_modo payload, all plain accessors with no checks.
 */
package com.torsavel.parms_modo;

/**@Description: 
司机抢单 API
 */
public class DriverGrabAPI_modo {
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	/**
	 * The field is public as well as having setOrder, and it stays null until one of them assigns
	 * it.
	 */
	public DriverGrabAPI_order_modo order;

	public String getCmdid() {
		return cmdid;
	}

	public String getMac() {
		return mac;
	}

	public DriverGrabAPI_order_modo getOrder() {
		return order;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getToken() {
		return token;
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

	public void setOrder(DriverGrabAPI_order_modo order) {
		this.order = order;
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
