// Stand-in for Tencent XG push's receiver base: turns this machine's push broadcasts into its
// callbacks. ACTION_PUSH_MESSAGE (extras title, content, custom_content) is a text message;
// ACTION_FEEDBACK carries an int "type": TYPE_REGISTER (extras errorCode, token), TYPE_SHOWED and
// TYPE_CLICKED (title, content, custom_content, and for a click action_type).
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

	public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
	public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
	public static final int TYPE_REGISTER = 1;
	public static final int TYPE_SHOWED = 2;
	public static final int TYPE_CLICKED = 3;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
			onTextMessage(context, new XGPushTextMessage(intent));
		} else if (ACTION_FEEDBACK.equals(intent.getAction())) {
			// Unregister and tag results never reach their callbacks here, unlike XG push, which
			// calls them after unregisterPush, setTag and deleteTag.
			switch (intent.getIntExtra("type", 0)) {
			case TYPE_REGISTER:
				onRegisterResult(context, intent.getIntExtra("errorCode", 0), new XGPushRegisterResult(intent.getStringExtra("token")));
				break;
			case TYPE_SHOWED:
				onNotifactionShowedResult(context, new XGPushShowedResult(intent));
				break;
			case TYPE_CLICKED:
				onNotifactionClickedResult(context, new XGPushClickedResult(intent));
				break;
			}
		}
	}

	public abstract void onTextMessage(Context context, XGPushTextMessage message);

	public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);

	public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

	public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

	public abstract void onUnregisterResult(Context context, int errorCode);

	public abstract void onSetTagResult(Context context, int errorCode, String tag);

	public abstract void onDeleteTagResult(Context context, int errorCode, String tag);
}
