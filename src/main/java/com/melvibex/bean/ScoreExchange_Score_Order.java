/*
 * Holds nine String values set one at a time through setters and read back unchanged through
 * getters. No method checks, trims or converts anything, so a null or empty value stays exactly as
 * given.
 */
package com.melvibex.bean;

public class ScoreExchange_Score_Order {

	/**
	 * Every field starts null. pro_num is kept as text, so a count like "3" is never parsed or
	 * range-checked here.
	 */
	private String receiver,mobile_no,address;
	
	private String pro_id,pro_num,city_code;
	
	private String user_id,role;

	public String getAddress() {
		return address;
	}

	public String getCity_code() {
		return city_code;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getPro_id() {
		return pro_id;
	}

	public String getPro_num() {
		return pro_num;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getRole() {
		return role;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}

	public void setPro_num(String pro_num) {
		this.pro_num = pro_num;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
	
}
