/*
 * Adds a city_code and two int paging values to BaseRequest.
 */
package com.melvibex.parms_modo_request;

public class DriverRecruitRequest extends BaseRequest {
	private String city_code ;
	/**
	 * Both default to 0 when unset. The setters also accept negatives, since nothing checks the
	 * range.
	 */
	private int limit,start;
	public String getCity_code() {
		return city_code;
	}
	public int getLimit() {
		return limit;
	}
	public int getStart() {
		return start;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public void setStart(int start) {
		this.start = start;
	}
	

}
