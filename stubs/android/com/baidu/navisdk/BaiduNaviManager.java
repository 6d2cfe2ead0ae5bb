// Stand-in for Baidu navigation's BaiduNaviManager (a renderer): there is no engine here, so init
// reports ready at once and launching hands the two points straight to onJumpToNavigator.
package com.baidu.navisdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BaiduNaviManager {

	/** Keys of the Bundle onJumpToNavigator gets; BNavigator.init reads them. */
	public static final String KEY_START_NAME = "start_name";
	public static final String KEY_END_NAME = "end_name";

	private static final BaiduNaviManager instance = new BaiduNaviManager();

	public interface OnStartNavigationListener {
		void onJumpToNavigator(Bundle configParams);

		void onJumpToDownloader();
	}

	public static BaiduNaviManager getInstance() {
		return instance;
	}

	/**
	 * Here activity, sdcardPath, appKey and authListener go unused and engineInitFail is never
	 * called, unlike Baidu's manager, whose engine set-up can fail.
	 */
	public void initEngine(Activity activity, String sdcardPath, BNaviEngineManager.NaviEngineInitListener listener,
			String appKey, Object authListener) {
		if (listener != null) {
			listener.engineInitStart();
			listener.engineInitSuccess();
		}
	}

	public void launchNavigator(Activity activity, BNaviPoint start, BNaviPoint end, OnStartNavigationListener listener) {
		Bundle params = new Bundle();
		params.putString(KEY_START_NAME, start.getName());
		params.putString(KEY_END_NAME, end.getName());
		listener.onJumpToNavigator(params);
	}

	public MapGLSurfaceView createNMapView(Context context) {
		return new MapGLSurfaceView(context);
	}

	public void destroyNMapView() {
	}
}
