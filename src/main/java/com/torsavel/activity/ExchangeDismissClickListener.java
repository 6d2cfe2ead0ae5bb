/*
 * Closes the exchange screen's confirm dialog when clicked, without sending any request.
 */
package com.torsavel.activity;

import android.view.View;

class ExchangeDismissClickListener implements View.OnClickListener {

	final ExchangeGoodActivity activity;

	ExchangeDismissClickListener(ExchangeGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
	}
}
