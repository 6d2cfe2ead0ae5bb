/*
 * Bottom-anchored, full-width dialog that shows the delivery details of an Order8050, with confirm
 * and cancel buttons. One listener from the three-argument constructor handles the confirm button,
 * the cancel button and the mobile number view, so it must tell them apart by view id. The view
 * fields are set only in onCreate, which runs on the first show. UpdateView must therefore be
 * called after the dialog has been shown.
 */
package com.torsavel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torsavel.R;
import com.melvibex.bean.Order8050;

public class OrderInfoDialog extends Dialog {
	TextView addressView;
	private Button cancelButton;
	private Button confirmButton;
	Context context;
	private View.OnClickListener listener;
	TextView mobileView;
	TextView receiverView;
	TextView remarkView;

	/**
	 * This constructor leaves the listener null, so the buttons and the mobile view get no click
	 * handler.
	 */
	public OrderInfoDialog(Context context) {
		super(context);
		this.context = context;
	}

	public OrderInfoDialog(Context context, int theme,
			View.OnClickListener listener) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
	}

	public void UpdateView(Order8050 order) {
		String address = order.getDelivery_address();
		String receiver = order.getReceiver();
		String mobile = order.getReceiver_mobileno();
		// An empty value leaves the matching view's text unchanged, so it keeps whatever it showed
		// before.
		if (!TextUtils.isEmpty(address))
			this.addressView.setText(address);
		if (!TextUtils.isEmpty(receiver))
			this.receiverView.setText(receiver);
		if (!TextUtils.isEmpty(mobile))
			this.mobileView.setText(mobile);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		setContentView(R.layout.order_info_dialog);
		// setLayout follows setContentView, so the window fills the width and its height wraps the
		// content.
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.confirmButton = ((Button) window.findViewById(R.id.order_yes));
		this.confirmButton.setOnClickListener(this.listener);
		this.cancelButton = ((Button) window.findViewById(R.id.order_no));
		this.cancelButton.setOnClickListener(this.listener);
		this.mobileView = ((TextView) window
				.findViewById(R.id.order_info_mobile));
		this.mobileView.setOnClickListener(this.listener);
		this.addressView = ((TextView) window
				.findViewById(R.id.order_info_address));
		this.receiverView = ((TextView) window
				.findViewById(R.id.order_info_receiver));
		this.mobileView = ((TextView) window
				.findViewById(R.id.order_info_mobile));
		this.remarkView = ((TextView) window
				.findViewById(R.id.order_info_remark));
	}
}
