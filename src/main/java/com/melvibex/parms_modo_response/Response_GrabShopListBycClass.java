/*
 * Holds the Response_GrabShopListBycClass_Good list of a grab-goods reply. The public field and
 * the two accessors share the same list reference, which is null until assigned.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_GrabShopListBycClass_Good;

import java.util.List;

/*********************************************************************************
 * 获取用户抢购商品列表
 */
public class Response_GrabShopListBycClass extends BaseResponse {

	public List<Response_GrabShopListBycClass_Good> getGoods() {
		return goods;
	}
	public void setGoods(List<Response_GrabShopListBycClass_Good> goods) {
		this.goods = goods;
	}
	public List<Response_GrabShopListBycClass_Good> goods;

}
