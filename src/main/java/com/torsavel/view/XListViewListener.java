/*
 * Callbacks that an XListView user implements to load more items and to refresh.
 */
package com.torsavel.view;

public interface XListViewListener {
	public void onLoadMore();

	public void onRefresh();
}
