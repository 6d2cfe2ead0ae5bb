/*
 * On any broadcast it receives, reloads OrderDetailActivity's order through requestOrderDetail;
 * the intent is not inspected, so the registration's filter alone decides which broadcasts trigger
 * it.
 */
package com.torsavel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the order shown when an "update_order_info" broadcast arrives.
 */
class OrderUpdateReceiver extends BroadcastReceiver {

	final OrderDetailActivity activity;

	OrderUpdateReceiver(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.requestOrderDetail();
	}
}
