package com.torsavel.view;

/**
 * Implemented by the list's owner to handle load-more and refresh requests.
 */
public abstract interface XListViewListener {
	public abstract void onLoadMore();

	public abstract void onRefresh();
}
