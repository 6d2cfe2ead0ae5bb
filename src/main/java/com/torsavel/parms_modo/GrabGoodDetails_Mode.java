/*
 * Request envelope that combines the common text header with two payloads: a goods object naming a
 * product by pro_id and city_code, and a user object.
 */
package com.torsavel.parms_modo;

/**@Description: 
查询商品详细 API
 */
public class GrabGoodDetails_Mode {
	
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	/**
	 * Both payloads are public and also have setters; neither is created here, so each is null
	 * until assigned, and nothing checks that the goods ids are filled in.
	 */
	public GrabGoodDetails_Mode_goods goods;
	public GrabGoodDetails_Mode_user user;
	public String getCmdid() {
		return cmdid;
	}
	public GrabGoodDetails_Mode_goods getGoods() {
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
	public GrabGoodDetails_Mode_user getUser() {
		return user;
	}
	public String getVersion() {
		return version;
	}
	public void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}
	public void setGoods(GrabGoodDetails_Mode_goods goods) {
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
	public void setUser(GrabGoodDetails_Mode_user user) {
		this.user = user;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
