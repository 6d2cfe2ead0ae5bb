/*
 * Keeps a started foreground service that checks every 5 seconds whether the app is on top and
 * relaunches it if not. onCreate schedules CheckTask on a Timer; each tick posts a message to
 * CheckHandler, which calls isAppForeground, checkPackage and launchApp on the handler's thread.
 * onStartCommand takes a partial wake lock and shows a foreground notification, and START_STICKY
 * asks the system to recreate the service after it is killed. onDestroy removes the notification,
 * releases the lock and cancels the timer.
 */
package com.torsavel.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.torsavel.R;
import com.torsavel.activity.MainActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 服务检测，主要用来判断APP在后台时还是前台时运行
 * 
 * @文件名：CheckService.java
 */
public class CheckService extends Service {
	private PowerManager.WakeLock wakeLock = null;
	private final Timer timer = new Timer();
	private TimerTask checkTask;
	/**
	 * Built while the service is constructed, so it is bound to the looper of the constructing
	 * thread; this moves each check off the Timer thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CheckHandler(this);

	ActivityManager activityManager = null;

	PackageManager packageManager = null;

	PackageInfo packageInfo = null;

	/**
	 * 显示一个通知在通知栏,防止服务被杀死
	 */
	@SuppressWarnings("deprecation")
	private void showForegroundNotification() {
		// Tapping the notification opens MainActivity; id 1 is the foreground notification id
		// passed to startForeground.
		Notification notification = new Notification(R.drawable.small_icon, getString(R.string.app_name),
				System.currentTimeMillis());
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
		notification.setLatestEventInfo(this, "uploadservice", "正在运行，点击进入程序", contentIntent);
		startForeground(1, notification);
	}

	/**
	 * 判断APP当前是在前台还是在后台
	 */
	final boolean isAppForeground() {
		activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager != null) {
			// Only the front task (the first of the list) counts as foreground, when its top
			// activity's package starts with "com.torsavel".
			final List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
			if (!tasks.isEmpty()) {
				// Any other path returns false: no ActivityManager, or an empty task list.
				return tasks.get(0).topActivity.getPackageName().startsWith("com.torsavel");
			}
		}
		return false;
	}

	/**
	 * 保持Cpu持续运行
	 */
	private void acquireWakeLock() {
		// Does nothing while a lock already exists, so calling it from both onStart and
		// onStartCommand still yields a single lock.
		if (null == wakeLock) {
			PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
			// A partial wake lock keeps the CPU running while the screen may turn off; the tag is
			// the class's canonical name.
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
			// Clearing the field lets a later acquireWakeLock create and take a new lock.
			wakeLock = null;
		}
	}

	/**
	 * 打开在后台运行定时被杀死的APP
	 */
	public void launchApp(String packagename, Context context) {
		final PackageManager packageManager = context.getPackageManager();
		PackageInfo pi = null;
		try {
			pi = packageManager.getPackageInfo(packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Queries the package's MAIN/LAUNCHER activities and starts the first match by explicit
		// component.
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(pi.packageName);

		List<ResolveInfo> apps = packageManager.queryIntentActivities(resolveIntent, 0);

		ResolveInfo ri = apps.iterator().next();
		if (ri != null) {
			String className = ri.activityInfo.name;

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);

			ComponentName cn = new ComponentName(packagename, className);

			intent.setComponent(cn);
			// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context
			// such as the application context passed in here.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * 判断APP是否安装过
	 */
	public boolean checkPackage() {
		// Returns true only when getPackageInfo succeeds; NameNotFoundException leaves it false.
		// The lookups are kept in the packageManager and packageInfo fields.
		boolean installed = false;
		packageManager = getPackageManager();
		try {
			packageInfo = packageManager.getPackageInfo("com.torsavel", 0);
			if (packageInfo != null) {
				installed = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return installed;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		checkTask = new CheckTask(this);
		// First check runs immediately (delay 0), then every 5000 ms on the Timer's thread.
		timer.schedule(checkTask, 0, 5 * 1000);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		stopForeground(true);
		releaseWakeLock();
		try {
			if (checkTask != null) {
				checkTask.cancel();
			}
			if (timer != null) {
				timer.cancel();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		acquireWakeLock();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		acquireWakeLock();
		showForegroundNotification();
		// START_STICKY makes the system recreate the service after it is killed, calling
		// onStartCommand again, possibly with a null intent.
		return START_STICKY;
	}

}
