/*
 * Builds a scale whose factors are relative to the view's own size, so e.g. 0 to 1 on both axes
 * grows the view out of its centre.
 */
package com.torsavel.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AnimUtils {

	/**
	 * A scale about the view's centre over the given milliseconds.
	 */
	public static Animation scaleAnimation(float fromX, float toX, float fromY, float toY,
			long duration) {
		ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(duration);
		return animation;
	}
}
