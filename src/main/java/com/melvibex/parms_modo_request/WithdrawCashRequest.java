/*
 * Adds user id, role, type and amount, all text, to the shared request fields; amount passes
 * unchecked, so format and range checks belong to the caller.
 */
package com.melvibex.parms_modo_request;

/**
 * 8045: draws amount out of the driver's balance.
 */
public class WithdrawCashRequest extends BaseRequest {

	private String user_id;
	private String role;
	private String type;
	private String amount;

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
