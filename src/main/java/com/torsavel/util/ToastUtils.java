/*
 * imageId is static, so one setImage call changes every later toast from any screen; it stays 0
 * until set, which gives the plain toast.
 */
package com.torsavel.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts with an image beside the text: the image last given to setImage, until another is set.
 */
public class ToastUtils {

	private static int imageId;

	public static void setImage(Context context, int drawableId) {
		imageId = drawableId;
	}

	public static void showShortToast(Context context, String text) {
		show(context, text, Toast.LENGTH_SHORT);
	}

	public static void showLongToast(Context context, String text) {
		show(context, text, Toast.LENGTH_LONG);
	}

	private static void show(Context context, String text, int duration) {
		Toast toast = Toast.makeText(context, text, duration);
		if (imageId != 0) {
			LinearLayout layout = new LinearLayout(context);
			layout.setGravity(Gravity.CENTER_VERTICAL);
			ImageView image = new ImageView(context);
			image.setImageResource(imageId);
			TextView textView = new TextView(context);
			textView.setText(text);
			layout.addView(image);
			layout.addView(textView);
			// The custom view replaces the one makeText built, so the text is set again on the new
			// TextView, and the default toast background is not carried over.
			toast.setView(layout);
		}
		toast.show();
	}
}
