/*
 * Wraps an AlertDialog that holds a title, a message and yes and no buttons. It is shown as soon
 * as it is built and does not close on an outside touch. Callers set the message, the button texts
 * and the listeners after construction. The buttons do nothing until setPositiveButton or
 * setNegativeButton gives them a listener.
 */
package com.torsavel.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torsavel.R;

public class ConfirmDialog {
	
	private Dialog dialog;
	private TextView titleView;
	private TextView contentView;
	private Button yesButton;
	private Button noButton;

	public ConfirmDialog(Context context, String title) {
		dialog = new AlertDialog.Builder(context).create();
		// The dialog is shown before its window content is replaced, so the custom layout is the
		// one displayed.
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);		
		Window window = dialog.getWindow();
		window.setContentView(R.layout.confirm_dialog);
		titleView = ((TextView) window.findViewById(R.id.confirm_title));
		// A null or empty title keeps whatever text the layout defines.
		if (!TextUtils.isEmpty(title))
			titleView.setText(title);
		contentView = ((TextView) window.findViewById(R.id.message));
		yesButton = ((Button) window.findViewById(R.id.btn_ok));
		noButton = ((Button) window.findViewById(R.id.confirm_cancel));
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public void hideTitle() {
		titleView.setVisibility(View.GONE);
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	/**
	 * Replaces the dialog's key listener, the same as setListener.
	 */
	public void set(DialogInterface.OnKeyListener keyListener) {
		dialog.setOnKeyListener(keyListener);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	public void setListener(DialogInterface.OnKeyListener keyListener) {
		dialog.setOnKeyListener(keyListener);
	}

	public void setNegativeButton(View.OnClickListener clickListener) {
		noButton.setOnClickListener(clickListener);
	}

	public void setNo(String text) {
		noButton.setText(text);
	}

	public void setPositiveButton(View.OnClickListener clickListener) {
		yesButton.setOnClickListener(clickListener);
	}

	/**
	 * Takes a string resource id, unlike the String overload below.
	 */
	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setYes(String text) {
		yesButton.setText(text);
	}

	public void show() {
		dialog.show();
	}
}
