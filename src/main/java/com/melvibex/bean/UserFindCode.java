/*
 * Holds mobile_no, code, userpass and role as Strings, with getters and setters that store and
 * return each one exactly as given. Nothing checks format or emptiness, and every field is null
 * until set.
 */
package com.melvibex.bean;

public class UserFindCode {

	
	private String mobile_no;
	
	private String code;
	
	private String userpass;
	
	private String role;

	public String getCode() {
		return code;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getRole() {
		return role;
	}

	public String getUserpass() {
		return userpass;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setUserpass(String userpass) {
		this.userpass = userpass;
	}
	
	
}
