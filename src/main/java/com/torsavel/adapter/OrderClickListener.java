/*
 * Turns a tap on an order row's distance button into a Handler message whose obj is the button's
 * tag, the row position set by OrderAdapter.
 */
package com.torsavel.adapter;

import android.os.Message;
import android.view.View;

class OrderClickListener implements View.OnClickListener {

	final OrderAdapter adapter;

	OrderClickListener(OrderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// 想要Activity操作控件的位置
		Message msg = adapter.handler.obtainMessage();
		msg.obj = v.getTag();
		adapter.handler.sendMessage(msg);
	}

}
