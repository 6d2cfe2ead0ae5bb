/*
 * Holds one score entry: its amount, time, type code, description and the order and score ids it
 * belongs to, all as text. The class only stores and returns what it is given.
 */
package com.melvibex.bean;

public class Response_MyIntegral_Scores {
	private String desc;
	/** 订单ID */
	private String order_id;
	/** 积分ID */
	private String score_id;
	/** 积分数值 */
	private String score_num;
	/** 订单评语 */
	private String score_order;
	/** 积分时间 */
	private String time;
	/** 积分类型（抢单：cd/子商品 完成订单：cp/配送费系数：xs/宝箱：bx/转盘：zp） */
	private String type;
	public String getDesc() {
		return desc;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getScore_id() {
		return score_id;
	}
	/**
	 * Returns the amount as text exactly as it was set; a caller that sums entries has to parse it
	 * and handle null or non-numeric values.
	 */
	public String getScore_num() {
		return score_num;
	}
	public String getScore_order() {
		return score_order;
	}
	public String getTime() {
		return time;
	}
	/**
	 * Returns the raw type code string; compare it with the short codes listed on the field, not
	 * with numbers.
	 */
	public String getType() {
		return type;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setScore_id(String score_id) {
		this.score_id = score_id;
	}
	public void setScore_num(String score_num) {
		this.score_num = score_num;
	}
	public void setScore_order(String score_order) {
		this.score_order = score_order;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setType(String type) {
		this.type = type;
	}
}
