/*
 * Negative button of the auth dialog built by MainOrderHandler. It only dismisses that dialog
 * through the handler's activity.
 */
package com.torsavel.activity;

import android.view.View;

class MainOrderCancelClickListener implements View.OnClickListener {

	final MainOrderHandler handler;

	MainOrderCancelClickListener(MainOrderHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.authDialog.dismiss();
	}

}
