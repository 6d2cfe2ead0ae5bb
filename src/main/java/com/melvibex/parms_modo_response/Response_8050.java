/*
 * Holds the Order8050 list of a bulk-cargo order reply; the package-private field is shared by the
 * two accessors and is null until set.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Order8050;

import java.util.List;

/**
 * 8050_司机获取散货订单信息列表
 */
public class Response_8050 extends BaseResponse {

	public List<Order8050> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<Order8050> orderList) {
		this.orderList = orderList;
	}

	List<Order8050> orderList;
}
