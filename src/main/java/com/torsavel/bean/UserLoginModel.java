/*
 * Holds a user's login data as public fields that also have accessors: phone number, avatar path,
 * login flag, nickname, token and numeric user id.
 */
package com.torsavel.bean;

public class UserLoginModel {
	
	public String cell;		//	手机号码
	public String img_url;	//	用户头像路径
	public boolean is_logined;	//	服务端的登录状态
	public String nick_name;	//	用户昵称
	public String token;		//	返回的sessionid
	/**
	 * Unlike the text ids in the other classes, this is an int, so it reads 0 until set.
	 */
	public int user_id;		//	用户的唯一id
	public String getCell() {
		return cell;
	}
	public String getImg_url() {
		return img_url;
	}
	public String getNick_name() {
		return nick_name;
	}
	public String getToken() {
		return token;
	}
	public int getUser_id() {
		return user_id;
	}
	/**
	 * The is prefix is added to the field name is_logined, giving isIs_logined; it returns false
	 * until set.
	 */
	public boolean isIs_logined() {
		return is_logined;
	}
	public void setCell(String cell) {
		this.cell = cell;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public void setIs_logined(boolean is_logined) {
		this.is_logined = is_logined;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	
	
	
	 
}
