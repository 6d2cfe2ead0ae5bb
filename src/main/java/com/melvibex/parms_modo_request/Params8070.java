/*
 * Adds role and user id to the shared request fields, both stored as text without checks.
 */
package com.melvibex.parms_modo_request;

/**
 * 8070: order counts for one user.
 */
public class Params8070 extends BaseRequest {

	private String role;
	private String user_id;

	public void setRole(String role) {
		this.role = role;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
