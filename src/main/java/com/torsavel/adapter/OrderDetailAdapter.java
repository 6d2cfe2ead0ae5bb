/*
 * Binds Order8050 orders to item_detail rows that show the delivery address, receiver name and
 * phone, reusing rows through a DetailHolder stored in the tag. An empty or null text field gets a
 * placeholder string. When maskMode is "1", maskPhone shows a masked number and no call listener
 * is attached in that branch; otherwise a PhoneCallListener is set for the number. Taps on the
 * call layout go to the Handler via DetailClickListener, carrying the row position.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.melvibex.bean.Order8050;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

	private List<Order8050> orders;
	Context context;
	Handler handler;
	/**
	 * Only the exact value "1" turns masking on; null, empty or any other value shows the full
	 * number.
	 */
	private String maskMode;

	public OrderDetailAdapter(List<Order8050> orders, Context context,
			Handler handler, String maskMode) {
		this.orders = orders;
		this.context = context;
		this.handler = handler;
		this.maskMode = maskMode;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailHolder holder;
		if (convertView == null) {
			holder = new DetailHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_detail, null);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.detail_address);
			holder.receiversLayout = (LinearLayout) convertView
					.findViewById(R.id.detail_receiver_ll);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.detail_receiver_tv);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.detail_tel);
			holder.callLayout = (LinearLayout) convertView
					.findViewById(R.id.call);

			convertView.setTag(holder);
		} else {
			holder = (DetailHolder) convertView.getTag();
		}
		Order8050 order = orders.get(position);
		// A null list entry skips all binding, leaving the row's views as they were.
		if (order != null) {
			String address = order.getDelivery_address();
			String name = order.getReceiver();
			String phone = order.getReceiver_mobileno();
			if (!TextUtils.isEmpty(address)) {
				holder.addressView.setText(address);
			} else {
				holder.addressView.setText("未填写");
			}

			if (!TextUtils.isEmpty(name)) {
				holder.nameView.setText(name);
			} else {
				holder.nameView.setText("未填写");
			}

			if (!TextUtils.isEmpty(phone)) {
				if (!TextUtils.isEmpty(maskMode) && maskMode.equals("1")) {
					// 号码掩码
					maskPhone(holder.phoneView, phone);
				} else {
					holder.phoneView.setText(phone);
					holder.phoneView.setOnClickListener(new PhoneCallListener(
							this, phone));
				}
			} else {
				holder.phoneView.setText("未填写");
				// Clearing the listener keeps a recycled row from acting on the previous order's
				// number.
				holder.phoneView.setOnClickListener(null);
			}

			holder.callLayout.setTag(position);
			holder.callLayout.setOnClickListener(new DetailClickListener(this));
		}
		return convertView;
	}

	/**
	 * Keeps the first three characters, puts four asterisks in place of characters 3 to 6, and
	 * appends the rest, e.g. 12345678901 becomes 123****8901. A number shorter than seven
	 * characters leaves the view's text unchanged.
	 */
	private void maskPhone(TextView phoneView, String phone) {
		if (phone.length() >= 7) {
			String prefix = phone.substring(0, 3);
			String suffix = phone.substring(7);
			StringBuffer sb = new StringBuffer();
			if (!TextUtils.isEmpty(prefix)) {
				sb.append(prefix);
			}
			sb.append("****");
			// For a number of exactly seven characters the suffix is empty, e.g. 1234567 becomes
			// 123****.
			if (!TextUtils.isEmpty(suffix)) {
				sb.append(suffix);
			}
			phoneView.setText(sb.toString());
		}
	}
}
