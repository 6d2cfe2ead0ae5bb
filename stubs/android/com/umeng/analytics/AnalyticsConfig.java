// Stand-in for Umeng analytics' AnalyticsConfig: nothing to set.
package com.umeng.analytics;

public class AnalyticsConfig {

	public static void enableEncrypt(boolean enable) {
	}
}
