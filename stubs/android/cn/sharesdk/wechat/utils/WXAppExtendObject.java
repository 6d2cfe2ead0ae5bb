// Stand-in for ShareSDK's WXAppExtendObject: a plain holder.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

	public String extInfo;
}
