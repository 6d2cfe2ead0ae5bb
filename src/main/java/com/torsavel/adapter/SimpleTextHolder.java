/*
 * Caches the single TextView of a SimpleTextAdapter row.
 */
package com.torsavel.adapter;

import android.widget.TextView;

class SimpleTextHolder {
	
	TextView textView;
	
	final SimpleTextAdapter adapter;

	SimpleTextHolder(SimpleTextAdapter adapter) {
		this.adapter=adapter;
	}

}
