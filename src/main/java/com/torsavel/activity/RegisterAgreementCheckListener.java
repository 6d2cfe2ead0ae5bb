package com.torsavel.activity;

import android.widget.CompoundButton;

/**
 * Keeps the register button enabled exactly while the agreement box is checked; unchecking
 * disables it again.
 */
class RegisterAgreementCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final RegisterActivity registerActivity;

	RegisterAgreementCheckListener(RegisterActivity paramRegisterActivity) {
		this.registerActivity = paramRegisterActivity;
	}

	public void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean) {
		if (paramBoolean) {
			this.registerActivity.registerButton.setEnabled(true);
			return;
		}
		this.registerActivity.registerButton.setEnabled(false);
	}
}
