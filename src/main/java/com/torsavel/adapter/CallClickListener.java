/*
 * Click handler that passes its fixed phone number and the owning ReceiverAdapter's context to
 * AppUtils2.call each time its view is clicked.
 */
package com.torsavel.adapter;

import android.view.View;

import com.torsavel.util.AppUtils2;

class CallClickListener implements View.OnClickListener{

	private final ReceiverAdapter owner;
	private final String phone;

	CallClickListener(ReceiverAdapter owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		AppUtils2.call(owner.context, phone);
	}
}
