/*
 * Implements the speech synthesizer's listener with empty callbacks, so progress, pause, resume,
 * events and completion are all ignored.
 */
package com.torsavel.activity;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

class SpeechSynthesizerListener implements SynthesizerListener {

	final MainActivity activity;

	SpeechSynthesizerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBufferProgress(int progress, int beginPos, int endPos,
			String info) {

	}

	/**
	 * Any error passed on completion is dropped here, so failed speech is never reported.
	 */
	@Override
	public void onCompleted(SpeechError error) {
	}

	@Override
	public void onEvent(int eventType, int firstArg, int secondArg, Bundle extras) {

	}

	@Override
	public void onSpeakBegin() {
	}

	@Override
	public void onSpeakPaused() {
	}

	@Override
	public void onSpeakProgress(int progress, int beginPos, int endPos) {
	}

	@Override
	public void onSpeakResumed() {

	}

}
