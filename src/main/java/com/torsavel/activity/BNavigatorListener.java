/*
 * Finishes BNavigatorActivity when the route guide reports the end-of-guidance page jump; every
 * other jump timing leaves the page open.
 */
package com.torsavel.activity;

import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

/**
 * Closes the navigation page when guidance ends.
 */
class BNavigatorListener implements IBNavigatorListener {

	final BNavigatorActivity activity;

	BNavigatorListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageJump(int jumpTiming, Object arg) {
		if (jumpTiming == PAGE_JUMP_WHEN_GUIDE_END) {
			activity.finish();
		}
	}
}
