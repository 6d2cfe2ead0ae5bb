/*
 * Recomputes the icon on each text change from focus and length, so typing shows it and deleting
 * the last character hides it; focus changes alone don't reach this watcher.
 */
package com.torsavel.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the focused field holds text.
 */
class ClearIconWatcher implements TextWatcher {
	final EditTextWithClear editText;

	ClearIconWatcher(EditTextWithClear editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		editText.setClearIconVisible(editText.hasFocus() && s.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
