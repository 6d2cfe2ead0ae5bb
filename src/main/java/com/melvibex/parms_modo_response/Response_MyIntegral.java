/*
 * Holds the Response_MyIntegral_Scores list of a score reply; the public field and its accessors
 * share one reference, null until assigned.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_MyIntegral_Scores;

import java.util.List;

/**
 * 我的抢货积分
 */
public class Response_MyIntegral extends BaseResponse {


	public List<Response_MyIntegral_Scores> getScores() {
		return scores;
	}
	public void setScores(List<Response_MyIntegral_Scores> scores) {
		this.scores = scores;
	}
	public List<Response_MyIntegral_Scores> scores;

}
