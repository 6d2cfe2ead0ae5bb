/*
 * A screen with no layout that starts the app and hands off at once. onCreate registers for push,
 * starts the push service, sets up MobclickAgent analytics, asks to open GPS and then forwards
 * with navigateNext. navigateNext opens SplashActivity after an upgrade, first clearing the stored
 * user info and recording the version code; otherwise it opens UnloginActivity. onNewIntent either
 * ends the process or forwards again.
 */
package com.torsavel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsavel.util.AppUtils;
import com.torsavel.util.GpsUtils;
import com.torsavel.util.UserPreferences;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class LoadingActivity extends Activity {
	Intent intent;
	private final String tag = "LoadingActivity";

	private void navigateNext() {
		intent = new Intent();
		int newVersionCode = AppUtils.getVersionCode(this);
		int oldCode = UserPreferences.getVersionCode(this);
		// A version code of 6 over a stored 5 takes the splash path; an equal or lower code goes
		// to UnloginActivity.
		if (newVersionCode > oldCode) {
			UserPreferences.clearUserInfo(this);
			UserPreferences.setVersionCode(this);
			intent.setClass(LoadingActivity.this, SplashActivity.class);
		}else {
			intent.setClass(LoadingActivity.this, UnloginActivity.class);
		}
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getApplicationContext();
		XGPushManager.registerPush(context);
		context.startService(new Intent(context, XGPushService.class));
		MobclickAgent.setDebugMode(false);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);
		AnalyticsConfig.enableEncrypt(true);
		GpsUtils.openGPS(LoadingActivity.this);
		navigateNext();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (intent != null) {
			// An intent with exit set to true finishes this activity and ends the process with
			// System.exit(0); any other new intent runs the version check again.
			boolean isExit = intent.getBooleanExtra("exit", false);
			if (isExit) {
				finish();
				System.exit(0);
			} else {
				navigateNext();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}
}
