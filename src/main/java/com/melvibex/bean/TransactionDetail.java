/*
 * Read-only type, amount and time of one transaction; amount is text, so parse it before summing
 * or comparing.
 */
package com.melvibex.bean;

/**
 * One transaction: type, amount and time, all text.
 */
public class TransactionDetail {

	private String type;
	private String amount;
	private String time;

	public String getAmount() {
		return amount;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}
}
