/*
 * Holds one driver id behind accessors synchronized on the instance, so a value written on one
 * thread is visible to reads on another.
 */
package com.melvibex.bean;

public class Grablist_driver {
	private String driver_id;

	public synchronized String getDriver_id() {
		return driver_id;
	}

	public synchronized void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}
}
