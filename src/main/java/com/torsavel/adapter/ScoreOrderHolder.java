/*
 * Caches the product image and text views of a redeemed-order row.
 */
package com.torsavel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ScoreOrderHolder {
	ImageView productImage;// 产品图片
	TextView productNameView;// 产品名称
	TextView scoreView;// 消耗的积分
	TextView exchangeNumView;// 兑换数量
	TextView buyTimeView;// 购买时间
}
