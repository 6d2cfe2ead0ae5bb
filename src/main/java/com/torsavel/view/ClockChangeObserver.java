/*
 * Asks CustomDigitalClock to refresh its time format on each change, with callbacks delivered
 * through a Handler on the creating thread.
 */
package com.torsavel.view;

import android.database.ContentObserver;
import android.os.Handler;

class ClockChangeObserver extends ContentObserver {
	final CustomDigitalClock clock;

	public ClockChangeObserver(CustomDigitalClock clock) {
		super(new Handler());
		this.clock = clock;
	}

	@Override
	public void onChange(boolean selfChange) {
		this.clock.updateTimeFormat();
	}
}
