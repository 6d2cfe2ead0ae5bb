// Stand-in for Tencent XG push's XGPushShowedResult: read from a FEEDBACK broadcast.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult {

	private final String customContent;

	XGPushShowedResult(Intent intent) {
		customContent = intent.getStringExtra("custom_content");
	}

	public String getCustomContent() {
		return customContent;
	}
}
