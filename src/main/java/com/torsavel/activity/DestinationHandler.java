/*
 * Starts navigation from the device's current location to a destination picked by list position,
 * which arrives as msg.obj. It reads coordinates and an address from the receivers list or the
 * order list, stores them in the activity's fields, builds start and end points and hands both to
 * the shared navigator launcher. Missing destination data ends silently, while an unusable current
 * location shows a toast.
 */
package com.torsavel.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.navisdk.BNaviPoint;
import com.torsavel.application.App;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.NavigatorLauncher;
import com.melvibex.bean.Order8050;
import com.melvibex.bean.Receivers;

class DestinationHandler extends Handler {

	final DestinationListActivity activity;

	DestinationHandler(DestinationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int groupPosition = (Integer) msg.obj;
		// Order type "4" reads from destinationList. Every other type reads from orderList, using
		// the same position.
		if (activity.orderType.equals("4")) {
			Receivers receivers = activity.destinationList.get(groupPosition);
			activity.startCity = receivers.getR_longitude();
			activity.endCity = receivers.getR_latitude();
			activity.endAddress = receivers.getReceiver_add();

		} else {
			Order8050 order = activity.orderList.get(groupPosition);
			activity.startCity = order.getLongitude();
			activity.endCity = order.getLatitude();
			activity.endAddress = order.getDelivery_address();

		}
		if ((activity.startCity == null)
				|| (activity.endCity == null)
				|| (TextUtils.isEmpty(activity.endAddress))) {
			return;
		}
		// startCity holds the longitude and endCity the latitude, which matches the
		// longitude-first order used for the start point below. A non-numeric string throws
		// NumberFormatException.
		activity.endPoint = new BNaviPoint(Double.parseDouble(activity.startCity),
				Double.parseDouble(activity.endCity), activity.endAddress,
				BNaviPoint.CoordinateType.BD09_MC);

		if (activity.endPoint == null) {
			ToastUtils.showShortToast(activity, "目的地暂时不支持导航");
			return;
		}
		if (App.currentLocation == null) {
			ToastUtils.showShortToast(activity, "无法获取你的位置信息");

		} else {
			BDLocation bdLocation = App.currentLocation;
			activity.startAddress = bdLocation.getAddrStr();
			double lat = bdLocation.getLatitude();
			double lon = bdLocation.getLongitude();
			// Zero or negative coordinates, or an empty address string, stop the launch.
			if ((lat <= 0.0D) || (lon <= 0.0D)
					|| (TextUtils.isEmpty(activity.startAddress))) {
				ToastUtils.showShortToast(activity, "无法获取你的位置信息");
				return;
			}
			activity.startPoint = new BNaviPoint(lon, lat,
					activity.startAddress, BNaviPoint.CoordinateType.BD09_MC);

			NavigatorLauncher.getInstance().launchNavigator(activity.startPoint, activity.endPoint,
					activity);
		}

	}
}
