/*
 * Request envelope with the common text header plus a driver payload and a query payload; every
 * accessor is synchronized on this instance.
 */
package com.torsavel.parms_modo;

public class GrablistModel {
	

	public synchronized String getCmdid() {
		return cmdid;
	}
	public synchronized void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}
	/**
	 * Declaring the fields after the accessors that use them is legal in Java, since field order
	 * in a class does not limit access from methods.
	 */
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	/**
	 * The field is named driver_id but holds a Grablist_driver object, which in turn holds the id
	 * text, so the id is read as getDriver_id().getDriver_id().
	 */
	public Grablist_driver driver_id;
	public Grablist_query query;
	public synchronized String getVersion() {
		return version;
	}
	public synchronized void setVersion(String version) {
		this.version = version;
	}
	public synchronized String getMac() {
		return mac;
	}
	public synchronized void setMac(String mac) {
		this.mac = mac;
	}
	public synchronized String getTimestamp() {
		return timestamp;
	}
	public synchronized void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public synchronized String getToken() {
		return token;
	}
	public synchronized void setToken(String token) {
		this.token = token;
	}
	/**
	 * This lock covers only which object is stored; the nested object's own fields are guarded by
	 * that object's own lock.
	 */
	public synchronized Grablist_driver getDriver_id() {
		return driver_id;
	}
	public synchronized void setDriver_id(Grablist_driver driver_id) {
		this.driver_id = driver_id;
	}
	public synchronized Grablist_query getQuery() {
		return query;
	}
	public synchronized void setQuery(Grablist_query query) {
		this.query = query;
	}

}
