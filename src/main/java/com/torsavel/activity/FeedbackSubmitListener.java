/*
 * Reads the idea typed into Feedback and hands it, with a signed request envelope, to
 * submitFeedback; an empty idea only shows a toast and returns, so no request is built.
 */
package com.torsavel.activity;

import android.text.TextUtils;
import android.view.View;

import com.torsavel.R;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;

import java.util.Date;

/**
 * Feedback's twin of FeedbackClickListener: sends the typed idea as an 8028 request.
 */
class FeedbackSubmitListener implements View.OnClickListener {

	final Feedback activity;

	FeedbackSubmitListener(Feedback activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String idea = activity.etIdea.getText().toString();
		if (TextUtils.isEmpty(idea)) {
			ToastUtils.showShortToast(activity.getBaseContext(), "意见不能为空,请重新输入");
			return;
		}
		String opCode = "8028";
		// Fourteen digits from year down to second; the same string is both sent and signed, so it
		// is computed once.
		String timeStamp = DateFormats.DateFormatter.format(new Date());
		String token = UserPreferences.getToken(activity);
		// MD5 of code, timestamp, token and app key concatenated in that order; changing any part
		// or its order changes the signature.
		String sign = Md5Util.MD5Encode(opCode + timeStamp + token + activity.getString(R.string.key));
		// The stored mobile number rides along with the idea and version.
		activity.submitFeedback(opCode, timeStamp, "2", AppUtils.getVersion(activity), token, sign, idea,
				UserPreferences.getValue(activity, "MOBILE_NO"));
	}
}
