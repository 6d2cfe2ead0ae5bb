/*
 * Holds the nine views of one item_order_result_lv row, found once when the row is inflated and
 * read by OrderResultAdapter.getView on every rebind, including after recycling.
 */
package com.torsavel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderResultHolder {

	final OrderResultAdapter adapter;

	ImageView typeIcon; //单型标识
	LinearLayout receiversLayout; //接单容器，将接单地址和接收者信息放在一个布局里
	TextView price; //费用
	TextView submitTime; //时间
	TextView senderAddress; //始发地
	TextView receiverAddress; //目的地
	TextView stateText; //订单状态
	TextView typeLabel; //单型文字
	TextView tagView; //预约标记、未接标记
	
	OrderResultHolder(OrderResultAdapter adapter) {
		this.adapter=adapter;
	}

}
