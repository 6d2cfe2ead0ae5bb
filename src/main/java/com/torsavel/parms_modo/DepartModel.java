/*
 * Request envelope with five text header fields plus a driver payload and a system object; the
 * constructor creates only the system object, so every other field starts null.
 */
package com.torsavel.parms_modo;

public class DepartModel {
	private String cmdid;
	public DepartModel() {
		system = new SystemLonginModle();
	}

	private String mac;
	private String timestamp;
	private String token;
	private String version;
	public Depart_Driver_Model driver;
	public SystemLonginModle  system;
	

	/**
	 * Each accessor locks on this instance, so a value written through a setter is seen by a
	 * getter on another thread; reading or writing the public driver or system fields directly
	 * takes no lock, and system has no accessor at all.
	 */
	public synchronized String getCmdid() {
		return cmdid;
	}

	public synchronized Depart_Driver_Model getDriver() {
		return driver;
	}

	public synchronized String getMac() {
		return mac;
	}

	public synchronized String getTimestamp() {
		return timestamp;
	}

	public synchronized String getToken() {
		return token;
	}

	public synchronized String getVersion() {
		return version;
	}

	public synchronized void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}

	public synchronized void setDriver(Depart_Driver_Model driver) {
		this.driver = driver;
	}

	public synchronized void setMac(String mac) {
		this.mac = mac;
	}

	public synchronized void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public synchronized void setToken(String token) {
		this.token = token;
	}

	public synchronized void setVersion(String version) {
		this.version = version;
	}

}
