/*
 * Write-only role and user id, both text, stored without checks; each stays null until set.
 */
package com.melvibex.bean;

/**
 * Role and user id of the one the request is about.
 */
public class UserOrderDetail {

	private String role;
	private String user_id;

	public void setRole(String role) {
		this.role = role;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
