/*
 * Carries a driver id, position, driving state and address, all as text. Only latitude and
 * longitude have getters; the other three are written by setters and read only by whatever
 * serializes the object. Nothing parses or checks the values, so coordinates must already be
 * well-formed text.
 */
package com.melvibex.bean;

/**
 * Driver position and driving state sent with 8032; coordinates are text.
 */
public class Depart_Driver_Model {

	private String driver_id;
	private String longitude;
	private String latitude;
	private String driving_state;
	private String address;

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public void setDriving_state(String driving_state) {
		this.driving_state = driving_state;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
