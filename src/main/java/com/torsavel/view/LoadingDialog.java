/*
 * Dialog in the loading_dialog style that shows an optional message. It is not closed by an
 * outside touch, and BackKeyListener consumes the back key.
 */
package com.torsavel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.torsavel.R;

public class LoadingDialog extends Dialog {
	TextView messageView = null;
	private String message;

	public LoadingDialog(Context context) {
		super(context, R.style.loading_dialog);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, R.style.loading_dialog);
	}

	public LoadingDialog(Context context, String message) {
		super(context, R.style.loading_dialog);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_dialog);
		setCanceledOnTouchOutside(false);
		setOnKeyListener(new BackKeyListener(this));
		this.messageView = ((TextView) findViewById(R.id.loading_message));
		if (message != null)
			messageView.setText(message);
	}

	/**
	 * messageView is null until onCreate runs on the first show, so call this only after the
	 * dialog has been shown.
	 */
	public void setContext(String message) {
		this.messageView.setText(message);
	}
}
