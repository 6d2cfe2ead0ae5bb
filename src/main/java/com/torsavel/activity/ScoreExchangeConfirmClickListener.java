/*
 * Confirms an exchange by checking the stored score against item score times quantity. It then
 * sends a signed request through the activity and closes the confirm dialog.
 */
package com.torsavel.activity;

import android.view.View;

import com.torsavel.R;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;

import java.util.Date;

class ScoreExchangeConfirmClickListener implements View.OnClickListener {

	final ScoreExchangeActivity scoreExchangeActivity;

	ScoreExchangeConfirmClickListener(ScoreExchangeActivity scoreExchangeActivity) {
		this.scoreExchangeActivity = scoreExchangeActivity;
	}

	public void onClick(View v) {
		// All three values are parsed as int, so a missing or non-numeric one throws
		// NumberFormatException. For example, score 200 with quantity 3 needs 600, so a stored 550
		// shows the shortage toast and sends nothing.
		int quantity = Integer.parseInt(this.scoreExchangeActivity.quantityView.getText().toString());
		if (Integer.parseInt(
				UserPreferences.getValue(scoreExchangeActivity.getBaseContext(), "C_SCORE")) < Integer
						.parseInt(this.scoreExchangeActivity.score)
						* quantity) {
			ToastUtils.showShortToast(this.scoreExchangeActivity, "积分不足，无法兑换");
			return;
		}
		Date date = new Date();
		String time = DateFormats.DateFormatter.format(date);
		String driverId = UserPreferences.getValue(
				scoreExchangeActivity.getBaseContext(), "DRIVER_ID");
		String productId = scoreExchangeActivity.productId;
		String clientVersion = AppUtils.getVersion(scoreExchangeActivity
				.getBaseContext());
		String token = UserPreferences.getToken(this.scoreExchangeActivity);
		String key = scoreExchangeActivity.getResources().getString(
				R.string.key_md5);
		// The sign is the MD5 of "8012", time, token and key_md5 joined in that order; the same
		// time and token strings go into the request.
		String innerval = "8012"
				+ time + token + key;
		String sign = Md5Util.MD5Encode(innerval);
		this.scoreExchangeActivity.startNetWork(RequestFactory.scoreExchangeAPI(
				"8012", time, driverId, "2",
				"021", productId, this.scoreExchangeActivity.receiverName,
				this.scoreExchangeActivity.receiverMobile,
				this.scoreExchangeActivity.receiverAddress, clientVersion, token,
				sign, String.valueOf(quantity)));
		// The shortage path returns before this line, so the dialog stays open there.
		scoreExchangeActivity.confirmDialog.dismiss();
	}
}
