/*
 * Hosts a Baidu navigation guidance screen. onCreate builds the map view, hands it and the intent
 * extras to the shared BNavigator, shows the resulting view and starts guidance, then wires voice
 * playback and route re-planning callbacks to this activity. Lifecycle calls are forwarded to
 * BNavigator and BNMapController, and Umeng page tracking runs alongside them.
 */
package com.torsavel.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.BNavigatorTTSPlayer;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.torsavel.util.AppManager;
import com.umeng.analytics.MobclickAgent;

public class BNavigatorActivity extends Activity {
	
	private final String TAG = "BNavigatorActivity";
	/**
	 * Built once per activity instance and registered with BNavigator in onCreate.
	 */
	private IBNavigatorListener navListener = new BNavigatorListener(this);

    @Override
	public void onBackPressed() {
    	// Back is handed to the navigator and super is not called, so the default finish does not
    	// run here.
    	BNavigator.getInstance().onBackPressed();
	}
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	BNavigator.getInstance().onConfigurationChanged(newConfig);
    	super.onConfigurationChanged(newConfig);
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	AppManager.getAppManager().addActivity(this);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// 低于 API 14 时先销毁已有的地图视图
			BaiduNaviManager.getInstance().destroyNMapView();
		}
		
		MapGLSurfaceView mapView = BaiduNaviManager.getInstance().createNMapView(this);
		// The navigator must be initialised with the map view before its view becomes the content
		// and before startNav runs.
		View bnavigatorView = BNavigator.getInstance().init(this, this.getIntent().getExtras(), mapView);
		setContentView(bnavigatorView);
		BNavigator.getInstance().setListener(navListener);
		BNavigator.getInstance().startNav();
		BNTTSPlayer.initPlayer();
		BNavigatorTTSPlayer.setTTSPlayerListener(new BNavigatorTtsPlayerListener(this));
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, new NavJumpListener(this)));
    }

    @Override
    public void onDestroy() {
    	// Destroying the navigator and clearing the observer set in onCreate drops the shared
    	// singletons' hold on this activity.
    	BNavigator.destory();
    	BNRoutePlaner.getInstance().setObserver(null);
    	super.onDestroy();
    }

	@Override
	public void onPause() {
		// The navigator pauses before the activity and the map controller after it; onResume keeps
		// the same order.
		BNavigator.getInstance().pause();
		super.onPause();
		BNMapController.getInstance().onPause();
		// umeng
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		BNavigator.getInstance().resume();
		super.onResume();
		BNMapController.getInstance().onResume();
		// umeng
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
}
