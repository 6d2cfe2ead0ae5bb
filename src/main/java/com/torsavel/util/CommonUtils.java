/*
 * Static helpers for leaving the app, dialing and rounding numbers.
 */
package com.torsavel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torsavel.activity.LoadingActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommonUtils {

	/**
	 * Leaves the app: the open activities are finished and LoadingActivity, the root of the
	 * task, is brought back with the "exit" extra, which finishes it and ends the process.
	 */
	public static void appExit(Context context) {
		AppManager.getAppManager().finishAllActivity();
		Intent intent = new Intent(context, LoadingActivity.class);
		// CLEAR_TOP finishes whatever sits above LoadingActivity in its task; NEW_TASK lets a
		// non-activity context start it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("exit", true);
		context.startActivity(intent);
	}

	/**
	 * Opens the dialer with the number.
	 */
	public static void call(Context context, String phone) {
		// ACTION_DIAL only fills in the dialer, so no call permission is needed.
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	/**
	 * The number rounded half up to the given decimals, as plain text, e.g. 2.345 with 2 gives
	 * "2.35".
	 */
	public static String formatNumber(double number, int decimals) {
		// Going through the string keeps the decimal as written: new BigDecimal(2.345) is
		// 2.34499..., which would round to 2.34. toPlainString avoids exponent forms such as 1E+3.
		return new BigDecimal(String.valueOf(number)).setScale(decimals, RoundingMode.HALF_UP)
				.toPlainString();
	}
}
