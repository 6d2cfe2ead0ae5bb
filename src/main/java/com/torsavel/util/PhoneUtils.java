/*
 * Passes straight to CommonUtils.call, which opens the dialer with the number.
 */
package com.torsavel.util;

import android.content.Context;

public class PhoneUtils {
	public static void call(Context context, String phone) {
		CommonUtils.call(context, phone);
	}
}
