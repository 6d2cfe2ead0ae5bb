package com.torsavel.view;

import java.util.TimerTask;

class GalleryTimerTask extends TimerTask {
	final MyAdGallery gallery;

	GalleryTimerTask(MyAdGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		// Runs on the Timer thread and hands off to the handler, so the gallery is moved on the
		// handler's thread.
		this.gallery.autoScrollHandler
				.sendMessage(this.gallery.autoScrollHandler.obtainMessage(1));
	}
}
