// Stand-in for Baidu navigation's BNavigator (a renderer): its page is the map view with the two
// place names over it; the back key ends guidance through the listener.
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BNavigator {

	private static BNavigator instance;
	private IBNavigatorListener listener;

	public static BNavigator getInstance() {
		if (instance == null)
			instance = new BNavigator();
		return instance;
	}

	public static void destory() {
		instance = null;
	}

	public View init(Activity activity, Bundle params, MapGLSurfaceView mapView) {
		FrameLayout page = new FrameLayout(activity);
		page.addView(mapView);
		if (params != null) {
			TextView route = new TextView(activity);
			route.setText(params.getString(BaiduNaviManager.KEY_START_NAME) + " → " + params.getString(BaiduNaviManager.KEY_END_NAME));
			page.addView(route);
		}
		return page;
	}

	public void setListener(IBNavigatorListener listener) {
		this.listener = listener;
	}

	/**
	 * startNav does nothing in this stub, so guidance never starts, unlike Baidu's navigator,
	 * which begins route guidance here.
	 */
	public void startNav() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onBackPressed() {
		if (listener != null)
			listener.onPageJump(IBNavigatorListener.PAGE_JUMP_WHEN_GUIDE_END, null);
	}
}
