/*
 * Sends the good stored as the clicked view's tag to ShoppingNewActivity.openScoreExchange; a view
 * with no tag does nothing.
 */
package com.torsavel.activity;

import android.view.View;

import com.melvibex.bean.Response_GrabShopListBycClass_Good;

/**
 * Passes the good held as the clicked view's tag to openScoreExchange; views without a tag do
 * nothing.
 */
class ShoppingGoodScoreExchangeClickListener implements View.OnClickListener {
	final ShoppingNewActivity shoppingNewActivity;

	ShoppingGoodScoreExchangeClickListener(
			ShoppingNewActivity shoppingNewActivity) {
		this.shoppingNewActivity = shoppingNewActivity;
	}

	public void onClick(View v) {
		// The cast throws ClassCastException for any other tag type, so set this listener only on
		// views tagged with a good.
		Response_GrabShopListBycClass_Good good = (Response_GrabShopListBycClass_Good) v
				.getTag();
		if (good != null)
			this.shoppingNewActivity.openScoreExchange(good);
	}
}
