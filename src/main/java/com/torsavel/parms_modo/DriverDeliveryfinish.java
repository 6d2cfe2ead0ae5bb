/*
 * Request envelope that pairs the common text header, cmdid, mac, timestamp, token and version,
 * with one DriverDeliveryfinish_order payload; there is no constructor logic, so every field is
 * null until set.
 */
package com.torsavel.parms_modo;

/**@Description: 刷新订单状态&送达
 */
public class DriverDeliveryfinish {
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	/**
	 * The field is public, so it can be assigned directly or through setOrder; both write the same
	 * field.
	 */
	public DriverDeliveryfinish_order order;
	public String getCmdid() {
		return cmdid;
	}
	public String getMac() {
		return mac;
	}
	public  DriverDeliveryfinish_order getOrder() {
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
	public void setOrder(DriverDeliveryfinish_order order) {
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
