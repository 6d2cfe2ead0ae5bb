/*
 * Holds one advertisement record as ten string fields, each with a plain getter and setter.
 * Nothing is parsed or validated, so null and empty values pass through unchanged, and every value
 * stays text, including sort and id.
 */
package com.melvibex.bean;

public class AdvBean {
	/**
	 * Fields are package-private, so classes in com.melvibex.bean can read and write them directly
	 * without going through the accessors.
	 */
	String adv_desc;
	String adv_id;
	String adv_link;
	String adv_pic;
	String adv_sort;
	String adv_type;
	String city_code;
	String id;
	String resolution;
	String user_type;
	
	public String getAdv_desc() {
		return adv_desc;
	}
	public String getAdv_id() {
		return adv_id;
	}
	public String getAdv_link() {
		return adv_link;
	}
	public String getAdv_pic() {
		return adv_pic;
	}
	/**
	 * The sort value is returned as text, so any ordering by it must parse it first; compared as
	 * strings, "10" sorts before "9".
	 */
	public String getAdv_sort() {
		return adv_sort;
	}
	public String getAdv_type() {
		return adv_type;
	}
	public String getCity_code() {
		return city_code;
	}
	public String getId() {
		return id;
	}
	public String getResolution() {
		return resolution;
	}
	public String getUser_type() {
		return user_type;
	}
	public void setAdv_desc(String adv_desc) {
		this.adv_desc = adv_desc;
	}
	public void setAdv_id(String adv_id) {
		this.adv_id = adv_id;
	}
	public void setAdv_link(String adv_link) {
		this.adv_link = adv_link;
	}
	public void setAdv_pic(String adv_pic) {
		this.adv_pic = adv_pic;
	}
	public void setAdv_sort(String adv_sort) {
		this.adv_sort = adv_sort;
	}
	public void setAdv_type(String adv_type) {
		this.adv_type = adv_type;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setResolution(String resolution) {
		this.resolution = resolution;
	}
	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}
	
	
}
