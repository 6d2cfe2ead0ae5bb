/*
 * Adds city_code, id and driver_id to BaseRequest as package-private Strings. Classes in this
 * package can set them without the setters, and none of them is checked.
 */
package com.melvibex.parms_modo_request;

public class DriverApplyRequest extends BaseRequest {
	String city_code;	
	String id;
	String driver_id;
	public String getCity_code() {
		return city_code;
	}
	public String getDriver_id() {
		return driver_id;
	}
	public String getId() {
		return id;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	
}
