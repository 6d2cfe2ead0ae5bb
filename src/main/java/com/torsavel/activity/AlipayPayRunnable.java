/*
 * Runs an Alipay payment for a prepared order string and hands the raw result string back to the
 * recharge screen through its handler.
 */
package com.torsavel.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付。
 */
class AlipayPayRunnable implements Runnable {

	final SelectRechargeTypeActivity selectRechargeTypeActivity;
	private final String payOrderInfo;

	AlipayPayRunnable(SelectRechargeTypeActivity selectRechargeTypeActivity, String payOrderInfo) {
		this.selectRechargeTypeActivity = selectRechargeTypeActivity;
		this.payOrderInfo = payOrderInfo;
	}

	/**
	 * The result goes out with what 1 and the string as obj, which SelectRechargeTypeHandler reads
	 * as a payment result.
	 */
	public void run() {
		String result = new PayTask(this.selectRechargeTypeActivity).pay(this.payOrderInfo);
		Message message = new Message();
		message.what = 1;
		message.obj = result;
		this.selectRechargeTypeActivity.handler.sendMessage(message);
	}
}
