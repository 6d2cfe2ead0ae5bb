package com.torsavel.view;

import android.view.View;
import android.widget.AbsListView;

/**
 * Standard list scroll callbacks plus onXScrolling, which receives the scrolling view.
 */
public abstract interface XScrollListener extends AbsListView.OnScrollListener {
	public abstract void onXScrolling(View view);
}
