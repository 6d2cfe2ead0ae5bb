/*
 * Handler that starts navigation to one order's delivery point in OdometerActivity. The message
 * carries the list position of the chosen order in msg.obj. The handler copies that order's
 * coordinates and delivery address into the activity's shared fields, builds BNaviPoint objects
 * for the destination and for the current fix in App.currentLocation, and passes the current and
 * destination points to NavigatorLauncher. Each missing-data case shows a toast and returns before
 * navigation starts. The destination fields and needGuide keep whatever values they had been given
 * up to that point.
 */
package com.torsavel.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.navisdk.BNaviPoint;
import com.torsavel.application.App;
import com.torsavel.util.NavigatorLauncher;
import com.torsavel.util.ToastUtils;
import com.melvibex.bean.Order8050;

/**
 * 处理导航操作的handler
 */
class NavigationHandler extends Handler {

    final OdometerActivity odometerActivity;

    NavigationHandler(OdometerActivity odometerActivity) {
        this.odometerActivity = odometerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a boxed Integer that is a valid index into visibleOrders. Any other
        // object fails the cast, and an out-of-range index makes get throw.
        int position = (Integer) msg.obj;
        Order8050 order = odometerActivity.visibleOrders.get(position);
        odometerActivity.destLongitude = order.getLongitude();
        odometerActivity.destLatitude = order.getLatitude();
        odometerActivity.destinationAddress = order.getDelivery_address();

        // Coordinates arrive as strings. This check rejects null or empty text before any
        // Double.parseDouble call sees it.
        if (TextUtils.isEmpty(odometerActivity.destLongitude) || TextUtils.isEmpty(odometerActivity.destLatitude)) {
            ToastUtils.showShortToast(odometerActivity, "目的地暂时不支持导航");
            return;
        }
        odometerActivity.needGuide = true;

        // 获取目的地点的百度地图坐标
        odometerActivity.startPoint = new BNaviPoint(
                Double.parseDouble(odometerActivity.destLongitude),
                Double.parseDouble(odometerActivity.destLatitude),
                odometerActivity.destinationAddress,
                BNaviPoint.CoordinateType.BD09_MC);

        odometerActivity.destinationPoint = odometerActivity.startPoint;

        if (odometerActivity.destinationPoint == null) {
            ToastUtils.showShortToast(odometerActivity, "目的地暂时不支持导航");
            return;
        }

        // 获取目的地点的百度地图坐标
        odometerActivity.destinationPoint = new BNaviPoint(
                Double.parseDouble(odometerActivity.destLongitude),
                Double.parseDouble(odometerActivity.destLatitude),
                odometerActivity.destinationAddress,
                BNaviPoint.CoordinateType.BD09_MC);

        if (odometerActivity.destinationPoint == null) {
            ToastUtils.showShortToast(odometerActivity, "目的地暂时不支持导航");
            return;
        }

        // The shared fix is read into a local once, so the address, latitude and longitude below
        // all come from the same BDLocation.
        if (App.currentLocation == null) {
            ToastUtils.showShortToast(odometerActivity, "无法获取你的位置信息");
            return;
        }
        BDLocation currentLocation = App.currentLocation;

        odometerActivity.currentAddress = currentLocation.getAddrStr();
        double latitude = currentLocation.getLatitude();
        double longitude = currentLocation.getLongitude();

        // Only strictly positive latitude and longitude, together with a non-empty address, pass
        // this check. For example, a fix of 0.0, 0.0 is refused even when it has an address.
        if (!(latitude > 0 && longitude > 0
                && !TextUtils.isEmpty(odometerActivity.currentAddress))) {
            ToastUtils.showShortToast(odometerActivity, "无法获取你的位置信息");
            return;
        }

        // The constructor takes longitude before latitude, the same order as the destination
        // points above, and tags the point BD09_MC like them.
        odometerActivity.currentPoint = new BNaviPoint(
                longitude,//经度
                latitude,//纬度
                odometerActivity.currentAddress,
                BNaviPoint.CoordinateType.BD09_MC);

        // The current position is the origin and the order's point is the target. The activity is
        // passed as the third argument.
        NavigatorLauncher.getInstance().launchNavigator(
                odometerActivity.currentPoint,
                odometerActivity.destinationPoint, odometerActivity);
    }
}
