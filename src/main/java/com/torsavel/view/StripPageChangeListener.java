/*
 * Keeps PagerSlidingTabStrip in step with its ViewPager by updating the strip's position fields
 * and scroll. It then forwards each event to delegatePageListener when one is set.
 */
package com.torsavel.view;

import android.support.v4.view.ViewPager;

class StripPageChangeListener implements ViewPager.OnPageChangeListener {
	final PagerSlidingTabStrip strip;

	StripPageChangeListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// State 0 is SCROLL_STATE_IDLE, so when scrolling stops the strip snaps to the current tab
		// with no offset.
		if (state == 0) {
			this.strip.scrollToChild(this.strip.pager.getCurrentItem(),
					0);
		}
		if (this.strip.delegatePageListener != null)
			this.strip.delegatePageListener.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		this.strip.currentPosition = position;
		this.strip.currentPositionOffset = positionOffset;
		// The pixel offset is the fraction times the current tab's width; for example, 0.5 across
		// a 200 px tab scrolls 100 px.
		this.strip.scrollToChild(position, (int) (positionOffset * this.strip.tabsContainer
				.getChildAt(position).getWidth()));
		this.strip.invalidate();
		if (this.strip.delegatePageListener != null)
			this.strip.delegatePageListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		this.strip.selectedPosition = position;
		this.strip.updateTabStyles();
		if (this.strip.delegatePageListener != null)
			this.strip.delegatePageListener.onPageSelected(position);
	}
}
