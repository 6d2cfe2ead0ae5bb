/*
 * Runs on each check message that CheckTask posts: when CheckService reports the app is not on top
 * and its package is installed, it starts the app's launcher activity, printing any exception
 * instead of throwing.
 */
package com.torsavel.service;

import android.os.Handler;
import android.os.Message;

/**
 * 定时检测APP是否在前台，不在前台时重新打开APP的Handler
 * 
 * @文件名：CheckHandler.java
 */
class CheckHandler extends Handler {

	final CheckService service;

	CheckHandler(CheckService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (service.isAppForeground()) {

			} else {
				if (service.checkPackage()) {
					service.launchApp("com.torsavel", service.getApplicationContext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
