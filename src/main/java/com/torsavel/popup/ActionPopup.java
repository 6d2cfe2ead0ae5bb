/*
 * Bottom popup with an action button and a cancel button. The constructor inflates the layout,
 * gives the action button the caller's listener and makes cancel dismiss the popup. It also
 * attaches a touch listener that dismisses the popup when a touch is released above its body.
 */
package com.torsavel.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.torsavel.R;

public class ActionPopup extends PopupWindow {
	private Button actionButton;
	private Button cancelButton;
	View contentView;

	public ActionPopup(Activity context, View.OnClickListener clickListener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.view_popup_call, null);
		actionButton = (Button) contentView.findViewById(R.id.callPhoneButton);
		cancelButton = (Button) contentView.findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(new PopupButtonListener(this));
		actionButton.setOnClickListener(clickListener);
		this.setContentView(contentView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes touch and key input while it is shown.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.mypopwindow_anim_style);
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		contentView.setOnTouchListener(new PopupTouchListener(this));
	}
}
