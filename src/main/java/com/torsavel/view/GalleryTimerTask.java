/*
 * Posts message 1 to the gallery's scrollHandler, which hands the scroll from the timer thread to
 * the handler's thread.
 */
package com.torsavel.view;

import java.util.TimerTask;

class GalleryTimerTask extends TimerTask {
	final ScreenAdGallery gallery;

	GalleryTimerTask(ScreenAdGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		this.gallery.scrollHandler
				.sendMessage(this.gallery.scrollHandler.obtainMessage(1));
	}
}
