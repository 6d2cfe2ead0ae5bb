/*
 * Caches the address view, distance button and state layout of one item_order_lv row, so
 * OrderAdapter can rebind a recycled row.
 */
package com.torsavel.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavel.view.CustomButton;

class OrderHolder {

	TextView addressView;
	CustomButton distanceButton;
	RelativeLayout stateLayout; //状态布局
	
	final OrderAdapter adapter;

	OrderHolder(OrderAdapter adapter) {
		this.adapter=adapter;
	}
	
}
