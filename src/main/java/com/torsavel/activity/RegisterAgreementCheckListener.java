/*
 * Ties the register button to the agreement box: checking enables the button and unchecking
 * disables it, so registering needs the box checked.
 */
package com.torsavel.activity;

import android.widget.CompoundButton;

class RegisterAgreementCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final RegisterActivity registerActivity;

	RegisterAgreementCheckListener(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			this.registerActivity.registerButton.setEnabled(true);
			return;
		}
		this.registerActivity.registerButton.setEnabled(false);
	}
}
