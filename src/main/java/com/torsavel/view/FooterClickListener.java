/*
 * A click on the view this is attached to makes the held XListView start loading more.
 */
package com.torsavel.view;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
	final XListView listView;

	FooterClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View view) {
		this.listView.startLoadMore();
	}
}
