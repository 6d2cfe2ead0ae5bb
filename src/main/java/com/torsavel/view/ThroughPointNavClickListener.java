/*
 * Starts navigation to ThroughPointView's naviPoint through its listener when a point exists;
 * otherwise it shows a short toast using the context passed in.
 */
package com.torsavel.view;

import android.content.Context;
import android.view.View;

import com.torsavel.util.ToastUtils;

class ThroughPointNavClickListener implements View.OnClickListener {
	final ThroughPointView pointView;

	ThroughPointNavClickListener(ThroughPointView pointView,
			Context context) {
		this.pointView = pointView;
		this.context = context;
	}

	private final Context context;

	@Override
	public void onClick(View view) {
		if (this.pointView.naviPoint != null) {
			this.pointView.listener.startGuide(this.pointView.naviPoint);
			return;
		}
		ToastUtils.showShortToast(this.context, "该地点无法导航");
	}
}
