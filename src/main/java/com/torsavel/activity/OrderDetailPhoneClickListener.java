/*
 * Dials the number held as a String in the clicked view's tag through AppUtils2.call, the same as
 * OrderDetailDialClickListener.
 */
package com.torsavel.activity;

import android.view.View;

import com.torsavel.util.AppUtils2;

class OrderDetailPhoneClickListener implements View.OnClickListener {

	final OrderDetailActivity orderDetailActivity;

	OrderDetailPhoneClickListener(OrderDetailActivity orderDetailActivity) {
		this.orderDetailActivity = orderDetailActivity;
	}

	public void onClick(View v) {
		AppUtils2.call(this.orderDetailActivity, (String) v.getTag());
	}
}
