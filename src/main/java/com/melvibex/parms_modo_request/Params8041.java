/*
 * Adds adv_type, user_type, city_code and resolution to BaseRequest, each stored and returned as
 * given.
 */
package com.melvibex.parms_modo_request;

public class Params8041 extends BaseRequest {
	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 广告类型
	 */
	String adv_type;
	/**
	 * user_type 角色
	 */
	String user_type;
	/**
	 * city_code 城市code
	 */
	String city_code;
	/**
	 * resolution 分辨率
	 */
	String resolution;

	/**
	 * None of the four values is checked or parsed here, so null or empty text stays exactly as
	 * the caller set it.
	 */
	public String getAdv_type() {
		return adv_type;
	}

	public String getCity_code() {
		return city_code;
	}

	public String getResolution() {
		return resolution;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setAdv_type(String adv_type) {
		this.adv_type = adv_type;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

}
