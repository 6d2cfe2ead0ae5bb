/*
 * Holds one record of a goods order paid with score: purchase time, product id, name, picture,
 * score and quantity, all as text. The getters and setters only store and return these values;
 * nothing is parsed or checked.
 */
package com.melvibex.bean;

public class Response_HisGoodsList_8039_scoreOrderList {
	
	private String buy_time;   /**月  日  */
	private String pro_id;
	private String pro_name;
    private String pro_pic;
    /**
     * Kept as a String, so callers must parse it themselves before doing any arithmetic with it.
     */
    private String score;
	private String pro_num;
	
	
	public String getBuy_time() {
		return buy_time;
	}
	public String getPro_id() {
		return pro_id;
	}
	public String getPro_name() {
		return pro_name;
	}
	public String getPro_pic() {
		return pro_pic;
	}
	public String getScore() {
		return score;
	}
	public void setBuy_time(String buy_time) {
		this.buy_time = buy_time;
	}
	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}
	public void setPro_name(String pro_name) {
		this.pro_name = pro_name;
	}
	public void setPro_pic(String pro_pic) {
		this.pro_pic = pro_pic;
	}
	public void setScore(String score) {
		this.score = score;
	}

	public String getPro_num() {
		return pro_num;
	}
}
