/*
 * Closes the ActionDialog it holds, which attaches it to its dismiss button.
 */
package com.torsavel.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ActionDialog dialog;

	DismissClickListener(ActionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
