/*
 * Turns the Alipay result string posted by AlipayPayRunnable into a toast, finishing the recharge
 * screen on success.
 */
package com.torsavel.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.torsavel.pay.PayResult;
import com.torsavel.util.ToastUtils;

/**
 * 支付处理。
 */
class SelectRechargeTypeHandler extends Handler {

	final SelectRechargeTypeActivity selectRechargeTypeActivity;

	SelectRechargeTypeHandler(SelectRechargeTypeActivity selectRechargeTypeActivity) {
		this.selectRechargeTypeActivity = selectRechargeTypeActivity;
	}

	public void handleMessage(Message msg) {
		// Only what 1 is handled. Status "9000" means paid and closes the screen, "8000" means
		// still confirming, and anything else, including null, counts as failure with the screen
		// left open.
		switch (msg.what) {
		case 1:
			PayResult payResult = new PayResult((String) msg.obj);
			String s = payResult.resultStatus;
			if (TextUtils.equals(s, "9000")) {
				ToastUtils.showShortToast(this.selectRechargeTypeActivity, "支付成功");
				this.selectRechargeTypeActivity.finish();
			} else if (TextUtils.equals(s, "8000")) {
				Toast.makeText(this.selectRechargeTypeActivity, "支付结果确认中", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(this.selectRechargeTypeActivity, "支付失败", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
