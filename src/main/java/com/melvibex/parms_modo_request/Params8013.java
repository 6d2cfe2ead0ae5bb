/*
 * Adds a single city_code String to BaseRequest, null until set.
 */
package com.melvibex.parms_modo_request;

public class Params8013 extends BaseRequest{

	String city_code;

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	
	
}
