/*
 * Copies the receiver address, name and phone into the score exchange activity, checks them, and
 * opens the confirm dialog only if every check passes.
 */
package com.torsavel.activity;

import android.text.TextUtils;
import android.view.View;

import com.torsavel.util.ToastUtils;
import com.torsavel.util.ValidateUtils;

class ScoreExchangeSubmitClickListener implements View.OnClickListener {

	final ScoreExchangeActivity scoreExchangeActivity;

	ScoreExchangeSubmitClickListener(ScoreExchangeActivity scoreExchangeActivity) {
		this.scoreExchangeActivity = scoreExchangeActivity;
	}

	public void onClick(View v) {

		// The values are stored before checking so the confirm step can read them, and they stay
		// stored even when a check fails. The checks run address, then phone through
		// ValidateUtils.isMobile, then name, and only the first failure is shown.
		this.scoreExchangeActivity.receiverAddress = this.scoreExchangeActivity.addressInput.getText().toString();
		this.scoreExchangeActivity.receiverName = this.scoreExchangeActivity.receiverInput.getText().toString();
		this.scoreExchangeActivity.receiverMobile = this.scoreExchangeActivity.phoneInput.getText().toString();
		if (TextUtils.isEmpty(this.scoreExchangeActivity.receiverAddress)) {
			ToastUtils.showShortToast(this.scoreExchangeActivity, "请输入收货地址");
			return;
		}
		if (!ValidateUtils.isMobile(this.scoreExchangeActivity.receiverMobile)) {
			ToastUtils.showShortToast(this.scoreExchangeActivity, "请输入正确的联系电话");
			return;
		}

		if (TextUtils.isEmpty(this.scoreExchangeActivity.receiverName)) {
			ToastUtils.showShortToast(this.scoreExchangeActivity, "请输入联系人姓名");
			return;
		}

		scoreExchangeActivity.showConfirmDialog((String) null);
	}
}
