/*
 * Handles main-screen messages. Every message first calls GetDriverGainList and restarts
 * receiveTimer by cancelling it before starting it again. The what code then picks a follow-up:
 * two requests, an auth prompt or a toast.
 */
package com.torsavel.activity;

import android.os.Handler;
import android.os.Message;

import com.torsavel.util.ToastUtils;
import com.torsavel.view.ConfirmDialog;

class MainOrderHandler extends Handler {

	final MainActivity activity;

	MainOrderHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.GetDriverGainList();
		activity.receiveTimer.cancel();
		activity.receiveTimer.start();
		switch (msg.what) {
		// Code 111 is the one MainTimerTask sends, and it triggers requestNoticeSummary and
		// requestRecruit.
		case (111):
			activity.requestNoticeSummary();
			activity.requestRecruit();
			break;
		case (0x123):
			// The dialog is built only on the first 0x123 and then reused, so later messages just
			// show it again.
			if (activity.authDialog == null) {
				activity.authDialog = new ConfirmDialog(activity, "");
				activity.authDialog.hideTitle();
				activity.authDialog.setContent("您还未通过认证,暂时不能接单");
				activity.authDialog.setYes("立即认证");
				activity.authDialog.setNo("暂不认证");
				activity.authDialog.setNegativeButton(new MainOrderCancelClickListener(this));

				activity.authDialog.setPositiveButton(new MainOrderAuthClickListener(this));
			}
			activity.authDialog.show();
			break;
		case (0x124):
			ToastUtils.showShortToast(activity, "资料审核中,暂时不能接单");
			break;

		default:
			break;
		}
	}
}
