package com.torsavel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener {

	final SplashActivity splashActivity;

	SplashPageChangeListener(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	public void onPageScrollStateChanged(int paramInt) {
	}

	public void onPageScrolled(int paramInt1, float paramFloat,
			int paramInt2) {
	}

	/**
	 * firstPage is true only when moving to a higher index; it must be computed before currentPage
	 * is overwritten.
	 */
	public void onPageSelected(int paramInt) {
		this.splashActivity.selectIndicator(paramInt);
		this.splashActivity.pageCount = paramInt;
		if (this.splashActivity.pageCount > this.splashActivity.currentPage) {
			this.splashActivity.firstPage = true;
		} else {
			this.splashActivity.firstPage = false;
		}
		this.splashActivity.currentPage = paramInt;
		// The skip text is hidden only on index 2; indexes above 2 update just the indicator and
		// fields.
		switch (paramInt) {
		default:
			return;
		case 0:
			this.splashActivity.skipText.setVisibility(View.VISIBLE);
			this.splashActivity.pageOne
					.startAnimation(this.splashActivity.firstPage);
			return;
		case 1:
			this.splashActivity.skipText.setVisibility(View.VISIBLE);
			this.splashActivity.pageTwo
					.startAnimation(this.splashActivity.firstPage);
			return;
		case 2:
			this.splashActivity.skipText.setVisibility(View.GONE);
			this.splashActivity.pageThree
					.startAnimation(this.splashActivity.firstPage);
			return;
		}
	}
}
