/*
 * After a layout pass, stores the measured height of the XListView header content, then
 * unregisters itself so this happens only once.
 */
package com.torsavel.view;

import android.view.ViewTreeObserver;

class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;

	HeaderHeightListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		this.listView.headerViewHeight = this.listView.headerViewContent.getHeight();
		ViewTreeObserver observer = this.listView.getViewTreeObserver();
		observer.removeGlobalOnLayoutListener(this);
	}
}
