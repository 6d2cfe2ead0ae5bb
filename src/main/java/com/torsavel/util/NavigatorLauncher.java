/*
 * One eagerly made instance serves all callers. A null start shows a toast and stops. Otherwise
 * the Baidu navigation manager plans from start to end and, when ready, calls onJumpToNavigator;
 * the bundle it passes is forwarded whole as BNavigatorActivity's extras.
 */
package com.torsavel.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;
import com.torsavel.activity.BNavigatorActivity;

/**
 * Plans the route from start to end with the navigation engine and opens BNavigatorActivity
 * on it.
 */
public class NavigatorLauncher {

	private static final NavigatorLauncher instance = new NavigatorLauncher();

	public static NavigatorLauncher getInstance() {
		return instance;
	}

	public void launchNavigator(BNaviPoint start, BNaviPoint end, final Activity activity) {
		// Only start is checked; end goes to the engine as given.
		if (start == null) {
			ToastUtils.showShortToast(activity, "无法获取你的位置信息");
			return;
		}
		BaiduNaviManager.getInstance().launchNavigator(activity, start, end,
				new BaiduNaviManager.OnStartNavigationListener() {
					@Override
					public void onJumpToNavigator(Bundle configParams) {
						Intent intent = new Intent(activity, BNavigatorActivity.class);
						intent.putExtras(configParams);
						activity.startActivity(intent);
					}

					@Override
					public void onJumpToDownloader() {
					}
				});
	}
}
