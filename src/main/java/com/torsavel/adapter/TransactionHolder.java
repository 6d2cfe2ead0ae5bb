/*
 * Caches the type, amount and time views of one item_trans_lv row for TransactionAdapter to
 * rebind.
 */
package com.torsavel.adapter;

import android.widget.TextView;

class TransactionHolder {

	TextView typeView; // 交易类型
	TextView amountView; //交易金额
	TextView timeView; //交易时间
	
	final TransactionAdapter adapter;

	TransactionHolder(TransactionAdapter adapter) {
		this.adapter=adapter;
	}

}
