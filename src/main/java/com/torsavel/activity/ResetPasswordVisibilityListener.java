package com.torsavel.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.torsavel.R;

/**
 * FindPassword's twin of FindPasswordToggleListener: shows the new password while checked.
 */
class ResetPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	final FindPassword activity;

	ResetPasswordVisibilityListener(FindPassword activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.cbShowPassword.isChecked()) {
			activity.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			activity.cbShowPassword.setButtonDrawable(R.drawable.show);
		} else {
			activity.etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			activity.cbShowPassword.setButtonDrawable(R.drawable.hide);
		}
	}
}
