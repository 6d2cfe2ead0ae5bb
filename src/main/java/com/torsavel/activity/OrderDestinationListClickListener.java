/*
 * Opens DestinationListActivity for one order from the order detail screen, passing the order id
 * and the screen's current orderState.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

import com.melvibex.bean.Order;

class OrderDestinationListClickListener implements View.OnClickListener {

	final OrderDetailActivity orderDetailActivity;
	private final Order order;

	OrderDestinationListClickListener(OrderDetailActivity orderDetailActivity, Order order) {
		this.orderDetailActivity = orderDetailActivity;
		this.order = order;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.orderDetailActivity, DestinationListActivity.class);
		intent.putExtra("ORDER_KEY", this.order.getOrder_id());
		intent.putExtra("STATE_KEY", this.orderDetailActivity.orderState);
		// Type "3" is sent without a receivers list, unlike
		// DestinationListSerializableClickListener, which sends "4" and attaches the list.
		intent.putExtra("ORDER_TYPE_KEY", "3");
		this.orderDetailActivity.startActivity(intent);
	}
}
