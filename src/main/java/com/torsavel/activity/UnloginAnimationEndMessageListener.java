/*
 * When an animation ends, sets UnloginActivity's animationFinished flag and then sends message 204
 * to its unloginHandler. Setting the flag first means the handler already sees it true when it
 * processes 204.
 */
package com.torsavel.activity;

import android.os.Message;
import android.view.animation.Animation;

class UnloginAnimationEndMessageListener implements Animation.AnimationListener {
	final UnloginActivity unloginActivity;

	UnloginAnimationEndMessageListener(UnloginActivity unloginActivity) {
		this.unloginActivity = unloginActivity;
	}

	public void onAnimationEnd(Animation animation) {
		this.unloginActivity.animationFinished = true;
		Message message = this.unloginActivity.unloginHandler
				.obtainMessage();
		message.what = 204;
		this.unloginActivity.unloginHandler.sendMessage(message);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
