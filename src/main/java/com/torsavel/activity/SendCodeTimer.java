/*
 * Countdown for ChangeCode's send-code control: each tick makes tvSendCode unclickable and shows
 * seconds left, onFinish restores the retry prompt and clickability. The mobile field is touched
 * only when storedMobile is empty.
 */
package com.torsavel.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.torsavel.R;

/**
 * ChangeCode's twin of ChangeCodeCountDown: locks tvSendCode while the countdown runs.
 */
class SendCodeTimer extends CountDownTimer {

	final ChangeCode activity;

	SendCodeTimer(ChangeCode activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.tvSendCode.setText("重新获取验证码");
		activity.tvSendCode.setClickable(true);
		// With a stored number the field's enabled state is left as ChangeCode set it; only a
		// typed-in number is locked during the countdown and unlocked here.
		if (TextUtils.isEmpty(activity.storedMobile)) {
			activity.etCurrentMobile.setEnabled(true);
		}
		activity.tvSendCode.setTextColor(activity.getResources().getColor(R.color.dark));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.tvSendCode.setClickable(false);
		if (TextUtils.isEmpty(activity.storedMobile)) {
			activity.etCurrentMobile.setEnabled(false);
		}
		activity.tvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
		activity.tvSendCode.setTextColor(activity.getResources().getColor(R.color.dark));
	}
}
