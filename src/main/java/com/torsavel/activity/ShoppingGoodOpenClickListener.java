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
			ShoppingNewActivity shoppingNewActivity) {
		this.shoppingNewActivity = shoppingNewActivity;
	}

	public void onClick(View v) {
		Response_GrabShopListBycClass_Good good = (Response_GrabShopListBycClass_Good) v
				.getTag();
		if (good != null) {
			Intent intent = new Intent();
			intent.setClass(this.shoppingNewActivity, ExchangeGoodActivity.class);
			intent.putExtra("good", good);
			this.shoppingNewActivity.startActivity(intent);
		}
	}
}
