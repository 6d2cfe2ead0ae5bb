/*
 * Holds one tn string from a transaction-number reply, unchanged.
 */
package com.melvibex.parms_modo_response;

/**
 * 9001_获取交易流水号
 */
public class Response_9001 extends BaseResponse {

	public String getTn() {
		return tn;
	}
	public void setTn(String tn) {
		this.tn = tn;
	}
	String tn;

}
