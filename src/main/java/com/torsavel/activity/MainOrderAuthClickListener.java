/*
 * Positive button of the auth dialog built by MainOrderHandler. It reaches the main activity
 * through the handler, opens AttActivity and then dismisses the dialog.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

class MainOrderAuthClickListener implements View.OnClickListener {

	final MainOrderHandler handler;

	MainOrderAuthClickListener(MainOrderHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(handler.activity, AttActivity.class);
		handler.activity.startActivity(intent);
		handler.activity.authDialog.dismiss();
	}
}
