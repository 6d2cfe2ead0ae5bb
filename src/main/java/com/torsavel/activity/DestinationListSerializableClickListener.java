/*
 * Opens DestinationListActivity for one order from the order detail screen, passing the order id,
 * the screen's current orderState, type "4" and the screen's receivers list.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

import com.melvibex.bean.Order;

import java.io.Serializable;

class DestinationListSerializableClickListener implements View.OnClickListener {

	final OrderDetailActivity orderDetailActivity;
	private final Order order;

	DestinationListSerializableClickListener(OrderDetailActivity orderDetailActivity,
			Order order) {
		this.orderDetailActivity = orderDetailActivity;
		this.order = order;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.orderDetailActivity, DestinationListActivity.class);
		intent.putExtra("ORDER_KEY", this.order.getOrder_id());
		intent.putExtra("STATE_KEY", this.orderDetailActivity.orderState);
		intent.putExtra("ORDER_TYPE_KEY", "4");
		// The cast selects the Serializable overload of putExtra; if the receivers object does not
		// implement Serializable, it throws ClassCastException here.
		intent.putExtra("DESTIANTION_LIST_KEY",
				(Serializable) this.orderDetailActivity.receivers);
		this.orderDetailActivity.startActivity(intent);
	}
}
