/*
 * Both methods use the same default preferences file, so a key written by putLong is read back by
 * getLong.
 */
package com.torsavel.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Long values in the app's default preferences; 0 when never stored.
 */
public class PreferenceUtils {

	public static long getLong(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0);
	}

	public static void putLong(Context context, String key, long value) {
		// commit writes to disk before returning.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
	}
}
