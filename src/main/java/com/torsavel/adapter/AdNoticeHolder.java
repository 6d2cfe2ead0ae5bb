/*
 * Holds a notice row's text view so recycled rows skip findViewById.
 */
package com.torsavel.adapter;

import android.widget.TextView;

//公告
class AdNoticeHolder {
	TextView contentView;
}
