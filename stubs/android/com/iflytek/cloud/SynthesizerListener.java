// Stand-in for iFlytek's SynthesizerListener.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {

	void onBufferProgress(int progress, int beginPos, int endPos, String info);

	void onCompleted(SpeechError error);

	void onEvent(int eventType, int firstArg, int secondArg, Bundle extras);

	void onSpeakBegin();

	void onSpeakPaused();

	void onSpeakProgress(int progress, int beginPos, int endPos);

	void onSpeakResumed();
}
