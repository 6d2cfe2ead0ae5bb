/*
 * Scroll listener with an extra onXScrolling callback for the view being scrolled.
 */
package com.torsavel.view;

import android.view.View;
import android.widget.AbsListView;

public interface XScrollListener extends AbsListView.OnScrollListener {
	public void onXScrolling(View view);
}
