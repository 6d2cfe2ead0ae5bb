/*
 * Carries four string values from a time-period fare reply: price, state, sys_time and time, each
 * stored and returned as is.
 */
package com.melvibex.parms_modo_response;

/**
 * 获取分时段车费返回数据
 ************************************************
 */
public class BeginTimeResponse extends BaseResponse {

	public String getPrice() {
		return price;
	}
	public String getState() {
		return state;
	}

	public String getSys_time() {
		return sys_time;
	}
	public String getTime() {
		return time;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setState(String state) {
		this.state = state;
	}

	public void setSys_time(String sys_time) {
		this.sys_time = sys_time;
	}

	public void setTime(String time) {
		this.time = time;
	}
	/**
	 * Package-private fields, null until their setters run; none is parsed as a number or date
	 * here.
	 */
	String price, state, sys_time,time;

}
