/*
 * Countdown timer for MainActivity that ignores ticks. At the end of each countdown it calls
 * GetDriverGainList, then cancels and starts receiveTimer again, so that timer restarts from its
 * full duration.
 */
package com.torsavel.activity;

import android.os.CountDownTimer;

/**
 * 倒计时结束后刷新列表并重启计时器
 */
class RestartingGainTimer extends CountDownTimer {

    final MainActivity mainActivity;

    public RestartingGainTimer(MainActivity mainActivity,
                               long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFinish() {
        mainActivity.GetDriverGainList();
        // Cancelling first stops any countdown receiveTimer still has running before start
        // schedules a new one.
        mainActivity.receiveTimer.cancel();
        mainActivity.receiveTimer.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
