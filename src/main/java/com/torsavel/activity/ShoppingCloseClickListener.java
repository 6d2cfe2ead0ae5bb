/*
 * Finishes the shopping activity when its close view is clicked.
 */
package com.torsavel.activity;

import android.view.View;

class ShoppingCloseClickListener implements View.OnClickListener {

	final ShoppingNewActivity shoppingNewActivity;

	ShoppingCloseClickListener(ShoppingNewActivity shoppingNewActivity) {
		this.shoppingNewActivity = shoppingNewActivity;
	}

	public void onClick(View v) {
		this.shoppingNewActivity.finish();
	}
}
