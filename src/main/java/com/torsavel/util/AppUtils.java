/*
 * Reads the app's own PackageInfo with no flags, which is enough for the version fields; when the
 * package can't be found, the name is null and the code is 0.
 */
package com.torsavel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;

public class AppUtils {

	/**
	 * The app's versionName, null if the package can't be read.
	 */
	public static String getVersion(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? null : info.versionName;
	}

	/**
	 * 0 stands for an unreadable package, as null does in getVersion.
	 */
	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * The Android release the app runs on, e.g. "15".
	 */
	public static String getVersionRelease() {
		return Build.VERSION.RELEASE;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			return null;
		}
	}
}
