/*
 * Collects ten String values, each stored and returned exactly as given with no checks, so any of
 * them may be null or empty when read.
 */
package com.melvibex.bean;

public class UserRegisterModel {

	private String mobile_no;
	private String name;
	private String code;
	private String vehicle_id;
	private String city_code;
	private String car_no;
	private String car_name;
	private String userpass;
	private String role;
	private String source;


	/**
	 * The accessors for car_no, city_code, code, mobile_no, role, userpass and vehicle_id are
	 * final and cannot be overridden. Those for name, source and car_name are not final.
	 */
	public final String getCar_no() {
		return car_no;
	}

	public final String getCity_code() {
		return city_code;
	}

	public final String getCode() {
		return code;
	}

	public final String getMobile_no() {
		return mobile_no;
	}

	public String getName() {
		return name;
	}

	public final String getRole() {
		return role;
	}

	public String getSource() {
		return source;
	}

	public final String getUserpass() {
		return userpass;
	}

	public final String getVehicle_id() {
		return vehicle_id;
	}

	public final void setCar_no(String car_no) {
		this.car_no = car_no;
	}

	public final void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setName(String name) {
		this.name = name;
	}

	public final void setRole(String role) {
		this.role = role;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public final void setUserpass(String userpass) {
		this.userpass = userpass;
	}

	public final void setVehicle_id(String vehicle_id) {
		this.vehicle_id = vehicle_id;
	}

	/**
	 * The car_name pair sits after the others. Like name and source, it can be overridden by a
	 * subclass.
	 */
	public String getCar_name() {
		return car_name;
	}

	public void setCar_name(String car_name) {
		this.car_name = car_name;
	}


}
