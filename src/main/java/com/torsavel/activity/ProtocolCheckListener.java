/*
 * Switches Register's passwordInput between shown and masked text and swaps checkBox's visible or
 * non-visible icon to match.
 */
package com.torsavel.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.torsavel.R;

/**
 * Register's twin of RegisterPasswordVisibilityListener: shows the password while checkBox is
 * checked.
 */
class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {

	final Register activity;

	ProtocolCheckListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reads checkBox's own state rather than isChecked, so the result follows checkBox even if
		// the listener sits on another button; when registered on checkBox the two agree.
		if (activity.checkBox.isChecked()) {
			activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			activity.checkBox.setButtonDrawable(R.drawable.btn_password_visible);
		} else {
			activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			activity.checkBox.setButtonDrawable(R.drawable.btn_password_non_visible);
		}
	}
}
