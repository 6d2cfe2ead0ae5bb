/*
 * Receives the navigation SDK's request to jump to offline-data download and ignores it, because
 * the callback body is empty.
 */
package com.torsavel.activity;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

class NavJumpListener implements RoutePlanObserver.IJumpToDownloadListener {

	final BNavigatorActivity activity;

	NavJumpListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJumpToDownloadOfflineData() {
	}
}
