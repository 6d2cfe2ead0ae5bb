/*
 * Pairs a list of OrderResult entries with four text fields, cmdid, Message, result and token, all
 * read and written through plain accessors.
 */
package com.torsavel.bean;

import java.util.List;

/**@Description:订单列表实体类 **/
public class OrderListResult {
	/**命令id*/
	private String cmdid;
	/** 信息提示*/
	private String Message;
	/**订单列表*/
	private List<OrderResult> orders;
	/**返回参数*/
	private String result;
	/**user_token*/
	private String token;
	
	public String getCmdid() {
		return cmdid;
	}
	public String getMessage() {
		return Message;
	}
	public List<OrderResult> getOrders() {
		return orders;
	}
	public String getResult() {
		return result;
	}
	public String getToken() {
		return token;
	}
	public void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}
	/**
	 * The field is spelled Message with a capital M, so the lowercase parameter does not shadow it
	 * and the assignment works without this.
	 */
	public void setMessage(String message) {
		Message = message;
	}
	public void setOrders(List<OrderResult> orders) {
		this.orders = orders;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
}
