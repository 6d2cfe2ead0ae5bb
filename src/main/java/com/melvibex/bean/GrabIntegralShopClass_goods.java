/*
 * Wraps a single private city code string with a getter and setter and no checks.
 */
package com.melvibex.bean;

public class GrabIntegralShopClass_goods {
	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	private String city_code;
}
