/*
 * Row view for one delivery point that shows the receiver's address, name and phone, and holds a
 * navigation point built from the receiver's coordinates. All setup happens in initView. With a
 * receiver it fills the texts, masks or links the phone, builds the navigation point and attaches
 * click listeners that get this view; without one it leaves the view empty.
 */
package com.torsavel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.BNaviPoint;
import com.torsavel.R;
import com.torsavel.callback.GuideListener;
import com.melvibex.bean.Receivers;

/**
 * 中转点视图
 */
public class ThroughPointView extends LinearLayout {
	/**
	 * 地址
	 */
	TextView addressView;
	/**
	 * 收货人姓名
	 */
	TextView nameView;
	/**
	 * 收货人手机号码
	 */
	TextView phoneView;
	/**
	 * 收货人详情布局
	 */
	LinearLayout receiverLayout;
	/**
	 * 导航布局
	 */
	LinearLayout navigateLayout;
	/**
	 * Null when the view is created from XML; initView then stops early.
	 */
	private Receivers receiver;
	/**
	 * 回调监听器
	 */
	GuideListener listener;

	/**
	 * 收货点 百度地图对象 用于开始导航
	 */
	BNaviPoint naviPoint;
	/**
	 * 纬度
	 */
	private String latitude;
	/**
	 * 经度
	 */
	private String longitude;

	/**
	 * 是否需要打码
	 */
	private String maskMode;

	/**
	 * Used when inflated from XML. No receiver is set, so the view stays empty.
	 */
	public ThroughPointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ThroughPointView(Context context, Receivers receiver,
			GuideListener listener, String maskMode) {
		super(context);
		this.listener = listener;
		this.receiver = receiver;
		this.maskMode = maskMode;
		initView(context);

	}

	private void initView(Context context) {
		// 加载收货项布局
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.through_point_item, null);
		// The child views are looked up before the receiver check. The early return comes before
		// addView, so without a receiver nothing is attached to this view.
		addressView = (TextView) view.findViewById(R.id.throughPointAddr);
		receiverLayout = (LinearLayout) view
				.findViewById(R.id.throughPointLayout);
		nameView = (TextView) view.findViewById(R.id.throughPointUser);
		phoneView = (TextView) view.findViewById(R.id.throughPointPhone);
		navigateLayout = (LinearLayout) view.findViewById(R.id.navigationBtn);
		// Inflated from a layout, the view has no receiver to show.
		if (receiver == null)
			return;

		// 地址
		String address = receiver.getReceiver_add();
		// 收货人姓名
		String name = receiver.getReceiver();
		// 收货人手机
		String mobile = receiver.getReceiver_no();

		latitude = receiver.getR_latitude();
		longitude = receiver.getR_longitude();
		if (!TextUtils.isEmpty(address)) {
			addressView.setText(address);
		}
		if (!TextUtils.isEmpty(name)) {
			nameView.setText(name);
		}
		if (!TextUtils.isEmpty(mobile)) {
			// Mask mode 1 shows the number with its middle digits hidden and adds no call
			// listener. Any other mode shows the full number and makes it tappable.
			if(!TextUtils.isEmpty(maskMode) && maskMode.equals("1")){
				// 中间4位打码
				maskPhone(phoneView, mobile);
			}else{
				phoneView.setText(mobile);
				// 设置电话监听器
				phoneView.setOnClickListener(new PhoneCallClickListener(this,
						context, mobile));
			}
		}

		// Built only when latitude, longitude and address are all present; otherwise naviPoint
		// stays null. Non-numeric coordinates make parseDouble throw NumberFormatException.
		if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)
				&& !TextUtils.isEmpty(address)) {
			// BNaviPoint takes longitude before latitude, and the coordinates are passed with the
			// BD09_MC coordinate type.
			naviPoint = new BNaviPoint(Double.parseDouble(longitude),
					Double.parseDouble(latitude), address,
					BNaviPoint.CoordinateType.BD09_MC);
		}

		// 导航按钮监听器
		navigateLayout.setOnClickListener(new ThroughPointNavClickListener(
				this, context));

		// 设置宽高
		LayoutParams layoutParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(view, layoutParams);

	}

	/**
	 * 手机电话中间4位打码
	 */
	private void maskPhone(TextView textView, String mobile) {
		// Numbers shorter than 7 characters are never set, so the phone view keeps its layout
		// text. Characters 4 to 7 become ****: 12345678901 gives 123****8901.
		if (mobile.length() >= 7) {
			String preMobile = mobile.substring(0, 3);
			// Empty when the number is exactly 7 characters, so the result is just the first three
			// followed by ****.
			String behind = mobile.substring(7);
			StringBuffer result = new StringBuffer();
			if (!TextUtils.isEmpty(preMobile)) {
				result.append(preMobile);
			}
			result.append("****");
			if (!TextUtils.isEmpty(behind)) {
				result.append(behind);
			}
			textView.setText(result.toString());
		}

	}
}
