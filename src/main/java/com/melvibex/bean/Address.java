/*
 * Plain serializable holder of an address and its latitude and longitude as text; setters store
 * values unchecked, so any field is null until set and callers parse coordinates themselves.
 */
package com.melvibex.bean;

import java.io.Serializable;

/**
 * Where the driver stood when ending an order; coordinates are text.
 */
public class Address implements Serializable {

	private String address;
	private String latitude;
	private String longitude;

	public String getAddress() {
		return address;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
