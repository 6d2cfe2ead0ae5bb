/*
 * Keeps a recruit row's title view for reuse by TitleAdapter.
 */
package com.torsavel.adapter;

import android.widget.TextView;

class TitleHolder {
	TextView titleView;// 招募标题
}
