/*
 * Opens HisGoodsListActivity with no extras, building the intent from the base context but
 * starting it from the shopping activity.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

class ShoppingHisGoodsClickListener implements View.OnClickListener {

	final ShoppingNewActivity shoppingNewActivity;

	ShoppingHisGoodsClickListener(ShoppingNewActivity shoppingNewActivity) {
		this.shoppingNewActivity = shoppingNewActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.shoppingNewActivity.getBaseContext(),
				HisGoodsListActivity.class);
		this.shoppingNewActivity.startActivity(intent);
	}
}
