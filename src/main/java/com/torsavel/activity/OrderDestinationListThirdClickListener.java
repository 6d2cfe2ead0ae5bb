package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

import com.melvibex.bean.Order;

/**
 * Opens DestinationListActivity for the order given at construction, passing its id, the
 * activity's orderState and order type "3".
 */
class OrderDestinationListThirdClickListener implements View.OnClickListener {

	final OrderDetailActivity orderDetailActivity;
	private final Order order;

	OrderDestinationListThirdClickListener(
			OrderDetailActivity paramOrderDetailActivity, Order paramOrder) {
		this.orderDetailActivity = paramOrderDetailActivity;
		this.order = paramOrder;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.orderDetailActivity, DestinationListActivity.class);
		localIntent.putExtra("ORDER_KEY", this.order.getOrder_id());
		// orderState is read at click time, not at construction.
		localIntent.putExtra("STATE_KEY", this.orderDetailActivity.orderState);
		localIntent.putExtra("ORDER_TYPE_KEY", "3");
		this.orderDetailActivity.startActivity(localIntent);
	}
}
