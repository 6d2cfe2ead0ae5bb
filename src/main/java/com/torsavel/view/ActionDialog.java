/*
 * Builds a fixed-width dialog with two buttons: one closes the dialog through
 * DismissClickListener, and the other runs the listener passed in by the caller.
 */
package com.torsavel.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.torsavel.R;
import com.torsavel.util.ScreenUtils;

public class ActionDialog extends Dialog {

	public ActionDialog(Context context, View.OnClickListener listener) {
		super(context, R.style.action_dialog);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		setContentView(R.layout.action_dialog);
		// The width is the screen width minus 50dp in pixels, and -2 is WRAP_CONTENT, so the
		// height follows the layout.
		window.setLayout(ScreenUtils.getScreenWidth(context)
				- ScreenUtils.dip2px(context, 50.0F), -2);
		// These lookups need setContentView to have run first, or the buttons would not be found.
		Button testBtn = (Button) window.findViewById(R.id.action_dismiss);
		Button testBtn2 = (Button) window.findViewById(R.id.action_do);
		testBtn.setOnClickListener(new DismissClickListener(this));
		testBtn2.setOnClickListener(listener);
	}
}
