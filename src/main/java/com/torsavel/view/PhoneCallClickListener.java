/*
 * Dials the number captured at construction, using the captured context, so each listener is tied
 * to one number and ignores the clicked view.
 */
package com.torsavel.view;

import android.content.Context;
import android.view.View;

import com.torsavel.util.AppUtils2;

class PhoneCallClickListener implements View.OnClickListener {
	final ThroughPointView pointView;

	PhoneCallClickListener(ThroughPointView pointView,
			Context context, String phone) {
		this.pointView = pointView;
		this.context = context;
		this.phone = phone;
	}

	private final Context context;
	private final String phone;

	@Override
	public void onClick(View view) {
		AppUtils2.call(this.context, this.phone);
	}
}
