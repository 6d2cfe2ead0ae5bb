/*
 * Request envelope with the common text header plus two payloads, a driver object and a query
 * object, each public and also exposed through accessors.
 */
package com.torsavel.parms_modo;

/**@Description: 
司机查询自己的订单列表
 */
public class DriverGainList {
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	public DriverGainList_driver_id driver;
	/**
	 * Driver and query are set independently; nothing here checks that either one is present, so
	 * an unset payload stays null.
	 */
	public  DriverGainList_query query;
	public String getCmdid() {
		return cmdid;
	}
	public DriverGainList_driver_id getDriver() {
		return driver;
	}
	public String getMac() {
		return mac;
	}
	public DriverGainList_query getQuery() {
		return query;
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
	public void setDriver(DriverGainList_driver_id driver) {
		this.driver = driver;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public void setQuery(DriverGainList_query query) {
		this.query = query;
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
