// Stand-in for ShareSDK's WXMediaMessage: a plain holder.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

	public Object mediaObject;
}
