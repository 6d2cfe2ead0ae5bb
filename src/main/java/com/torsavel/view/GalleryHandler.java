/*
 * On each message it scrolls ScreenAdGallery and sends it a right D-pad key press, which moves the
 * gallery forward. GalleryTimerTask posts these messages.
 */
package com.torsavel.view;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

class GalleryHandler extends Handler {
	final ScreenAdGallery gallery;

	GalleryHandler(ScreenAdGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		this.gallery
				.onScroll((MotionEvent) null, (MotionEvent) null, 1.0F, 0.0F);
		this.gallery.onKeyDown(22, null);
	}
}
