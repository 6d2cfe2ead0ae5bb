package com.torsavel.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Feedback's twin of FeedbackTextWatcher: shows how many characters the idea holds.
 */
class IdeaTextWatcher implements TextWatcher {

	final Feedback activity;

	IdeaTextWatcher(Feedback activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.tvInputNumber.setText(String.valueOf(s.length()));
	}
}
