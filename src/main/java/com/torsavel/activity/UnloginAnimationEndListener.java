/*
 * Chains UnloginActivity's animations: when this animation ends, the activity's scale animation
 * starts; start and repeat callbacks do nothing.
 */
package com.torsavel.activity;

import android.view.animation.Animation;

class UnloginAnimationEndListener implements Animation.AnimationListener {

	final UnloginActivity unloginActivity;

	UnloginAnimationEndListener(UnloginActivity unloginActivity) {
		this.unloginActivity = unloginActivity;
	}

	public void onAnimationEnd(Animation animation) {
		unloginActivity.startScaleAnimation();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
