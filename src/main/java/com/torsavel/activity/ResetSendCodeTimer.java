/*
 * Countdown for FindPassword's send-code control: each tick makes tvSendCode unclickable, disables
 * etMobile and shows the seconds left; onFinish re-enables both and shows the retry prompt. The
 * colour is set on every call, so it stays dark throughout.
 */
package com.torsavel.activity;

import android.os.CountDownTimer;

import com.torsavel.R;

/**
 * FindPassword's twin of FindPasswordCountDown: locks tvSendCode and etMobile while it runs.
 */
class ResetSendCodeTimer extends CountDownTimer {

	final FindPassword activity;

	ResetSendCodeTimer(FindPassword activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.tvSendCode.setText("重新获取验证码");
		activity.tvSendCode.setClickable(true);
		activity.etMobile.setEnabled(true);
		activity.tvSendCode.setTextColor(activity.getResources().getColor(R.color.dark));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.tvSendCode.setClickable(false);
		activity.etMobile.setEnabled(false);
		// No zero padding: integer division turns 9500 ms into 9秒后重新获取 and 59000 into 59秒后重新获取.
		activity.tvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
		activity.tvSendCode.setTextColor(activity.getResources().getColor(R.color.dark));
	}
}
