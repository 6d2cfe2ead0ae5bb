/*
 * Timer task that posts a what = 1 message to CheckService's handler on every run, handing the
 * foreground check to the handler's thread.
 */
package com.torsavel.service;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时向CheckHandler发送检测消息的任务
 * 
 * @文件名：CheckTask.java
 */
class CheckTask extends TimerTask {
	final CheckService service;

	CheckTask(CheckService service) {
		this.service = service;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		service.handler.sendMessage(message);
	}
}
