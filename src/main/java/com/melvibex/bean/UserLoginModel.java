/*
 * Holds login state as public fields that also have bean-style getters and setters, so code may
 * read or write either way with the same effect.
 */
package com.melvibex.bean;

public class UserLoginModel {
	/**
	 * An int, so it is 0 before setUser_id runs.
	 */
	public int user_id;// 用户ID
	public String token;// token

	public String nick_name;// 用户昵称
	public String img_url;// 用户头像
	public String cell;// 用户电话号码

	/**
	 * Starts false. isIs_logined is its getter under the boolean naming rule.
	 */
	public boolean is_logined;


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
