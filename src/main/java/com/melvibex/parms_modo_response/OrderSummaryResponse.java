/*
 * Answer holding one Order in full, read-only, beside result and message.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Order;

/**
 * 8022: one order in full.
 */
public class OrderSummaryResponse extends BaseResponse {

	private Order order;

	public Order getOrder() {
		return order;
	}
}
