/*
 * Dials the number stored as a String in the clicked view's tag, using the context held by
 * OrderDetailDialog.
 */
package com.torsavel.view;

import android.view.View;

import com.torsavel.util.AppUtils2;

class CallClickListener implements View.OnClickListener {
	final OrderDetailDialog dialog;

	CallClickListener(OrderDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		AppUtils2.call(this.dialog.context, (String) view.getTag());
	}
}
