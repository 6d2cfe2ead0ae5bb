/*
 * Timer task that, on every tick, posts message 1 to the gallery's scroll handler. The scroll then
 * runs on the handler's thread instead of the timer thread.
 */
package com.torsavel.view;

import java.util.TimerTask;

 /** 
 * 自动滚动的定时器计划任务 
 */  
class AutoScrollTask extends TimerTask {  
	final ScreenAdGallery gallery;
	AutoScrollTask(ScreenAdGallery gallery){
		this.gallery = gallery;
	}
    @Override  
    public void run() {  
    	gallery.scrollHandler.sendMessage(gallery.scrollHandler.obtainMessage(1));  
    }  
}
