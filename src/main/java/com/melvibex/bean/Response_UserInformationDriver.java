/*
 * Holds the driver profile returned with user information: identity, contact, plate, photo, grade,
 * work states, running totals, unread count and role, all as strings. Each accessor only stores or
 * returns its field, with no parsing, checking or locking, so an instance shared between threads
 * needs outside synchronization. Compared with the registration and login driver beans, it adds
 * role and has no city code or driver type fields.
 */
package com.melvibex.bean;

public class Response_UserInformationDriver {
	/**
	 * 司机ID
	 */
	private String driver_id;
	/**
	 * 司机姓名
	 */
	private String driver_name;
	/**
	 * 手机号码
	 */
	private String mobile_no;
	/**
	 * 累计完成单数
	 */
	private String c_number;
	/**
	 * 管理员调整分
	 */
	private String a_score;
	/**
	 * 累计订单结算金额
	 */
	private String c_amount;
	/**
	 * 累计可提金额
	 */
	private String c_score;
	/**
	 * 1.下班 2.空班  3.重车 4.忙碌
	 */
	private String state;
	/**
	 * 车辆牌照
	 */
	private String car_no;
	
	private String face_pic;
	/**
	 * 司机等级ID
	 */
	private String grade_id;
	/**
	 * 用户状态  0未上班  1上班  2接单
	 */
	private String driving_state;
	/**
	 * 版本号
	 */
	private String t_number;
	/**
	 * 未读消息数量
	 */
	private String msg_unread;
	/**
	 * 级别名称
	 */
	private String grade_name;
	/**
	 * 1：司机，3：代驾，4：代拨，5：货运
	 */
	private String role;
	
	/**
	 * Returns the value as text; any arithmetic with c_amount or c_score needs the caller to parse
	 * each one and handle null.
	 */
	public String getA_score() {
		return a_score;
	}
	public String getC_amount() {
		return c_amount;
	}
	public String getC_number() {
		return c_number;
	}
	public String getC_score() {
		return c_score;
	}
	public String getCar_no() {
		return car_no;
	}
	public String getDriver_id() {
		return driver_id;
	}
	public String getDriver_name() {
		return driver_name;
	}
	public String getDriving_state() {
		return driving_state;
	}
	public String getFace_pic() {
		return face_pic;
	}
	public String getGrade_id() {
		return grade_id;
	}
	public String getGrade_name() {
		return grade_name;
	}
	public String getMobile_no() {
		return mobile_no;
	}
	public String getMsg_unread() {
		return msg_unread;
	}
	/**
	 * Returns the raw role code; only the codes listed on the field are documented, and none of
	 * them is enforced here.
	 */
	public String getRole() {
		return role;
	}
	public String getState() {
		return state;
	}
	/**
	 * Returns the value that the field documents as a version number, still as text, so comparing
	 * versions needs parsing by the caller.
	 */
	public String getT_number() {
		return t_number;
	}
	public void setA_score(String a_score) {
		this.a_score = a_score;
	}
	public void setC_amount(String c_amount) {
		this.c_amount = c_amount;
	}
	public void setC_number(String c_number) {
		this.c_number = c_number;
	}
	public void setC_score(String c_score) {
		this.c_score = c_score;
	}
	public void setCar_no(String car_no) {
		this.car_no = car_no;
	}
	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}
	public void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}
	public void setDriving_state(String driving_state) {
		this.driving_state = driving_state;
	}
	public void setFace_pic(String face_pic) {
		this.face_pic = face_pic;
	}
	public void setGrade_id(String grade_id) {
		this.grade_id = grade_id;
	}
	public void setGrade_name(String grade_name) {
		this.grade_name = grade_name;
	}
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}
	public void setMsg_unread(String msg_unread) {
		this.msg_unread = msg_unread;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setT_number(String t_number) {
		this.t_number = t_number;
	}
}
