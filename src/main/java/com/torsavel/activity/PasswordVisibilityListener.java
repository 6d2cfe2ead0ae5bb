package com.torsavel.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.torsavel.R;

/**
 * ChangeCode's twin of ChangeCodePasswordToggleListener: shows the new password while checked.
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	final ChangeCode activity;

	PasswordVisibilityListener(ChangeCode activity) {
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
