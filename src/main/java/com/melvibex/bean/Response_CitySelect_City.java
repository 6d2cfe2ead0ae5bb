/*
 * Read-only city code and name; the code identifies a choice, the name is what toString shows.
 */
package com.melvibex.bean;

/**
 * One city; toString gives the name, which lists show.
 */
public class Response_CitySelect_City {

	private String city_code;
	private String city_name;

	public String getCity_code() {
		return city_code;
	}

	public String getCity_name() {
		return city_name;
	}

	@Override
	public String toString() {
		return city_name;
	}
}
