// Stand-in for iFlytek's SpeechSynthesizer (speech): keeps each text in spokenTexts, which a test
// can read, and reports it spoken at once.
package com.iflytek.cloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesizer {

	public static final List<String> spokenTexts = new ArrayList<String>();

	public static SpeechSynthesizer createSynthesizer(Context context, Object initListener) {
		return new SpeechSynthesizer();
	}

	public boolean setParameter(String key, String value) {
		return true;
	}

	public int startSpeaking(String text, SynthesizerListener listener) {
		spokenTexts.add(text);
		// iFlytek's synthesizer calls these later, as playback goes, not before startSpeaking
		// returns.
		if (listener != null) {
			listener.onSpeakBegin();
			listener.onCompleted(null);
		}
		return 0;
	}

	public boolean isSpeaking() {
		return false;
	}

	public void stopSpeaking() {
	}
}
