/*
 * Keeps a message row's content and time views for reuse.
 */
package com.torsavel.adapter;

import android.widget.TextView;

class MessageHolder {
	TextView contentView;
	TextView timeView;
}
