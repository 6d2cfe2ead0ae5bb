/*
 * Runs Baidu's LocationClient inside a started service, asking for high-accuracy fixes with GPS,
 * address and device direction in bd09ll coordinates every 3000 ms. Fixes go to
 * LocationReceiverListener, which shares shouldSendUpdate with this service so that only one
 * UPDATE broadcast is sent. A partial wake lock is taken in onStart and released in onDestroy
 * after the client is stopped.
 */
package com.torsavel.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务
 * 
 * @文件名：LocationService.java
 */
public class LocationService extends Service {
	private LocationClient locationClient;
	private PowerManager.WakeLock wakeLock = null;

	/**
	 * Starts true and is cleared by the listener after its first broadcast; nothing shown resets
	 * it, so each service instance broadcasts at most once.
	 */
	boolean shouldSendUpdate = true;

	/**
	 * 保持Cpu持续运行
	 */
	private void acquireWakeLock() {
		// Creates and acquires a lock only when none exists, so repeated start requests hold a
		// single lock.
		if (null == wakeLock) {
			PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm
					.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, getClass()
							.getCanonicalName());
			if (null != wakeLock) {
				wakeLock.acquire();
			}
		}
	}

	/**
	 * 释放Cpu控制权
	 */
	private void releaseWakeLock() {
		if (null != wakeLock && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setOpenGps(true);// 是否打开GPS
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(3000);// 设置发起定位请求的间隔时间为3000ms
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(new LocationReceiverListener(
				this));// 注册监听函数
		locationClient.start();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		locationClient.stop();
		releaseWakeLock();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		acquireWakeLock();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId); // runs onStart, which takes the wake lock
		// START_REDELIVER_INTENT makes the system restart a killed service and deliver the last
		// intent again.
		return Service.START_REDELIVER_INTENT;
	}

}
