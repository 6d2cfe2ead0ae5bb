/*
 * Holds the Response_HisGoodsList_8039_scoreOrderList entries of an exchanged-goods reply;
 * setScoreOrderList stores the list as given and getScoreOrderList returns that same object.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_HisGoodsList_8039_scoreOrderList;

import java.util.List;

/**
 * 兑换商品列表
 */
public class Response_HisGoodsList_8039 extends BaseResponse {

	public List<Response_HisGoodsList_8039_scoreOrderList> getScoreOrderList() {
		return scoreOrderList;
	}
	public void setScoreOrderList(
			List<Response_HisGoodsList_8039_scoreOrderList> scoreOrderList) {
		this.scoreOrderList = scoreOrderList;
	}
	/**
	 * Public, so it can also be assigned directly.
	 */
	public List<Response_HisGoodsList_8039_scoreOrderList> scoreOrderList;

}
