/*
 * Wraps one ScoreExchange_Score_Order for a score-exchange request; the setter stores the
 * reference as given and the getter returns it, null until set.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.ScoreExchange_Score_Order;

/**
 * 兑换积分商品
 *
 */
public class ScoreExchange_mode extends BaseRequest {

	public ScoreExchange_Score_Order getScore_order() {
		return score_order;
	}
	public void setScore_order(ScoreExchange_Score_Order score_order) {
		this.score_order = score_order;
	}
	private ScoreExchange_Score_Order score_order;

}
