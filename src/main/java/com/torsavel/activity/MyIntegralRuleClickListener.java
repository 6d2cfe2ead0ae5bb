/*
 * On click, starts BaseWebViewActivity with a fixed rules page address and the 积分规则 title in the
 * url and title extras; the intent is built on MyIntegral's base context and started from the
 * activity.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

/**
 * MyIntegral's twin of IntegralRuleClickListener: opens the points rules page.
 */
class MyIntegralRuleClickListener implements View.OnClickListener {

	final MyIntegral activity;

	MyIntegralRuleClickListener(MyIntegral activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getBaseContext(), BaseWebViewActivity.class);
		intent.putExtra("title", "积分规则");
		intent.putExtra("url", "http://app.api.logistics.example/driver.html");
		activity.startActivity(intent);
	}
}
