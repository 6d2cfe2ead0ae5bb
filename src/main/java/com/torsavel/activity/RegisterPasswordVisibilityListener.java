/*
 * Switches the registration password field between plain and masked display and swaps the toggle's
 * icon to match.
 */
package com.torsavel.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.torsavel.R;

class RegisterPasswordVisibilityListener implements
		CompoundButton.OnCheckedChangeListener {
	final RegisterActivity registerActivity;

	RegisterPasswordVisibilityListener(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	/**
	 * Reads passwordToggle's checked state, not isChecked, so the result follows that toggle
	 * whichever button fired.
	 */
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Checked shows the text through HideReturnsTransformationMethod with the visible icon;
		// unchecked masks it through PasswordTransformationMethod with the non-visible icon.
		// Changing the transformation method alters only how the text is shown, not the typed
		// text.
		if (this.registerActivity.passwordToggle.isChecked()) {
			this.registerActivity.passwordInput
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			this.registerActivity.passwordToggle
					.setButtonDrawable(R.drawable.btn_password_visible);
			return;
		}
		this.registerActivity.passwordInput
				.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
		this.registerActivity.passwordToggle
				.setButtonDrawable(R.drawable.btn_password_non_visible);
	}
}
