/*
 * Caches the views of a receiver row so ReceiverAdapter can rebind recycled rows.
 */
package com.torsavel.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ReceiverViewHolder {
	TextView addressView;// 收货地址
	TextView nameView;// 收货人姓名
	TextView phoneView;// 收货人电话
	LinearLayout callLayout;// 拨打电话
	LinearLayout addressLayout;// 地址
}
