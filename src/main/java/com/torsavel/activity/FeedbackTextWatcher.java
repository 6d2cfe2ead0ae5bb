/*
 * Toggles FeedbackActivity's hintText after every edit: visible while the box is empty, gone once
 * it has text. Only afterTextChanged acts; the other two callbacks are required by TextWatcher and
 * left empty.
 */
package com.torsavel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the hint over the 意见 box only while the box is empty.
 */
class FeedbackTextWatcher implements TextWatcher {

	final FeedbackActivity activity;

	FeedbackTextWatcher(FeedbackActivity activity) {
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
		activity.hintText.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
	}
}
