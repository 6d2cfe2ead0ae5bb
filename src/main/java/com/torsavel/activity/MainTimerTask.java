/*
 * Timer task that sends a message with what 111 to the main handler, which moves the work off the
 * timer's thread onto the handler's thread.
 */
package com.torsavel.activity;

import android.os.Message;

import java.util.TimerTask;

class MainTimerTask extends TimerTask {

	final MainActivity activity;

	MainTimerTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 111;
		activity.mainHandler.sendMessage(message);

	}
}
