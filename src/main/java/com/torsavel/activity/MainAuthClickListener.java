/*
 * Opens AttActivity from the main screen and then dismisses the auth dialog, so the dialog closes
 * as the new screen starts.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

class MainAuthClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainAuthClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity,
						AttActivity.class);
		activity.startActivity(intent);
		activity.authDialog.dismiss();
	}
}
