package com.torsavel.activity;

import android.view.View;

class ShoppingCloseClickListener implements View.OnClickListener {

	final ShoppingNewActivity shoppingNewActivity;

	ShoppingCloseClickListener(ShoppingNewActivity paramShoppingNewActivity) {
		this.shoppingNewActivity = paramShoppingNewActivity;
	}

	public void onClick(View paramView) {
		// Ends the shopping screen; nothing is saved first.
		this.shoppingNewActivity.finish();
	}
}
