/*
 * Caches the views of one item_detail row, so OrderDetailAdapter.getView can rebind a recycled row
 * without looking its views up again.
 */
package com.torsavel.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class DetailHolder {

	TextView addressView;
	TextView nameView;
	TextView phoneView;
	LinearLayout callLayout;

	LinearLayout receiversLayout;

	final OrderDetailAdapter adapter;

	public DetailHolder(OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}

}
