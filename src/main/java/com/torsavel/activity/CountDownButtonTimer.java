/*
 * Countdown for Register's get-code control: every tick makes getCodeText unclickable, disables
 * mobileInput and shows the seconds left; onFinish restores the prompt text, clickability and the
 * mobile field. The text colour is set on every call, so both states share the same red.
 */
package com.torsavel.activity;

import android.os.CountDownTimer;

import com.torsavel.R;

/**
 * Register's twin of RegisterVerifyCodeCountDownTimer: locks getCodeText and mobileInput while it
 * runs.
 */
class CountDownButtonTimer extends CountDownTimer {

	final Register activity;

	CountDownButtonTimer(Register activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.getCodeText.setText("获取验证码");
		activity.getCodeText.setClickable(true);
		activity.mobileInput.setEnabled(true);
		activity.getCodeText.setTextColor(activity.getResources().getColor(R.color.key_red));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeText.setClickable(false);
		activity.mobileInput.setEnabled(false);
		long seconds = millisUntilFinished / 1000L;
		// Pads one-digit counts to two: 9500 ms leaves 9 whole seconds and shows 09秒后获取, while
		// 45000 shows 45秒后获取.
		activity.getCodeText.setText((seconds < 10L ? "0" : "") + seconds + "秒后获取");
		activity.getCodeText.setTextColor(activity.getResources().getColor(R.color.key_red));
	}
}
