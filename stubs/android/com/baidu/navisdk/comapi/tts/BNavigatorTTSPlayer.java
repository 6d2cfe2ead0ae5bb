// Stand-in for Baidu navigation's BNavigatorTTSPlayer: holds the voice the navigator speaks through.
package com.baidu.navisdk.comapi.tts;

public class BNavigatorTTSPlayer {

	private static IBNTTSPlayerListener listener;

	public static void setTTSPlayerListener(IBNTTSPlayerListener ttsListener) {
		listener = ttsListener;
	}
}
