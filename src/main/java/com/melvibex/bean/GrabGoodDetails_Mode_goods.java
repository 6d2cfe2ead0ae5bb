/*
 * Pairs a city code with a product id as two private strings, read and written through plain
 * accessors with no validation.
 */
package com.melvibex.bean;

public class GrabGoodDetails_Mode_goods {
	private String city_code;
	private String pro_id;

	public String getCity_code() {
		return city_code;
	}

	public String getPro_id() {
		return pro_id;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}
}
