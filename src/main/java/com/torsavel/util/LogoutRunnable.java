/*
 * Background task that waits, wipes the stored login data and restarts the app at LoadingActivity;
 * RequestHandler starts it on a new thread when a reply carries result code "8888".
 */
package com.torsavel.util;

import android.content.Intent;

import com.torsavel.activity.LoadingActivity;

 class LogoutRunnable implements Runnable {

    // outer
    final RequestHandler handler;

    LogoutRunnable(RequestHandler requestHandler) {
        handler = requestHandler;
    }

    @Override
    public void run() {
        try {
            // The pause lets the toast shown just before stay visible. If the thread is
            // interrupted here, nothing is cleared and no activity starts.
            Thread.sleep(2000);//延迟2秒显示自己的页面
            UserPreferences.clearUserInfo(handler.owner.context); // 擦除登录信息

            Intent intent = new Intent(handler.owner.context, LoadingActivity.class);
            // NEW_TASK is needed because owner.context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            handler.owner.context.startActivity(intent);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
