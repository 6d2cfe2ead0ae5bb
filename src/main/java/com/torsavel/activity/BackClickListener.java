/*
 * Closes the given web-view activity by calling its finish method when the clicked view is tapped.
 */
package com.torsavel.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final BaseWebViewActivity activity;

	BackClickListener(BaseWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();

	}
}
