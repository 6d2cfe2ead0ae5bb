/*
 * After each edit, writes the idea's length into Feedback's counter and toggles the hint view; the
 * two empty callbacks only satisfy TextWatcher.
 */
package com.torsavel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.torsavel.R;

/**
 * Feedback's twin of FeedbackTextWatcher: shows how many characters the idea holds, and the hint
 * over the box only while the box is empty.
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
		// Counts characters, not words: typing 意见 shows 2.
		activity.tvInputNumber.setText(String.valueOf(s.length()));
		// Looks the hint up by id on every edit, so the layout must contain that id or this throws
		// a NullPointerException.
		activity.findViewById(R.id.activity_feedback_hint_edit_text).setVisibility(
				TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
	}
}
