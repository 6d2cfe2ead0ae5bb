/*
 * Goods payload that holds a city code and a type id, both as text; each is null until its setter
 * runs, with no format check.
 */
package com.torsavel.parms_modo;

public class GrabShopListBycClass_Goods {
	private String city_code;
	private String type_id;
	public String getCity_code() {
		return city_code;
	}
	public String getType_id() {
		return type_id;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public void setType_id(String type_id) {
		this.type_id = type_id;
	}
	
}
