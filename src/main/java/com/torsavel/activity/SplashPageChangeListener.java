/*
 * Drives the splash pager. On each page selection it updates the indicator, records the direction
 * of travel and starts that page's animation, hiding the skip text only on the third page.
 */
package com.torsavel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener {

	final SplashActivity splashActivity;

	SplashPageChangeListener(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	/**
	 * movingForward is true only when moving to a higher index; it must be computed before currentPage
	 * is overwritten.
	 */
	public void onPageSelected(int position) {
		this.splashActivity.selectIndicator(position);
		this.splashActivity.selectedPage = position;
		// Moving from page 1 to page 2 sets movingForward true; going back from 2 to 1 sets it
		// false, and the animation receives that flag.
		if (this.splashActivity.selectedPage > this.splashActivity.currentPage) {
			this.splashActivity.movingForward = true;
		} else {
			this.splashActivity.movingForward = false;
		}
		this.splashActivity.currentPage = position;
		switch (position) {
		// Positions outside 0 to 2 still update the indicator and direction fields, but start no
		// animation and leave the skip text unchanged.
		default:
			return;
		case 0:
			this.splashActivity.skipText.setVisibility(View.VISIBLE);
			this.splashActivity.pageOne
					.startAnimation(this.splashActivity.movingForward);
			return;
		case 1:
			this.splashActivity.skipText.setVisibility(View.VISIBLE);
			this.splashActivity.pageTwo
					.startAnimation(this.splashActivity.movingForward);
			return;
		case 2:
			this.splashActivity.skipText.setVisibility(View.GONE);
			this.splashActivity.pageThree
					.startAnimation(this.splashActivity.movingForward);
			return;
		}
	}
}
