/*
 * On a tap, hands the phone number captured at construction and the adapter's context to
 * PhoneUtils.call; each bind creates a new listener for that row's number.
 */
package com.torsavel.adapter;

import android.view.View;

import com.torsavel.util.PhoneUtils;

class PhoneCallListener implements View.OnClickListener {

	final OrderDetailAdapter adapter;

	private final String phone;

	PhoneCallListener(OrderDetailAdapter adapter, String phone) {
		this.adapter = adapter;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		PhoneUtils.call(adapter.context, phone);
	}

}
