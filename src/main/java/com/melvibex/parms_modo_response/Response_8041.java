/*
 * Holds an AdvBean list; the accessors are named AdvBeans while the field they read and write is
 * advs.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.AdvBean;

import java.util.List;

/**
 * 8041_广告列表
 */
public class Response_8041 extends BaseResponse {

	public List<AdvBean> getAdvBeans() {
		return advs;
	}
	public void setAdvBeans(List<AdvBean> advs) {
		this.advs = advs;
	}
	List<AdvBean> advs;

}
