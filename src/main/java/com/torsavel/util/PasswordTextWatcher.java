/*
 * Shows a clear button beside an EditText while it has text and hides it when it is empty. Each
 * non-empty change installs a fresh click listener that empties the field. That emptying fires
 * afterTextChanged again, which hides the button.
 */
package com.torsavel.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

class PasswordTextWatcher implements TextWatcher {

	private final ImageButton clearButton;
	private final EditText editText;

	PasswordTextWatcher(ImageButton clearButton, EditText editText) {
		this.clearButton = clearButton;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
			clearButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					editText.setText("");
				}
			});
		} else if (s.length() == 0 || s == null) {
			clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
