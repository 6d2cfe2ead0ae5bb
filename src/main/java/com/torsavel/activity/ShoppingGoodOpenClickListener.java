package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

import com.melvibex.bean.Response_GrabShopListBycClass_Good;

/**
 * Opens ExchangeGoodActivity for the good held as the clicked view's tag; a null tag is ignored,
 * and a tag of another type throws ClassCastException.
 */
class ShoppingGoodOpenClickListener implements View.OnClickListener {
	final ShoppingNewActivity shoppingNewActivity;

	ShoppingGoodOpenClickListener(
			ShoppingNewActivity paramShoppingNewActivity) {
		this.shoppingNewActivity = paramShoppingNewActivity;
	}

	public void onClick(View paramView) {
		Response_GrabShopListBycClass_Good good = (Response_GrabShopListBycClass_Good) paramView
				.getTag();
		if (good != null) {
			Intent localIntent = new Intent();
			localIntent.setClass(this.shoppingNewActivity, ExchangeGoodActivity.class);
			localIntent.putExtra("good", good);
			this.shoppingNewActivity.startActivity(localIntent);
		}
	}
}
