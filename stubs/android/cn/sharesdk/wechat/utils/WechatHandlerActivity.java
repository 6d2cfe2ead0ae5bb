// Stand-in for ShareSDK's WeChat handler activity: WeChat's request arrives as the starting intent.
// With an "ext_info" extra it is a message shown from WeChat (onShowMessageFromWXReq, the extra in a
// WXAppExtendObject); without one, WeChat asks to open the app (onGetMessageFromWXReq). Then it closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXMediaMessage msg = new WXMediaMessage();
		String extInfo = getIntent().getStringExtra("ext_info");
		if (extInfo == null) {
			onGetMessageFromWXReq(msg);
		} else {
			WXAppExtendObject object = new WXAppExtendObject();
			object.extInfo = extInfo;
			msg.mediaObject = object;
			onShowMessageFromWXReq(msg);
		}
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
