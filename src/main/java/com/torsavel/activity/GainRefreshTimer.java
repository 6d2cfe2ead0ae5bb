/*
 * Countdown timer tied to MainActivity that ignores ticks. When a countdown ends, it calls
 * GetDriverGainList and then starts the activity's receiveTimer. If receiveTimer holds this timer,
 * the call repeats once every millisInFuture.
 */
package com.torsavel.activity;

import android.os.CountDownTimer;

/**
 * 刷新单子
 */
class GainRefreshTimer extends CountDownTimer {

    final MainActivity mainActivity;

    public GainRefreshTimer(MainActivity mainActivity,
                            long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFinish() {
        mainActivity.GetDriverGainList();
        // 重新开启计时器
        mainActivity.receiveTimer.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
