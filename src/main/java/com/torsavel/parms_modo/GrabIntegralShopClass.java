/*
 * Request envelope that combines the common text header with a goods payload holding only a city
 * code and a user payload, each public and also exposed through accessors.
 */
package com.torsavel.parms_modo;

/**@Description: 
积分商城  ->查询商品列表 API
 */
public class GrabIntegralShopClass {
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	/**
	 * Neither payload is created here, so each stays null until assigned directly or through its
	 * setter.
	 */
	public GrabIntegralShopClass_goods goods;
	public GrabIntegralShopClass_user user;
	public String getCmdid() {
		return cmdid;
	}
	public GrabIntegralShopClass_goods getGoods() {
		return goods;
	}
	public String getMac() {
		return mac;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getToken() {
		return token;
	}
	public GrabIntegralShopClass_user getUser() {
		return user;
	}
	public String getVersion() {
		return version;
	}
	public void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}
	public void setGoods(GrabIntegralShopClass_goods goods) {
		this.goods = goods;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUser(GrabIntegralShopClass_user user) {
		this.user = user;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
