/*
 * One static timestamp serves every caller, so any accepted click blocks all others for a second;
 * blocked clicks don't extend that second.
 */
package com.torsavel.util;

public class ClickUtils {

	private static long lastClickTime;

	/**
	 * True for a click within one second of the last one that passed.
	 */
	public static boolean isFastDoubleClick() {
		long now = System.currentTimeMillis();
		if (now - lastClickTime < 1000) {
			return true;
		}
		lastClickTime = now;
		return false;
	}
}
