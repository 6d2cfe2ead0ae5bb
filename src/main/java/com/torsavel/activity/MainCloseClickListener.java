/*
 * Dismisses the main screen's GPS dialog and leaves all other state unchanged.
 */
package com.torsavel.activity;

import android.view.View;

class MainCloseClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainCloseClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gpsDialog.dismiss();
	}
}
