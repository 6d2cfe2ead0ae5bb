/*
 * Switches the strip's pager to the page index given when this listener was built, with one
 * listener per tab.
 */
package com.torsavel.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final PagerSlidingTabStrip strip;

	TabClickListener(PagerSlidingTabStrip strip,
			int index) {
		this.strip = strip;
		this.index = index;
	}

	private final int index;

	@Override
	public void onClick(View view) {
		this.strip.pager.setCurrentItem(this.index);
	}
}
