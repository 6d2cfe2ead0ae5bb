/*
 * Drives the resend-code countdown on the change-code screen. Each tick disables the send view and
 * shows the remaining seconds, and finishing re-enables it. The phone field is locked and unlocked
 * only when the activity has no saved mobile number.
 */
package com.torsavel.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.torsavel.R;

public class ChangeCodeCountDown extends CountDownTimer {

	final ChangeCodeActivity activity;

	public ChangeCodeCountDown(ChangeCodeActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeView.setText("重新获取验证码");
		activity.sendCodeView.setClickable(true);
		if (TextUtils.isEmpty(activity.savedMobile)) {
			activity.phoneEdit.setEnabled(true);
		}
		activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.dark));

	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeView.setClickable(false);
		if (TextUtils.isEmpty(activity.savedMobile)) {
			activity.phoneEdit.setEnabled(false);
		}
		// Integer division floors the seconds, so 59,400 ms left shows 59.
		activity.sendCodeView.setText(millisUntilFinished / 1000 + "秒后重新获取");
		activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.dark));

	}

}
