// Stand-in for Baidu navigation's IBNTTSPlayerListener: the voice the navigator speaks through.
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {

	int getTTSState();

	void phoneCalling();

	void phoneHangUp();

	int playTTSText(String text, int arg);
}
