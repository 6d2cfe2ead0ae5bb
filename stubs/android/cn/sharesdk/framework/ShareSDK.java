// Stand-in for ShareSDK's ShareSDK (a share service): hands out platforms whose sharing goes nowhere.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	/**
	 * The name is ignored here, while ShareSDK returns the platform registered under it.
	 */
	public static Platform getPlatform(Context context, String name) {
		return new Platform();
	}

	public static Platform getPlatform(String name) {
		return new Platform();
	}
}
