/*
 * Holds one driver id as text behind accessors that are synchronized on this instance; the id is
 * null until set.
 */
package com.torsavel.parms_modo;

public class Grablist_driver {

	private String driver_id;
	public synchronized String getDriver_id() {
		return driver_id;
	}

	public synchronized void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

}
