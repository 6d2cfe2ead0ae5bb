/*
 * Shows a full-width menu dialog at the bottom of the screen with take-photo, pick-photo and
 * cancel buttons. All three buttons go to one shared click listener, which must tell them apart by
 * view id.
 */
package com.torsavel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;

import com.torsavel.R;

public class BottomMenuDialog extends Dialog {
	Context context;
	private View.OnClickListener listener;

	/**
	 * With this constructor the listener stays null, so the three buttons get no click handler.
	 */
	public BottomMenuDialog(Context context) {
		super(context);
		this.context = context;
	}

	public BottomMenuDialog(Context context, int theme,
			View.OnClickListener listener) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		setContentView(R.layout.take_photo_layout);
		// setLayout runs after setContentView, so the window fills the width and its height wraps
		// the menu.
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The same local variable is reused for each of the three buttons, and each one gets the
		// same listener.
		Button mPhotoBtn = (Button) window.findViewById(R.id.btn_take_photo);
		mPhotoBtn.setOnClickListener(listener);
		mPhotoBtn = (Button) window.findViewById(R.id.btn_pick_photo);
		mPhotoBtn.setOnClickListener(listener);
		mPhotoBtn = (Button) window.findViewById(R.id.btn_cancel);
		mPhotoBtn.setOnClickListener(listener);
	}
}
