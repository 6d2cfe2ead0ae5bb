/*
 * Checks only the GPS provider, and nothing happens when it is already on; NEW_TASK lets any
 * context, not just an activity, open the settings screen.
 */
package com.torsavel.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsUtils {

	/**
	 * An app can't switch GPS on itself: when it is off, the location settings are opened for
	 * the user to do it.
	 */
	public static void openGPS(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
