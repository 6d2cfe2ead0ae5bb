/*
 * Shows a bitmap in an AlertDialog that opens on construction and closes on an outside touch.
 * show, dismiss and isShowing pass straight through to that dialog.
 */
package com.torsavel.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsavel.R;
import com.torsavel.util.ScreenUtils;

public class ImageDialog {
	private Dialog dialog;

	public ImageDialog(Context context, Bitmap bm) {
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.photo_dialog);
		ImageView photoView = ((ImageView) window
				.findViewById(R.id.photo_dialog_photo));
		// The image is a square two-thirds of the screen width; for example, a screen 1080 px wide
		// gives 720 x 720.
		int i = ScreenUtils.getScreenWidth(context) * 2 / 3;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				i, i);
		photoView.setLayoutParams(layoutParams);
		photoView.setImageBitmap(bm);
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	public void show() {
		dialog.show();
	}
}
