/*
 * Locks the mobile field and the get-code button during a verification-code wait, showing the
 * remaining seconds, and unlocks both when time runs out.
 */
package com.torsavel.activity;

import android.os.CountDownTimer;

import com.torsavel.R;

public class RegisterVerifyCodeCountDownTimer extends CountDownTimer {

	final RegisterActivity registerActivity;

	public RegisterVerifyCodeCountDownTimer(
			RegisterActivity registerActivity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.registerActivity = registerActivity;
	}

	/**
	 * Restores the label, clickability and mobile field in one step, undoing exactly what each
	 * onTick set.
	 */
	public void onFinish() {
		this.registerActivity.getCodeButton.setText("获取验证码");
		this.registerActivity.getCodeButton.setClickable(true);
		this.registerActivity.mobileInput.setEnabled(true);
		this.registerActivity.getCodeButton.setTextColor(this.registerActivity.getResources().getColor(R.color.key_red));
	}

	public void onTick(long millisUntilFinished) {
		this.registerActivity.getCodeButton.setClickable(false);
		this.registerActivity.mobileInput.setEnabled(false);
		// Whole seconds below 10 get a leading zero: 7500 ms gives 7 and shows "07秒后获取", while
		// 12000 ms shows "12秒后获取".
		if (millisUntilFinished / 1000L < 10L) {
			this.registerActivity.getCodeButton.setText("0"
					+ millisUntilFinished / 1000L + "秒后获取");
		} else {
			this.registerActivity.getCodeButton.setText(millisUntilFinished
					/ 1000L + "秒后获取");
		}
		this.registerActivity.getCodeButton.setTextColor(this.registerActivity.getResources().getColor(R.color.key_red));
	}
}
