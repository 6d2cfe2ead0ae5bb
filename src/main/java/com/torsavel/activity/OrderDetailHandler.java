/*
 * Starts navigation from the device's last known position to the delivery address of a chosen
 * order. A message carries a list index, and the handler builds a BD09_MC destination from that
 * order's string coordinates. It builds the start point from App.currentLocation and stores both
 * points on the activity before handing them to NavigatorLauncher. A missing location, a
 * non-positive coordinate or an empty address string ends it with a toast.
 */
package com.torsavel.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BNaviPoint.CoordinateType;
import com.torsavel.application.App;
import com.torsavel.util.NavigatorLauncher;
import com.torsavel.util.ToastUtils;
import com.melvibex.bean.Order8050;

class OrderDetailHandler extends Handler {

	final OrderDetailActivity orderDetailActivity;

	OrderDetailHandler(OrderDetailActivity orderDetailActivity) {
		this.orderDetailActivity = orderDetailActivity;
	}

	/**
	 * msg.obj must be an Integer index into orderList. A null or non-numeric coordinate string
	 * makes Double.parseDouble throw before any toast is shown.
	 */
	public void handleMessage(Message msg) {
		int position = (Integer) msg.obj;
		Order8050 order = orderDetailActivity.orderList.get(position);
		String longitude = order.getLongitude();
		String latitude = order.getLatitude();
		String deliveryAddress = order.getDelivery_address();
		orderDetailActivity.senderNavPoint = new BNaviPoint(
				Double.parseDouble(longitude), Double.parseDouble(latitude),
				deliveryAddress, CoordinateType.BD09_MC);
		orderDetailActivity.targetNavPoint = orderDetailActivity.senderNavPoint;

		if (orderDetailActivity.targetNavPoint == null) {
			ToastUtils.showShortToast(orderDetailActivity, "目的地暂时不支持导航");
			return;
		}

		orderDetailActivity.targetNavPoint = new BNaviPoint(
				Double.parseDouble(longitude), Double.parseDouble(latitude),
				deliveryAddress, CoordinateType.BD09_MC);
		if (orderDetailActivity.targetNavPoint == null) {
			ToastUtils.showShortToast(orderDetailActivity, "目的地暂时不支持导航");
			return;
		}

		if (App.currentLocation != null) {

			BDLocation currLocation = App.currentLocation;
			orderDetailActivity.addressStr = currLocation.getAddrStr();
			double latitude1 = currLocation.getLatitude();
			double longitude1 = currLocation.getLongitude();
			// A latitude or longitude that is zero, negative or NaN fails the > 0 test, so for
			// example 0.0 shows the position toast; an empty address string does the same.
			if (!(latitude1 > 0.0D)
					|| !(longitude1 > 0.0D)
					|| (TextUtils.isEmpty(orderDetailActivity.addressStr))) {

				ToastUtils.showShortToast(orderDetailActivity, "无法获取你的位置信息");
				return;
			}

			// Longitude comes before latitude, matching how the destination point is built above.
			orderDetailActivity.currentNavPoint = new BNaviPoint(longitude1,
					latitude1, orderDetailActivity.addressStr,
					CoordinateType.BD09_MC);
			NavigatorLauncher.getInstance().launchNavigator(
					orderDetailActivity.currentNavPoint,
					orderDetailActivity.targetNavPoint, orderDetailActivity);
		} else {
			ToastUtils.showShortToast(orderDetailActivity, "无法获取你的位置信息");
		}
	}
}
