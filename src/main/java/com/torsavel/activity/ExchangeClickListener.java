/*
 * Confirms a points exchange. It checks that the stored score covers the item's score times the
 * chosen quantity, builds a signed exchange request from stored driver data and the activity's
 * contact fields, starts it through the activity and closes the confirm dialog. When points are
 * short it only shows a toast and leaves the dialog open.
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

class ExchangeClickListener implements View.OnClickListener {

	final ExchangeGoodActivity activity;

	ExchangeClickListener(ExchangeGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int quantity = Integer
				.parseInt(activity.quantityText.getText().toString());

		int currentScore = Integer.parseInt(
				UserPreferences.getValue(activity.getBaseContext(),
						"C_SCORE"));
		int needScore = Integer.parseInt(activity.goodInfo.getScore());

		// The cost is unit score times quantity: 30 per item with quantity 3 needs 90, so a stored
		// score of 89 stops here.
		if (currentScore < needScore * quantity) {
			ToastUtils.showShortToast(activity, "积分不足，无法兑换");
			return;
		}
			Date date = new Date();
			String currentDate = DateFormats.DateFormatter.format(
					date).toString();
			String requestCode = "8012";
			String driverId = UserPreferences.getValue(
					activity.getBaseContext(), "DRIVER_ID");
			String clientType = "2";
			String cityCode = UserPreferences.getValue(
					activity.getBaseContext(), "CITY_CODE");
			String proId = activity.goodInfo.getPro_id();
			String appVersion = AppUtils.getVersion(activity);
			String token = UserPreferences.getToken(activity);
			// The signature is the MD5 of request code, timestamp, token and API key joined in
			// that order. Any change to the order or the parts changes the hash.
			String signature = Md5Util.MD5Encode(requestCode
					+ currentDate
					+ token
					+ activity.getResources().getString(
							R.string.apiKey));

					activity.startNetWork(RequestFactory.scoreExchangeAPI(
							requestCode, currentDate, driverId, clientType,
							cityCode, proId, activity.contactName,
							activity.contactPhone, activity.address,
							appVersion, token, signature,
							quantity + ""));
					activity.confirmDialog.dismiss();

	}
}
