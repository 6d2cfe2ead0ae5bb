/*
 * Enables Register's nextButton exactly while the agreement box is checked, writing the activity's
 * field directly, so nextButton must be assigned before the box can change.
 */
package com.torsavel.activity;

import android.widget.CompoundButton;

/**
 * Register's twin of RegisterAgreementCheckListener: nextButton is enabled while the agreement box
 * is checked.
 */
class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final Register activity;

	AgreeCheckListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.nextButton.setEnabled(isChecked);
	}
}
