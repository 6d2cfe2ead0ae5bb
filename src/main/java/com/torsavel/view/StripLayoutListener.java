/*
 * Runs once after the tab strip's first layout: it unregisters itself, copies the pager's current
 * page into currentPosition and scrolls to that tab once tab widths are known.
 */
package com.torsavel.view;

import android.view.ViewTreeObserver;

class StripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PagerSlidingTabStrip strip;

	StripLayoutListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	@Override
	public void onGlobalLayout() {
		this.strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		this.strip.currentPosition = this.strip.pager.getCurrentItem();
		PagerSlidingTabStrip tabStrip = this.strip;
		tabStrip
				.scrollToChild(tabStrip.currentPosition, 0);
	}
}
