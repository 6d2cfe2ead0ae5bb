// Stand-in for Baidu map's RoutePlanSearch (a map service): the app makes and frees one, no more.
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void destroy() {
	}
}
