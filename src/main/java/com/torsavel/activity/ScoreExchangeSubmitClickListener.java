package com.torsavel.activity;

import android.text.TextUtils;
import android.view.View;

import com.torsavel.util.ToastUtils;
import com.torsavel.util.ValidateUtils;

class ScoreExchangeSubmitClickListener implements View.OnClickListener {

	final ScoreExchangeActivity scoreExchangeActivity;

	ScoreExchangeSubmitClickListener(ScoreExchangeActivity paramScoreExchangeActivity) {
		this.scoreExchangeActivity = paramScoreExchangeActivity;
	}

	public void onClick(View paramView) {

		// Inputs are copied to the activity first so the confirm listener can send them later.
		this.scoreExchangeActivity.pendingValue = this.scoreExchangeActivity.addressInput.getText().toString();
		this.scoreExchangeActivity.pendingValue3 = this.scoreExchangeActivity.receiverInput.getText().toString();
		this.scoreExchangeActivity.pendingValue2 = this.scoreExchangeActivity.phoneInput.getText().toString();
		// Checks run in this order; the first failure shows one toast and stops.
		if (TextUtils.isEmpty(this.scoreExchangeActivity.pendingValue)) {
			ToastUtils.showShortToast(this.scoreExchangeActivity, "请输入收货地址");
			return;
		}
		if (!ValidateUtils.isMobile(this.scoreExchangeActivity.pendingValue2)) {
			ToastUtils.showShortToast(this.scoreExchangeActivity, "请输入正确的联系电话");
			return;
		}

		if (TextUtils.isEmpty(this.scoreExchangeActivity.pendingValue3)) {
			ToastUtils.showShortToast(this.scoreExchangeActivity, "请输入联系人姓名");
			return;
		}

		// Reached only when all three checks pass; opens the confirm dialog but sends no request.
		scoreExchangeActivity.showConfirmDialog((String) null);
	}
}
