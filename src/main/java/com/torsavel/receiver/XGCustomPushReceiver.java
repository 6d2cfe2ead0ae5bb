/*
 * Receives callbacks from the Tencent XG push SDK and turns some of them into app broadcasts. When
 * a notification is shown, its custom content is parsed as a CustomMessage, and types "3" and "14"
 * are relayed as broadcasts only when AppManager.isNeedLogin returns false. A successful
 * registration stores the push token through UserPreferences and, when App is not logged in,
 * broadcasts "token". Text messages only log a "type" field read from their JSON custom content.
 */
package com.torsavel.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.torsavel.application.App;
import com.torsavel.fragment.CustomMessage;
import com.torsavel.util.AppManager;
import com.torsavel.util.UserPreferences;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送消息接收器
 * 
 * @文件名：XGCustomPushReceiver.java
 */
public class XGCustomPushReceiver extends XGPushBaseReceiver {
	/**
	 * Shared Gson instance that deserializes notification custom content in
	 * onNotifactionShowedResult.
	 */
	private Gson gson = new Gson();

	/**
	 * 收到消息
	 */
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		// 获取自定义key-value
		if (context == null || message == null) {
			return;
		}
		String text = "接收消息：" + message.toString();
		String customContentString = message.getCustomContent();
		// Custom content is expected to be a JSON object string; null or empty content skips
		// parsing, and malformed JSON is caught and printed so it never escapes the callback.
		if (customContentString != null && customContentString.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContentString);
				// isNull is true both for a missing key and for JSON null, so getString runs only
				// when a value exists; for example {"type":"3"} logs "type----------3".
				if (!obj.isNull("type")) {
					String type = obj.getString("type");
					LogUtils.e("type----------" + type);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	// 通知展示
	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult showedResult) {
		String customContent = showedResult.getCustomContent();
		if (!TextUtils.isEmpty(customContent)) {
			// Only the type and content fields are read: type "3" sends the UPDATE broadcast with
			// no extras, type "14" sends "broadcast", and a null or any other type sends nothing.
			CustomMessage baby = gson.fromJson(customContent, CustomMessage.class);
			if (baby != null) {
				String type = baby.getType();
				if (type != null && type.equals("3")) {
					if (!AppManager.getAppManager().isNeedLogin(context)) {
						Intent intent = new Intent("com.torsavel.activity.UPDATE");
						context.sendBroadcast(intent);
					}
				} else if (type != null && type.equals("14")) {
					if (!AppManager.getAppManager().isNeedLogin(context)) {
						Intent intent = new Intent("broadcast");
						String content = baby.getContent();
						// The "content" extra is left out entirely, not set to an empty string,
						// when content is null or empty.
						if (!TextUtils.isEmpty(content)) {
							intent.putExtra("content", content);
						}
						context.sendBroadcast(intent);
					}
				}
			}
		}
	}

	// 通知点击回调
	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		if (message.getActionType() != 0) {
			message.getActionType();
		}

	}

	// 反注册回调
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
	}

	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
		// A failed registration (a non-zero error code) keeps the stored token.
		if (errorCode != 0)
			return;
		// 获取token
		UserPreferences.setToken(context, message.getToken());
		// The token is stored on every successful registration, but the "token" broadcast is sent
		// only while not logged in.
		if (!App.getInstance().loggedIn) {
			// The broadcast carries no extras; the new token is available only through
			// UserPreferences, which setToken has already updated.
			Intent intent = new Intent("token");
			context.sendBroadcast(intent);
		}
	}

	@Override
	public void onSetTagResult(Context arg0, int arg1, String arg2) {
	}

	@Override
	public void onDeleteTagResult(Context arg0, int arg1, String arg2) {
	}
}
