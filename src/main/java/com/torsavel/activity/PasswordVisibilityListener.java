/*
 * Serves the password screens by holding the EditText it controls rather than an activity; each
 * toggle switches that text between plain and masked and swaps the toggle's icon to match.
 */
package com.torsavel.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.torsavel.R;

/**
 * The old screens' (ChangeCode, FindPassword) password toggle: shows the new password while
 * checked.
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	final EditText passwordEdit;

	PasswordVisibilityListener(EditText passwordEdit) {
		this.passwordEdit = passwordEdit;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// HideReturnsTransformationMethod shows characters as typed,
			// PasswordTransformationMethod masks them; both are shared instances from getInstance,
			// so nothing is allocated per toggle.
			passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			buttonView.setButtonDrawable(R.drawable.show);
		} else {
			passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
			buttonView.setButtonDrawable(R.drawable.hide);
		}
	}
}
