/*
 * Matches whole strings by regex and turns a stored time into a relative phrase.
 */
package com.torsavel.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ValidateUtils {

	/**
	 * A Chinese mobile number: 11 digits starting with 1.
	 */
	public static boolean isMobile(String mobile) {
		// matches needs the whole string, so a +86 prefix or spaces fail.
		return mobile.matches("1\\d{10}");
	}

	/**
	 * A bill number: 9156 and seven more digits.
	 */
	public static boolean resultString(String billNo) {
		return billNo.matches("9156\\d{7}");
	}

	/**
	 * How long ago the time UserPreferences.saveTime stored under the tag was, e.g. "5分钟前";
	 * the stored text itself when it is older than a day or can't be read.
	 */
	public static String getFriendlyTime(Context context, String tag) {
		String time = UserPreferences.getTime(context, tag);
		try {
			long minutes = (System.currentTimeMillis()
					- new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 60000;
			if (minutes < 1) {
				return "刚刚";
			} else if (minutes < 60) {
				return minutes + "分钟前";
			} else if (minutes < 24 * 60) {
				return minutes / 60 + "小时前";
			}
		} catch (ParseException e) {
		}
		return time;
	}
}
