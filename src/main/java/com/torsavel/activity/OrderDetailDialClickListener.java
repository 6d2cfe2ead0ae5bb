/*
 * Dials the number stored as the clicked view's tag by passing it to AppUtils2.call.
 */
package com.torsavel.activity;

import android.view.View;

import com.torsavel.util.AppUtils2;

/**
 * 拨打电话。
 */
class OrderDetailDialClickListener implements View.OnClickListener {
	final OrderDetailActivity orderDetailActivity;

	OrderDetailDialClickListener(OrderDetailActivity orderDetailActivity) {
		this.orderDetailActivity = orderDetailActivity;
	}

	/**
	 * The tag must be a String or null; any other type throws ClassCastException.
	 */
	public void onClick(View v) {
		AppUtils2.call(this.orderDetailActivity, (String) v.getTag());
	}
}
