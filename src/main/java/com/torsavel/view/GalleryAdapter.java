/*
 * Adapter that makes ScreenAdGallery appear endless by reusing its item views in a cycle.
 */
package com.torsavel.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class GalleryAdapter extends BaseAdapter {
	final ScreenAdGallery gallery;

	GalleryAdapter(ScreenAdGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public int getCount() {
		// With fewer than two views there is nothing to cycle, so the real count is returned;
		// otherwise Integer.MAX_VALUE positions are reported.
		if (this.gallery.itemViews.size() < 2)
			return this.gallery.itemViews.size();
		return 2147483647;
	}

	@Override
	public Object getItem(int position) {
		return this.gallery.itemViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The position wraps modulo the view count; for example, position 7 with 3 views shows
		// view 1.
		return this.gallery.itemViews.get(position
				% this.gallery.itemViews.size());
	}
}
