package com.torsavel.activity;

import android.os.Message;
import android.view.animation.Animation;

class UnloginAnimationEndMessageListener implements Animation.AnimationListener {
	final UnloginActivity unloginActivity;

	UnloginAnimationEndMessageListener(UnloginActivity unloginActivity) {
		this.unloginActivity = unloginActivity;
	}

	/**
	 * The flag is set before message 204 is sent, so the handler already sees it as true when it
	 * handles the message.
	 */
	public void onAnimationEnd(Animation paramAnimation) {
		this.unloginActivity.animationFinished = true;
		Message localMessage1 = this.unloginActivity.unloginHandler
				.obtainMessage();
		localMessage1.what = 204;
		this.unloginActivity.unloginHandler.sendMessage(localMessage1);
	}

	public void onAnimationRepeat(Animation paramAnimation) {
	}

	public void onAnimationStart(Animation paramAnimation) {
	}
}
