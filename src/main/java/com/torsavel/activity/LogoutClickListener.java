/*
 * Click handler for the confirm button of MySetActivity's logout dialog. It dismisses the dialog,
 * clears the stored user info through UserPreferences, and then returns the user to
 * LoadingActivity.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

import com.torsavel.util.UserPreferences;

/**
 * 确定注销弹出框监听器
 */
class LogoutClickListener implements View.OnClickListener {

    final MySetActivity setActivity;

    LogoutClickListener(MySetActivity setActivity) {
        this.setActivity = setActivity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏注销弹出框
        setActivity.logoutDialog.dismiss();
        // 清空用户信息
        UserPreferences.clearUserInfo(setActivity);
        // 跳回首页
        Intent intent = new Intent(setActivity, LoadingActivity.class);
        // If LoadingActivity is already in the task, CLEAR_TOP closes every activity above it.
        // Back then cannot return to the screens that were open while logged in.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setActivity.startActivity(intent);
    }

}
