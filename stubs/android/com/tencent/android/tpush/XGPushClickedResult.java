// Stand-in for Tencent XG push's XGPushClickedResult: read from a FEEDBACK broadcast.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {

	private final long actionType;

	XGPushClickedResult(Intent intent) {
		actionType = intent.getIntExtra("action_type", 0);
	}

	public long getActionType() {
		return actionType;
	}
}
