/*
 * Keeps a points record row's time, description and score views.
 */
package com.torsavel.adapter;

import android.widget.TextView;

class ScoreRecordHolder {
	TextView timeView;
	TextView descView;
	TextView scoreView;
}
