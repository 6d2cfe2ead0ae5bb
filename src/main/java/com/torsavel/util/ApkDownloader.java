/*
 * execute starts a new thread that runs run, which copies the bytes to the file in 8 KB blocks and
 * then posts the installer intent to the main looper. Any exception is only printed, and then no
 * installer opens.
 */
package com.torsavel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the new version's APK off the main thread into the app's files dir, under the name
 * the URL ends with, then opens the installer on it.
 */
public class ApkDownloader implements Runnable {

	private final Context context;
	private final String url;

	/**
	 * The title and description name the download for the user; the callers' toasts already do.
	 */
	public ApkDownloader(Context context, String url, String title, String description) {
		// The application context can be held by the download thread without keeping an activity
		// alive; starting an activity from it needs NEW_TASK, which is set below.
		this.context = context.getApplicationContext();
		this.url = url;
	}

	public void execute() {
		new Thread(this).start();
	}

	@Override
	public void run() {
		try {
			// E.g. a URL ending in /app.apk writes files/app.apk; a file already there under that
			// name is overwritten.
			final File file = new File(context.getFilesDir(), Uri.parse(url).getLastPathSegment());
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
