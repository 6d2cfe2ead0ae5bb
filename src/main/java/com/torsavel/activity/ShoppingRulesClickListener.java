package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

class ShoppingRulesClickListener implements View.OnClickListener {

	final ShoppingNewActivity shoppingNewActivity;

	ShoppingRulesClickListener(ShoppingNewActivity shoppingNewActivity) {
		this.shoppingNewActivity = shoppingNewActivity;
	}

	/**
	 * Opens BaseWebViewActivity with a fixed title and page address passed as the "title" and
	 * "url" extras.
	 */
	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.shoppingNewActivity.getBaseContext(),
				BaseWebViewActivity.class);
		localIntent.putExtra("title", "规则");
		localIntent.putExtra("url", "http://app.api.delivery.example/driver.html");
		this.shoppingNewActivity.startActivity(localIntent);
	}
}
