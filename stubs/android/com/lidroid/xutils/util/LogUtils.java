// Replacement of xUtils 2's LogUtils: android.util.Log behind switches, tagged with the caller's class.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	public static boolean allowD = true;
	public static boolean allowE = true;
	public static boolean allowI = true;
	public static boolean allowV = true;

	public static void e(String content) {
		if (allowE) {
			String caller = new Throwable().getStackTrace()[1].getClassName();
			// xUtils 2's tag also names the caller's method and line.
			Log.e(caller.substring(caller.lastIndexOf('.') + 1), content);
		}
	}
}
