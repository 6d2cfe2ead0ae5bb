/*
 * Closes the main screen's GPS dialog and opens the system location-source settings page.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.torsavel.util.ToastUtils;

class LocationSettingsClickListener implements View.OnClickListener {

	final MainActivity activity;

	LocationSettingsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gpsDialog.dismiss();
		// If no activity can handle the settings intent, startActivity throws; the catch turns
		// that into a toast.
		try {
			Intent intent = new Intent(
					Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			activity.startActivity(intent);
		} catch (Exception e) {
			ToastUtils.showShortToast(activity, "不支持GPS定位");
		}
	}
}
