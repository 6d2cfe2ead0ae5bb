/*
 * Refreshes the location and then reposts itself on the activity's handler, so it repeats every
 * 15,000 ms.
 */
package com.torsavel.activity;

class MainRefreshRunnable implements Runnable {

	final MainActivity activity;

	MainRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshLocation();
		activity.handler.postDelayed(this, 15000);
	}
}
