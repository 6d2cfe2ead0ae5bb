// Stand-in for Tencent XG push's XGPushManager: registers at once with the token made here, tells
// the app's receiver by a FEEDBACK broadcast, then the callback on the main thread.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

	public static void registerPush(Context context) {
		registerPush(context, null);
	}

	public static void registerPush(Context context, final XGIOperateCallback callback) {
		final String token = XGPushConfig.makeToken(context);
		Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName());
		intent.putExtra("type", XGPushBaseReceiver.TYPE_REGISTER).putExtra("errorCode", 0).putExtra("token", token);
		context.sendBroadcast(intent);
		// Never fails here, so onFail goes unused; XG push calls it on failure.
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					callback.onSuccess(token, 0);
				}
			});
		}
	}
}
