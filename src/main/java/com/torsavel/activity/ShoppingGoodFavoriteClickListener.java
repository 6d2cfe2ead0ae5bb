package com.torsavel.activity;

import android.view.View;

import com.melvibex.bean.Response_GrabShopListBycClass_Good;

/**
 * Passes the good held as the clicked view's tag to getFavoriteCode; views without a tag do
 * nothing.
 */
class ShoppingGoodFavoriteClickListener implements View.OnClickListener {
	final ShoppingNewActivity shoppingNewActivity;

	ShoppingGoodFavoriteClickListener(
			ShoppingNewActivity paramShoppingNewActivity) {
		this.shoppingNewActivity = paramShoppingNewActivity;
	}

	public void onClick(View paramView) {
		Response_GrabShopListBycClass_Good good = (Response_GrabShopListBycClass_Good) paramView
				.getTag();
		if (good != null)
			this.shoppingNewActivity.getFavoriteCode(good);
	}
}
