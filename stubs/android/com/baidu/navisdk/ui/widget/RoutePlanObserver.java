// Stand-in for Baidu navigation's RoutePlanObserver: no offline data here, so it never jumps.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {

	public interface IJumpToDownloadListener {
		void onJumpToDownloadOfflineData();
	}

	public RoutePlanObserver(Activity activity, IJumpToDownloadListener listener) {
	}
}
