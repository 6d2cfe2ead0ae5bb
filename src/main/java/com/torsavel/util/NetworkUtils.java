/*
 * Asks ConnectivityManager for the active network; having none, or one that is still connecting,
 * gives false, and nothing is stored.
 */
package com.torsavel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/**
	 * Whether a network is connected now.
	 */
	public static boolean updateConnectedFlags(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
