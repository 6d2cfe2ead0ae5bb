/*
 * Write-only login triple; userpass must be hashed by the caller before setting, since the setter
 * stores the text exactly as given.
 */
package com.melvibex.bean;

/**
 * Login name, MD5 password and role sent with 8001.
 */
public class UserLonginModel {

	private String username;
	private String userpass;
	private String role;

	public void setRole(String role) {
		this.role = role;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUserpass(String userpass) {
		this.userpass = userpass;
	}
}
