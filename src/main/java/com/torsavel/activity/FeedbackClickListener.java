/*
 * Submits feedback. Empty text only shows a toast. Otherwise it gathers the current time string,
 * stored driver id, app version and token, signs them and passes everything to the activity's
 * submitFeedback.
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

class FeedbackClickListener implements View.OnClickListener {

	final FeedbackActivity activity;

	FeedbackClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String feedbackModule = "8028";
		if (TextUtils.isEmpty(activity.feedbackEdit.getText().toString())) {
			ToastUtils.showShortToast(activity.getBaseContext(), "意见不能为空,请重新输入");
		} else {
			Date date = new Date();
			String feedbackTime = DateFormats.DateFormatter
					.format(date);
			String driverId = UserPreferences.getValue(
					activity.getBaseContext(), "DRIVER_ID");
			String feedbackContent = activity.feedbackEdit.getText()
					.toString();
			String version = AppUtils.getVersion(activity.getBaseContext());
			String token = UserPreferences.getToken(activity);
			// The signature is the MD5 of module code, time string, token and API key joined in
			// that order. Changing the order or any part gives a different hash.
			String signature = Md5Util
					.MD5Encode(feedbackModule + feedbackTime + token
							+ activity.getResources().getString(R.string.apiKey));

			activity.submitFeedback(feedbackModule, feedbackTime, driverId,
					"2", feedbackContent, version, token, signature);
		}
	}
}
