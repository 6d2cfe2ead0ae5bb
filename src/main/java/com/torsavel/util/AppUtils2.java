package com.torsavel.util;

import android.app.ActivityManager;
import android.content.Context;

import com.baidu.location.BDLocation;

import java.util.List;

public class AppUtils2 {

	public static void appExit(Context context) {
		CommonUtils.appExit(context);
	}

	public static void call(Context context, String phone) {
		CommonUtils.call(context, phone);
	}

	public static String formatNumber(double number, int decimals) {
		return CommonUtils.formatNumber(number, decimals);
	}

	public static boolean isFastDoubleClick() {
		return ClickUtils.isFastDoubleClick();
	}

	/**
	 * Splits a time in decimal hours into hours and minutes: "2.5" gives {"2", "30"}, "2" gives
	 * {"2"}.
	 */
	public static String[] formatTime(String time) {
		String[] parts = time.split("\\.");
		if (parts.length < 2) {
			return parts;
		}
		int minutes = Math.round(Float.parseFloat("0." + parts[1]) * 60);
		return new String[] { parts[0], String.valueOf(minutes) };
	}

	/**
	 * Whether the activity on top of the app's task is the one with this simple name.
	 */
	public static boolean isTopActivy(Context context, String name) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
				&& tasks.get(0).topActivity.getShortClassName().endsWith("." + name);
	}

	/**
	 * A fix is usable when it has positive coordinates, as the navigation checks require.
	 */
	public static boolean isValidLocation(Context context, BDLocation previous, BDLocation current) {
		return current != null && current.getLatitude() > 0 && current.getLongitude() > 0;
	}
}
