/*
 * Handles requests arriving from WeChat through the ShareSDK handler activity. A launch request
 * opens this app's own launch intent, and a show request displays an app-extend message's extInfo
 * in a short toast.
 */
package com.torsavel.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        //从微信启动第三方
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(launchIntent);
    }
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        //从微信分享内容返回到第三方
        if (null != msg && null != msg.mediaObject && (msg.mediaObject instanceof WXAppExtendObject)) {
            // Reached only after the null and type checks above, so the cast cannot fail; messages
            // with other media, or none, are ignored.
            WXAppExtendObject appInfo = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, appInfo.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
