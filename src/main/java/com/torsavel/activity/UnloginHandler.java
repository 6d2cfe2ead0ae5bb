/*
 * Drives the version check on the not-logged-in screen. Message 0xAA signs and sends the
 * version-update request. 0xBB and 0xCC each run checkUpdate, but only after the animation has
 * finished and an update response has arrived.
 */
package com.torsavel.activity;

import android.os.Handler;
import android.os.Message;

import com.torsavel.R;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;

class UnloginHandler extends Handler {

	final UnloginActivity activity;

	UnloginHandler(UnloginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0xAA:
			activity.token = UserPreferences.getToken(activity.appContext);
			// The token is read when the message is handled, so the MD5 signature over code, date,
			// token and API key uses the currently stored value.
			activity.signature = Md5Util.MD5Encode(activity.requestCode + activity.currentDate + activity.token + activity.getResources().getString(R.string.apiKey));
			activity.requestVersionUpdate(activity.requestCode, activity.currentDate, activity.versionName, activity.clientType, activity.appType, activity.token, activity.signature);
			break;
		case 0xBB:
			if (activity.animationFinished && activity.hasUpdateResponse)
				activity.checkUpdate();
			break;
		case 0xCC:
			if (activity.animationFinished && activity.hasUpdateResponse)
				activity.checkUpdate();
			break;
		default:
			break;
		}

	}
}
