/*
 * Pairs a c_amount string with a list of TransactionDetail entries for a consumption-detail reply.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.TransactionDetail;

import java.util.List;

/**
 * 8044_消费记录明细
 */
public class Response_8044 extends BaseResponse {

	public String getC_amount() {
		return c_amount;
	}
	/**
	 * Singular accessor name over the plural field consumeDetails; both accessors touch that one
	 * list.
	 */
	public List<TransactionDetail> getConsumeDetail() {
		return consumeDetails;
	}
	public void setC_amount(String c_amount) {
		this.c_amount = c_amount;
	}
	public void setConsumeDetail(List<TransactionDetail> consumeDetails) {
		this.consumeDetails = consumeDetails;
	}
	String c_amount;
	List<TransactionDetail> consumeDetails;

}
