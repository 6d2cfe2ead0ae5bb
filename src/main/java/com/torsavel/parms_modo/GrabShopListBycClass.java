/*
 * Request envelope that combines the common text header with three payloads: goods, holding a city
 * code and type id; query; and user.
 */
package com.torsavel.parms_modo;

/**@Description: 
商品查询 API
 */
public class GrabShopListBycClass {
	private String cmdid;
	private String mac;
	private String timestamp;
	private String token;
	private String version;
	/**
	 * All three payloads are public as well as having setters, none is created here, and each is
	 * null until assigned; nothing checks that they are filled in together.
	 */
	public GrabShopListBycClass_Goods goods;
	public GrabShopListBycClass_query query;
	public GrabShopListBycClass_user user;
	public String getCmdid() {
		return cmdid;
	}
	public GrabShopListBycClass_Goods getGoods() {
		return goods;
	}
	public String getMac() {
		return mac;
	}
	public GrabShopListBycClass_query getQuery() {
		return query;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getToken() {
		return token;
	}
	public GrabShopListBycClass_user getUser() {
		return user;
	}
	public String getVersion() {
		return version;
	}
	public void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}
	public void setGoods(GrabShopListBycClass_Goods goods) {
		this.goods = goods;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public void setQuery(GrabShopListBycClass_query query) {
		this.query = query;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUser(GrabShopListBycClass_user user) {
		this.user = user;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
