/*
 * Waits out a given time on the order detail screen and then makes the given button visible; each
 * tick does nothing, so the button gets no countdown text.
 */
package com.torsavel.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

public class OrderDetailCountDownTimer extends CountDownTimer {
    final OrderDetailActivity orderDetailActivity;
    private Button countDownButton;

    public OrderDetailCountDownTimer(OrderDetailActivity orderDetailActivity, long millisInFuture, long countDownInterval, Button countDownButton) {
        super(millisInFuture, countDownInterval);
        this.orderDetailActivity = orderDetailActivity;
        this.countDownButton = countDownButton;
    }

    @SuppressLint("ResourceAsColor")
    public void onFinish() {
        this.countDownButton.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ResourceAsColor")
    public void onTick(long millisUntilFinished) {
    }
}
