/*
 * Runnable that refreshes OdometerActivity each time it runs. It updates the location and the
 * taximeter, and also requests destinations when orderClassify is "3". It then reposts itself on
 * the activity's handler one minute later, so a single post keeps the cycle going until it is
 * removed from that handler.
 */
package com.torsavel.activity;

import android.text.TextUtils;

/**
 * 周期刷新任务
 */
class PeriodicRefreshTask implements Runnable {

    final OdometerActivity odometerActivity;

    PeriodicRefreshTask(OdometerActivity odometerActivity) {
        this.odometerActivity = odometerActivity;
    }

    @Override
    public void run() {
        // 更新定位
        odometerActivity.updateLocation();
        // 更新计价
        odometerActivity.requestTaximeter();

        // The isEmpty check covers null before equals runs. Any classify value other than "3"
        // skips the destination refresh.
        if (!TextUtils.isEmpty(odometerActivity.orderClassify) && odometerActivity.orderClassify.equals("3")) {
            // 更新目的地
            odometerActivity.requestDestinations();
        }
        // 周期性执行，间隔1分钟
        odometerActivity.handler.postDelayed(this, 1 * 60 * 1000);
    }
}
