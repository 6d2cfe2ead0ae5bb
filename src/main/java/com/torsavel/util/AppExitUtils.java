/*
 * Passes straight to CommonUtils.appExit, as AppUtils2.appExit also does.
 */
package com.torsavel.util;

import android.content.Context;

public class AppExitUtils {
	public static void appExit(Context context) {
		CommonUtils.appExit(context);
	}
}
