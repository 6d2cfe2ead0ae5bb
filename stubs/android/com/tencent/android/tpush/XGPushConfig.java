// Stand-in for Tencent XG push's XGPushConfig: the token is made on this machine (a UUID) at the
// first registration and kept in the "xg_push" preferences; null before that.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushConfig {

	public static String getToken(Context context) {
		return prefs(context).getString("token", null);
	}

	static String makeToken(Context context) {
		String token = getToken(context);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			prefs(context).edit().putString("token", token).commit();
		}
		return token;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
	}
}
