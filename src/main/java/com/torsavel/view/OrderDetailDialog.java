/*
 * Builds and shows an order detail popup from an Order as soon as it is constructed. Each field is
 * filled from the order; when a value is empty, the layout's default text or a placeholder is
 * kept. Tapping the sender address triggers NavClickListener, and tapping the phone number
 * triggers CallClickListener. Both listeners read the context, navigationCallback and naviPoint
 * fields set here.
 */
package com.torsavel.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BNaviPoint.CoordinateType;
import com.torsavel.R;
import com.torsavel.activity.OrderDetailActivity;
import com.torsavel.callback.GuideListener;
import com.torsavel.util.ScreenUtils;
import com.melvibex.bean.Order;

public class OrderDetailDialog {
	private Dialog dialog;
	Context context;
	GuideListener navigationCallback;
	BNaviPoint naviPoint;

	public OrderDetailDialog(Context context, Order order,
			GuideListener guideListener) {
		navigationCallback = guideListener;
		dialog = new AlertDialog.Builder(context).create();
		this.context = context;
		// The dialog is shown before its window content is set, so the custom layout and the width
		// below apply to the visible dialog.
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.order_detail_dialog);
		// The width is the screen width minus 50dp, and -2 is WRAP_CONTENT, so the height follows
		// the content.
		window.setLayout(
				ScreenUtils.getScreenWidth(context)
						- ScreenUtils.dip2px(context, 50.0F), -2);
		TextView ID = ((TextView) window.findViewById(R.id.order_id));
		String id = order.getOrder_id();
		if (!TextUtils.isEmpty(id))
			ID.setText(id);
		LinearLayout reserveLayout = ((LinearLayout) window.findViewById(R.id.ll_order_reserve));
		TextView reserveTime = ((TextView) window.findViewById(R.id.order_reserve));
		// The reserve-time row appears only for type "2" with a non-empty reserve time, and is
		// hidden in every other case.
		if (order.getType() != null && order.getType().equals("2")) {
			//预约订单
			String time = order.getReserve_time();
			if (TextUtils.isEmpty(time)) {
				reserveLayout.setVisibility(View.GONE);
			} else {
				reserveLayout.setVisibility(View.VISIBLE);
				reserveTime.setText(time);
			}
		} else {
			reserveLayout.setVisibility(View.GONE);
		}
		TextView submitTme = ((TextView) window.findViewById(R.id.order_submit));
		String time2 = order.getSubmit_time();
		if (!TextUtils.isEmpty(time2)) {
			submitTme.setText(time2);
		}
		ImageView imageView = (ImageView) window.findViewById(R.id.order_type);
		TextView type = ((TextView) window.findViewById(R.id.order_s_type));
		String class_type = order.getClassify();
		// Classify "7" selects the icon_yikouji icon and its label; any other value, including an
		// empty one, falls back to icon_anjian.
		if (!TextUtils.isEmpty(class_type) && class_type.equals("7")) {
			imageView.setImageResource(R.drawable.icon_yikouji);
			type.setText("一口价");
		} else {
			imageView.setImageResource(R.drawable.icon_anjian);
			type.setText("按件");
		}
		TextView start = ((TextView) window.findViewById(R.id.order_start));
		String starts = order.getLine_name();
		if (!TextUtils.isEmpty(starts))
			start.setText(starts);
		
		RelativeLayout senderLayout = ((RelativeLayout) window.findViewById(R.id.senderLayout));
		TextView senderadd = ((TextView) window.findViewById(R.id.senderadd));
		String senderaddStr = order.getSender_add();
		String latitude = order.getLatitude();
		String longitude = order.getLongitude();
		// A navigation point needs latitude, longitude and an address. Double.parseDouble throws
		// NumberFormatException for a coordinate that is not numeric. Longitude comes first in the
		// constructor, and the coordinates are taken as BD09_MC.
		if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(senderaddStr)) {
			naviPoint = new BNaviPoint(Double.parseDouble(longitude),
					Double.parseDouble(latitude), senderaddStr,
					CoordinateType.BD09_MC);
		} 
		// The address row is clickable whenever an address exists, even without coordinates;
		// NavClickListener then shows a toast instead of navigating.
		if (!TextUtils.isEmpty(senderaddStr)) {
			senderadd.setText(senderaddStr);
			senderLayout.setOnClickListener(new NavClickListener(this));
		}
		TextView senderContact = ((TextView) window.findViewById(R.id.sender_name));
		String name = order.getSender();
		if (!TextUtils.isEmpty(name)) {
			senderContact.setText(name);
		} else {
			senderContact.setText("未填写");
		}
		TextView senderTransport = ((TextView) window.findViewById(R.id.sender_transport));
		// A transport value of 1 shows the sender_transport label, and any other value hides it.
		if (1 == order.getTransport()) {
			senderTransport.setVisibility(View.VISIBLE);
		} else {
			senderTransport.setVisibility(View.GONE);
		}
		TextView senderPhone = ((TextView) window.findViewById(R.id.sender_phone));
		// When the state is "1", the number goes to OrderDetailActivity.hidePhoneNumber and no
		// call action is attached. Otherwise the number is shown, stored in the tag for
		// CallClickListener, and made tappable.
		String state = order.getState();
		order.getSender_no();
		String phone = order.getSender_no();
		if (!TextUtils.isEmpty(phone)) {
			if (!TextUtils.isEmpty(state) && state.equals("1")) {
				OrderDetailActivity.hidePhoneNumber(senderPhone, phone);
			} else {
				senderPhone.setText(phone);
				senderPhone.setTag(phone);
				senderPhone.setOnClickListener(new CallClickListener(this));
			}
		} else {
			senderPhone.setText("未填写");
		}
	}

	public void dismiss() {
		dialog.dismiss();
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

	public void setListener(DialogInterface.OnKeyListener keyListener) {
		dialog.setOnKeyListener(keyListener);
	}

	public void show() {
		dialog.show();
	}
}
