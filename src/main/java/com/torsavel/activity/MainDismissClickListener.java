/*
 * Dismisses the main screen's auth dialog without starting any other screen.
 */
package com.torsavel.activity;

import android.view.View;

class MainDismissClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainDismissClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.authDialog.dismiss();
	}
}
