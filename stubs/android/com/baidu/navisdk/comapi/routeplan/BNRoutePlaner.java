// Stand-in for Baidu navigation's BNRoutePlaner: holds the observer the navigator page sets.
package com.baidu.navisdk.comapi.routeplan;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

public class BNRoutePlaner {

	private static final BNRoutePlaner instance = new BNRoutePlaner();

	public static BNRoutePlaner getInstance() {
		return instance;
	}

	/**
	 * The observer is dropped and never called, unlike Baidu's planner, which reports to it.
	 */
	public void setObserver(RoutePlanObserver observer) {
	}
}
