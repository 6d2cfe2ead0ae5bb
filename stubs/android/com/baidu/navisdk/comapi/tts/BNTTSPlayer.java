// Stand-in for Baidu navigation's built-in TTS player: silent here, always idle.
package com.baidu.navisdk.comapi.tts;

public class BNTTSPlayer {

	public static void initPlayer() {
	}

	public static int getTTSState() {
		return 0;
	}

	public static int playTTSText(String text, int arg) {
		return 0;
	}
}
