/*
 * Forwards any received broadcast to UnloginActivity's unloginHandler as an empty message with
 * what 0xAA; the intent's extras are not read, so the handler gets no data from it.
 */
package com.torsavel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the push token broadcast ("token") on to UnloginActivity's handler as 0xAA.
 */
class TokenReceiver extends BroadcastReceiver {

	final UnloginActivity activity;

	TokenReceiver(UnloginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.unloginHandler.sendEmptyMessage(0xAA);
	}
}
