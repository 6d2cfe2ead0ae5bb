/*
 * Key listener for LoadingDialog that consumes back key events whose repeat count is zero, so the
 * back key does not close the dialog.
 */
package com.torsavel.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final LoadingDialog dialog;

	BackKeyListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(DialogInterface dialogInterface, int keyCode,
			KeyEvent event) {
		return (keyCode == 4) && (event.getRepeatCount() == 0);
	}
}
