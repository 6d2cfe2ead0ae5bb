/*
 * Switches the new-password field on the change-code screen between plain text and masked input,
 * and swaps the checkbox icon to match.
 */
package com.torsavel.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.torsavel.R;

class ChangeCodePasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

	final ChangeCodeActivity activity;

	ChangeCodePasswordToggleListener(ChangeCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked means visible: masking is removed and the show icon is used. Unchecked restores
		// masking and the hide icon.
		if (activity.showPasswordCheck.isChecked()) {
			activity.newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			activity.showPasswordCheck.setButtonDrawable(R.drawable.show);
		} else {
			activity.newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
			activity.showPasswordCheck.setButtonDrawable(R.drawable.hide);
		}
	}
}
