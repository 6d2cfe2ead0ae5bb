// Stand-in for Baidu navigation's BNMapController: the plain map view has nothing to pause.
package com.baidu.navisdk.comapi.mapcontrol;

public class BNMapController {

	private static final BNMapController instance = new BNMapController();

	public static BNMapController getInstance() {
		return instance;
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
