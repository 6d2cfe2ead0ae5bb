/*
 * Stores four String values with plain getters and setters. Nothing is validated, so null, empty
 * or duplicate values pass through untouched, and each field is null until its setter runs.
 */
package com.melvibex.bean;

public class User {
	
	private String role;
	
	private String mobile_no;
	
	private String user_id;
	
	private String code_type;

	public String getCode_type() {
		return code_type;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getRole() {
		return role;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setCode_type(String code_type) {
		this.code_type = code_type;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	

}
