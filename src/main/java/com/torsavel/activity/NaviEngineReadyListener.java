/*
 * Sets the app-wide ready flag once the navigation engine finishes initializing. The start and
 * failure callbacks leave the flag unchanged.
 */
package com.torsavel.activity;

import com.baidu.navisdk.BNaviEngineManager;
import com.torsavel.application.App;

class NaviEngineReadyListener implements BNaviEngineManager.NaviEngineInitListener {

	final MainActivity activity;

	NaviEngineReadyListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void engineInitSuccess() {
		App app = App.getInstance();
		app.ready = true;
	}

	@Override
	public void engineInitStart() {
	}

	@Override
	public void engineInitFail() {

	}
}
