/*
 * Goods payload that carries only a city code as text, null until set.
 */
package com.torsavel.parms_modo;

public class GrabIntegralShopClass_goods {
	private String city_code;

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	
}
