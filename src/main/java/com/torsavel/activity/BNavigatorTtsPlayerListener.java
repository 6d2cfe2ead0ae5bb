/*
 * Connects the Baidu navigation SDK's speech callbacks to its built-in BNTTSPlayer by forwarding
 * the state query and text playback with their return values.
 */
package com.torsavel.activity;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

/**
 * 使用内置TTS播放。
 */
class BNavigatorTtsPlayerListener implements IBNTTSPlayerListener {
	final BNavigatorActivity bNavigatorActivity;

	BNavigatorTtsPlayerListener(BNavigatorActivity bNavigatorActivity) {
		this.bNavigatorActivity = bNavigatorActivity;
	}

	public int getTTSState() {
		return BNTTSPlayer.getTTSState();
	}

	/**
	 * Both call callbacks are empty, so nothing is paused or resumed around phone calls.
	 */
	public void phoneCalling() {

	}

	public void phoneHangUp() {

	}

	public int playTTSText(String text, int arg) {
		return BNTTSPlayer.playTTSText(text, arg);
	}
}
