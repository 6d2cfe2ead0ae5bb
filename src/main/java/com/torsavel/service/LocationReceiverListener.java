/*
 * Baidu location callback for LocationService that accepts only GPS or network fixes and shifts
 * App.currentLocation into App.previousLocation before storing the new fix. The first accepted fix
 * sends the UPDATE broadcast, then clears the service's shouldSendUpdate so later fixes send none.
 */
package com.torsavel.service;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.torsavel.application.App;

/**
 * 百度定位监听
 * 
 * @文件名：LocationReceiverListener.java
 */
class LocationReceiverListener implements BDLocationListener {

	final LocationService service;

	LocationReceiverListener(LocationService service) {
		this.service = service;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location.getLocType() == BDLocation.TypeGpsLocation
				|| location.getLocType() == BDLocation.TypeNetWorkLocation) {
			App.previousLocation = App.currentLocation;
			App.currentLocation = location;
			if (service.shouldSendUpdate) {
				Intent intent = new Intent("com.torsavel.activity.UPDATE");
				service.sendBroadcast(intent);
				service.shouldSendUpdate = false;
			}
		}
	}
}
