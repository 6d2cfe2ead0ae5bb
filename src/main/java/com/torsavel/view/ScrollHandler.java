/*
 * Handler that moves the gallery one item forward for every message it receives, whatever the
 * message code, by passing a small scroll and then a right D-pad press.
 */
package com.torsavel.view;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

/**
 * 画廊项目自动滚动的消息处理器
 */
 class ScrollHandler extends Handler {
	final ScreenAdGallery gallery;
	ScrollHandler(ScreenAdGallery gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 自动切换到下一项
		gallery.onScroll(null, null, 1, 0);
		gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}
}
