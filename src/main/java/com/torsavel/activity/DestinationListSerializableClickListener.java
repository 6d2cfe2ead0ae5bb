package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

import com.melvibex.bean.Order;

import java.io.Serializable;

/**
 * Opens DestinationListActivity with order type "4" and also hands over the activity's receivers
 * list.
 */
class DestinationListSerializableClickListener implements View.OnClickListener {

	final OrderDetailActivity orderDetailActivity;
	private final Order order;

	DestinationListSerializableClickListener(OrderDetailActivity paramOrderDetailActivity,
			Order paramOrder) {
		this.orderDetailActivity = paramOrderDetailActivity;
		this.order = paramOrder;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(this.orderDetailActivity, DestinationListActivity.class);
		localIntent.putExtra("ORDER_KEY", this.order.getOrder_id());
		localIntent.putExtra("STATE_KEY", this.orderDetailActivity.orderState);
		localIntent.putExtra("ORDER_TYPE_KEY", "4");
		// The cast needs the list's runtime type to be Serializable, or the click throws
		// ClassCastException.
		localIntent.putExtra("DESTIANTION_LIST_KEY",
				(Serializable) this.orderDetailActivity.receivers);
		this.orderDetailActivity.startActivity(localIntent);
	}
}
