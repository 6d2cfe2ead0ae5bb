/*
 * Starts navigation to the dialog's naviPoint through its GuideListener, or shows a short toast
 * when no naviPoint was built.
 */
package com.torsavel.view;

import android.view.View;

import com.torsavel.util.ToastUtils;

class NavClickListener implements View.OnClickListener {
	final OrderDetailDialog dialog;

	NavClickListener(OrderDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (this.dialog.naviPoint != null) {
			this.dialog.navigationCallback.startGuide(this.dialog.naviPoint);
			return;
		}
		ToastUtils.showShortToast(this.dialog.context, "该地点无法导航");
	}
}
