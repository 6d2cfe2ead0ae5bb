// Stand-in for Baidu map's SDKInitializer: nothing here needs setting up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
