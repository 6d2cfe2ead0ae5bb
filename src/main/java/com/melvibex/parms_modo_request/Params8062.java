/*
 * Adds city_code and recommendUserId to BaseRequest as private Strings, both null until set and
 * never checked.
 */
package com.melvibex.parms_modo_request;

public class Params8062 extends BaseRequest {
	private String city_code;
	private String recommendUserId;

	public String getCity_code() {
		return city_code;
	}

	public String getRecommendUserId() {
		return recommendUserId;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setRecommendUserId(String recommendUserId) {
		this.recommendUserId = recommendUserId;
	}

}
