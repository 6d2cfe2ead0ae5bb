/*
 * Carries four int figures of a driver score reply: ranking, total order count, and today's order
 * and missed-order counts.
 */
package com.melvibex.parms_modo_response;

/**
 * 8070_司机获取积分信息
 */
public class Response_8070 extends BaseResponse {

	/**
	 * Fixes the serialization version identifier for this class at 1.
	 */
	private static final long serialVersionUID = 1L;

	public int getRanking() {
		return ranking;
	}
	public int getSum_order_count() {
		return sum_order_count;
	}
	public int getToday_miss_order_count() {
		return today_miss_order_count;
	}
	public int getToday_order_count() {
		return today_order_count;
	}
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
	public void setSum_order_count(int sum_order_count) {
		this.sum_order_count = sum_order_count;
	}

	public void setToday_miss_order_count(int today_miss_order_count) {
		this.today_miss_order_count = today_miss_order_count;
	}
	public void setToday_order_count(int today_order_count) {
		this.today_order_count = today_order_count;
	}
	/**
	 * Primitive ints default to 0, so an unset field reads as 0 rather than null and cannot be
	 * told apart from a real zero.
	 */
	int ranking, sum_order_count, today_miss_order_count,
        today_order_count;

}
