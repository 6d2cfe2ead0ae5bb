package com.torsavel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.torsavel.R;

/**
 * Bottom sheet with take-photo, pick-photo and cancel buttons, all sharing one listener that must
 * tell them apart by view id.
 */
public class BottomMenuDialog extends Dialog {
	Context context;
	private View.OnClickListener listener;

	/**
	 * This constructor leaves the listener null, so the buttons do nothing.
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
		// 80 is Gravity.BOTTOM. The -1, -2 below are MATCH_PARENT width and WRAP_CONTENT height.
		window.setGravity(80);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		setContentView(R.layout.take_photo_layout);
		window.setLayout(-1, -2);
		Button mPhotoBtn = (Button) window.findViewById(R.id.btn_take_photo);
		mPhotoBtn.setOnClickListener(listener);
		mPhotoBtn = (Button) window.findViewById(R.id.btn_pick_photo);
		mPhotoBtn.setOnClickListener(listener);
		mPhotoBtn = (Button) window.findViewById(R.id.btn_cancel);
		mPhotoBtn.setOnClickListener(listener);
	}
}
