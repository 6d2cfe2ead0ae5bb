/*
 * Runs the resend-code countdown on the find-password screen. The get-code text and phone field
 * stay disabled while it ticks, and both are re-enabled when it finishes.
 */
package com.torsavel.activity;

import android.os.CountDownTimer;

import com.torsavel.R;

public class FindPasswordCountDown extends CountDownTimer {

	final FindPasswordActivity activity;

	public FindPasswordCountDown(FindPasswordActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.getCodeText.setText("重新获取验证码");
		activity.getCodeText.setClickable(true);
		activity.phoneEdit.setEnabled(true);
		activity.getCodeText.setTextColor(activity.getResources().getColor(R.color.dark));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeText.setClickable(false);
		activity.phoneEdit.setEnabled(false);
		// Remaining milliseconds are floored to whole seconds, so 1,999 ms shows 1.
		activity.getCodeText.setText(millisUntilFinished / 1000 + "秒后重新获取");
		activity.getCodeText.setTextColor(activity.getResources().getColor(R.color.dark));

	}

}
