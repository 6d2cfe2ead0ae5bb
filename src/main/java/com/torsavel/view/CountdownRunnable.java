/*
 * Runs about once per second on the clock's handler. It writes the seconds left until
 * clock.endTime as text and raises CountdownCallback events. It stops rescheduling itself once
 * tickerStopped is set.
 */
package com.torsavel.view;

import android.os.SystemClock;

class CountdownRunnable implements Runnable {
	final CustomDigitalClock clock;

	CountdownRunnable(CustomDigitalClock clock) {
		this.clock = clock;
	}

	@Override
	public void run() {
		if (!clock.tickerStopped) {
			long now = System.currentTimeMillis();
			long left = (clock.endTime - now) / 1000L;
			if (now / 1000L == clock.endTime / 1000L - 5 * 60L) { // 剩余5分钟
				clock.clockListener.remainFiveMinutes();
			}

			if (left == 0L) {
				clock.setText("00:00:00");
				clock.onDetachedFromWindow();
				clock.clockListener.timeEnd();
			} else if (left < 0L) {
				clock.setText("00:00:00");
			} else {
				clock.setText(clock.dealTime(left));
			}
			clock.invalidate();
			long uptime = SystemClock.uptimeMillis();
			// Aligns the next run to the next whole second of uptime; for example, an uptime of
			// 12345 ms schedules the next run at 13000.
			long nextTick = uptime + (1000L - uptime % 1000L);
			this.clock.handler.postAtTime(this.clock.tickRunnable, nextTick);
		}
	}
}
