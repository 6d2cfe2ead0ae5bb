/*
 * Click handler for the cancel button of MySetActivity's logout dialog. It only dismisses the
 * activity's logoutDialog and leaves the stored user info and the current screen as they are.
 */
package com.torsavel.activity;

import android.view.View;

/**
 * 取消注销弹出框监听器
 */
class CancelDialogListener implements View.OnClickListener {

    final MySetActivity setActivity;

    CancelDialogListener(MySetActivity setActivity) {
        this.setActivity = setActivity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏注销弹出框
        setActivity.logoutDialog.dismiss();
    }

}
