package com.melvibex.bean;

public class Response_login_driver {

	/**
	 * Holds the driver profile returned for a login, with the same fields as the registration
	 * driver bean, all as strings. Accessors only store or return their field. Most are final
	 * synchronized and lock this instance; the a_score, city code, driver type and driving state
	 * accessors are plain and take no lock.
	 */
	private String driver_id;
	/**
	 * 司机姓名
	 */
	private String driver_name;
	/**
	 * 1.营运 2.私位
	 */
	private String driver_type;
	/**
	 * 手机号码
	 */
	private String mobile_no;

	/**
	 * 1.下班 2.空班  3.重车 4.忙碌
	 */
	private String state;
	
	/**
	 * 城市id
	 */
	private String city_code;
	/**
	 * 用户状态  0未上班  1上班  2接单
	 */
	private String driving_state;

	/**
	 * 司机等级ID
	 */
	private String grade_id;
	/**
	 * 车辆牌照
	 */
	private String car_no;
	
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
	 * 未读消息数量
	 */
	private String msg_unread;
	/**
	 * 级别名称
	 */
	private String grade_name;
	/**
	 * The field of the same name in the user information driver bean is documented there as a
	 * version number.
	 */
	private String t_number;
	
	private String face_pic;

	/**
	 * Unlike its counterpart in the registration driver bean, this getter is plain: it takes no
	 * lock and may be overridden.
	 */
	public String getA_score() {
		return a_score;
	}

	public final synchronized String getC_amount() {
		return c_amount;
	}

	public final synchronized String getC_number() {
		return c_number;
	}

	public final synchronized String getC_score() {
		return c_score;
	}

	public final synchronized String getCar_no() {
		return car_no;
	}

	public String getCity_code() {
		return city_code;
	}

	public final synchronized String getDriver_id() {
		return driver_id;
	}

	public final synchronized String getDriver_name() {
		return driver_name;
	}

	public String getDriver_type() {
		return driver_type;
	}

	public String getDriving_state() {
		return driving_state;
	}

	public final synchronized String getFace_pic() {
		return face_pic;
	}

	public final synchronized String getGrade_id() {
		return grade_id;
	}

	public final synchronized String getGrade_name() {
		return grade_name;
	}

	public final synchronized String getMobile_no() {
		return mobile_no;
	}

	public final synchronized String getMsg_unread() {
		return msg_unread;
	}

	/**
	 * Synchronized here, though the same getter in the registration driver bean is not. It returns
	 * the raw code and does not check it against the meanings listed on the field.
	 */
	public final synchronized String getState() {
		return state;
	}

	public final synchronized String getT_number() {
		return t_number;
	}

	/**
	 * Takes no lock, and neither does getA_score, so this class alone gives no visibility
	 * guarantee for a reader on another thread.
	 */
	public void setA_score(String a_score) {
		this.a_score = a_score;
	}

	public final synchronized void setC_amount(String c_amount) {
		this.c_amount = c_amount;
	}

	public final synchronized void setC_number(String c_number) {
		this.c_number = c_number;
	}

	public final synchronized void setC_score(String c_score) {
		this.c_score = c_score;
	}

	public final synchronized void setCar_no(String car_no) {
		this.car_no = car_no;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public final synchronized void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public final synchronized void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}

	public void setDriver_type(String driver_type) {
		this.driver_type = driver_type;
	}

	public void setDriving_state(String driving_state) {
		this.driving_state = driving_state;
	}

	public final synchronized void setFace_pic(String face_pic) {
		this.face_pic = face_pic;
	}

	public final synchronized void setGrade_id(String grade_id) {
		this.grade_id = grade_id;
	}

	public final synchronized void setGrade_name(String grade_name) {
		this.grade_name = grade_name;
	}

	public final synchronized void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public final synchronized void setMsg_unread(String msg_unread) {
		this.msg_unread = msg_unread;
	}

	public final synchronized void setState(String state) {
		this.state = state;
	}

	public final synchronized void setT_number(String t_number) {
		this.t_number = t_number;
	}

	
}
