/*
 * Gathers helpers: four pass straight through to CommonUtils and ClickUtils, and the rest read
 * time strings, the running task and location fixes.
 */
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
	 * Splits a duration "h:m" (as expected_time, fact_time and 8046's time come) into hours and
	 * minutes: "2:30" gives {"2", "30"}, "2" gives {"2"}.
	 */
	public static String[] formatTime(String time) {
		// Nothing is trimmed or checked: "" gives {""} and null throws.
		return time.split(":");
	}

	/**
	 * Whether the activity on top of the app's task is the one with this simple name.
	 */
	public static boolean isTopActivity(Context context, String name) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		// getShortClassName is relative to the package, e.g. ".activity.MainActivity", so
		// endsWith("." + name) matches "MainActivity" but not "AMainActivity".
		return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
				&& tasks.get(0).topActivity.getShortClassName().endsWith("." + name);
	}

	/**
	 * A fix is usable when it has positive coordinates, as the navigation checks require.
	 */
	public static boolean isValidLocation(Context context, BDLocation previous, BDLocation current) {
		// Only current is read; a latitude or longitude of exactly 0, e.g. (0, 0), fails the
		// check.
		return current != null && current.getLatitude() > 0 && current.getLongitude() > 0;
	}
}
