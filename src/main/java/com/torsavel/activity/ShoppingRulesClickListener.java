/*
 * Opens BaseWebViewActivity from the shopping screen, passing the title "规则" and a fixed page
 * address as the "title" and "url" extras.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

class ShoppingRulesClickListener implements View.OnClickListener {

	final ShoppingNewActivity shoppingNewActivity;

	ShoppingRulesClickListener(ShoppingNewActivity shoppingNewActivity) {
		this.shoppingNewActivity = shoppingNewActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.shoppingNewActivity.getBaseContext(),
				BaseWebViewActivity.class);
		intent.putExtra("title", "规则");
		intent.putExtra("url", "http://app.api.delivery.example/driver.html");
		this.shoppingNewActivity.startActivity(intent);
	}
}
