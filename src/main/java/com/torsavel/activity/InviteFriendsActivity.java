/*
 * Lets the user invite others by sharing a referral link. initView sets up ShareSDK and an empty
 * shareParams, then calls loadRecommendInfo, whose signed 8062 request returns a title, text,
 * image and link. endNetWork copies these into shareParams and draws the link as a 200x200 QR
 * bitmap in an image view. The share buttons send that same shareParams to WeChat, WeChat Moments
 * or Sina Weibo through ShareSDK, or build an SMS intent. This class also receives the platforms'
 * complete, error and cancel callbacks as toasts.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.common.DateFormatter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ImageDialog;
import com.melvibex.parms_modo_response.Response_8062;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

public class InviteFriendsActivity extends BaseActivity implements
		View.OnClickListener, PlatformActionListener {
	@ViewInject(R.id.title_text)
	TextView titleText;
	@ViewInject(R.id.back_button)
	ImageView backButton;
	/**
	 * Created once in initView and filled by endNetWork. Every platform button uses this one
	 * object, so a field set for one share remains for the next.
	 */
	private Platform.ShareParams shareParams;
	@ViewInject(R.id.sina_weibo_share_button)
	ImageView weiboShareButton;
	@ViewInject(R.id.sms_share_button)
	ImageView smsShareButton;
	@ViewInject(R.id.invite_info_text)
	TextView inviteInfoText;
	private ImageDialog qrDialog;
	@ViewInject(R.id.wechat_share_button)
	ImageView wechatShareButton;
	@ViewInject(R.id.wechat_moments_share_button)
	ImageView wechatMomentsShareButton;
	@ViewInject(R.id.qr_button)
	ImageView qrButton;
	private final String tag = "InviteFriendsActivity";

	/**
	 * Signs like the other requests, with the MD5 of "8062", timestamp, token and c_key. The
	 * driver id and city code come from UserPreferences.
	 */
	private <T> void loadRecommendInfo() {
		Date date = new Date();
		String timestamp = DateFormatter.TIME_FORMAT.format(date);
		String did = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
		String code = UserPreferences.getValue(this, "CITY_CODE");
		String token = UserPreferences.getToken(this);
		String sign = "8062" + timestamp + token
				+ getResources().getString(R.string.c_key);
		sign = Md5Util.MD5Encode(sign);
		startNetWork(RequestFactory.getRecordmentUrlApi(
				"8062", timestamp,
				AppUtils.getVersion(getBaseContext()), token, sign, did, code));
	}

	/**
	 * Copied from the 8062 reply; these stay null until it arrives.
	 */
	private String recommendAddress;
	private String shareTitle;
	private String shareContent;
	private String sharePhotoUrl;
	/**
	 * Built by createQRImage, shown in qrImageView and in the dialog, and recycled in onDestroy.
	 */
	Bitmap qrBitmap;
	@ViewInject(R.id.qr_image_view)
	ImageView qrImageView;

	/**
	 * Returns with nothing drawn for a null or empty url; otherwise it encodes the text as a UTF-8
	 * QR code.
	 */
	public void createQRImage(String url) {
		if (TextUtils.isEmpty(url))
			return;
		try {
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// 图像数据转换，使用了矩阵转换
			BitMatrix bitMatrix = new QRCodeWriter().encode(url,
					BarcodeFormat.QR_CODE, 200, 200, hints);
			// One ARGB int per pixel in row order: pixel (x, y) sits at y * 200 + x, so (3, 1) is
			// index 203.
			int[] pixels = new int[200 * 200];
			// 下面这里按照二维码的算法，逐个生成二维码的图片，
			// 两个for循环是图片横列扫描的结果
			for (int y = 0; y < 200; y++) {
				for (int x = 0; x < 200; x++) {
					if (bitMatrix.get(x, y)) {
						// Set modules become opaque black and clear ones opaque white.
						pixels[y * 200 + x] = 0xff000000;
					} else {
						pixels[y * 200 + x] = 0xffffffff;
					}
				}
			}
			// 生成二维码图片的格式，使用ARGB_8888
			qrBitmap = Bitmap.createBitmap(200, 200,
					Bitmap.Config.ARGB_8888);
			// A stride of 200 equals the width, so each row of the array maps to one bitmap row.
			qrBitmap.setPixels(pixels, 0, 200, 0, 0, 200, 200);
			qrImageView.setImageBitmap(qrBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		case 8062:
			// On a failed reply nothing changes, and shareParams keeps whatever it held before.
			if (!response.failed) {
				Response_8062 response8062 = (Response_8062) response.result;
				recommendAddress = response8062.getUserRecommendBean()
						.getRecommendAddress();
				shareTitle = response8062.getUserRecommendBean().getTitle();
				shareContent = response8062.getUserRecommendBean().getContent();
				sharePhotoUrl = response8062.getUserRecommendBean()
						.getPhotoPath();
				shareParams.setTitle(shareTitle);
				shareParams.setText(shareContent + recommendAddress);
				shareParams.setImageUrl(sharePhotoUrl);
				shareParams.setUrl(recommendAddress);
				shareParams.setShareType(4);
				createQRImage(recommendAddress);
				shareParams.setShareType(4);
				// The QR view becomes visible and clickable only with a non-empty link; a click on
				// it opens the dialog in onClick.
				if (!TextUtils.isEmpty(recommendAddress)) {
					createQRImage(recommendAddress);
					qrImageView.setVisibility(View.VISIBLE);
					qrImageView.setOnClickListener(this);
				}

			}
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_invite_friends;
	}

	@Override
	public void initView() {
		ViewUtils.inject(this);
		backButton.setOnClickListener(this);
		titleText.setText("邀请好友");
		// ShareSDK is initialised here before any getPlatform call in onClick can run.
		ShareSDK.initSDK(this);
		shareParams = new Platform.ShareParams();
		weiboShareButton.setOnClickListener(this);
		smsShareButton.setOnClickListener(this);
		inviteInfoText.setVisibility(View.VISIBLE);
		inviteInfoText.setText("邀请说明");
		inviteInfoText.setOnClickListener(this);
		Drawable infoImg = getResources().getDrawable(R.drawable.question_img);
		inviteInfoText.setCompoundDrawablesWithIntrinsicBounds(infoImg, null, null, null);
		wechatMomentsShareButton.setOnClickListener(this);
		wechatShareButton.setOnClickListener(this);
		qrButton.setVisibility(View.VISIBLE);
		// The request goes out last, after shareParams exists, because endNetWork writes into it.
		loadRecommendInfo();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		ToastUtils.showShortToast(InviteFriendsActivity.this, "您取消了分享");
	}

	@Override
	public void onClick(View v) {
		Platform platform;
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.wechat_moments_share_button:
			shareParams.setShareType(4);
			platform = ShareSDK.getPlatform(this, WechatMoments.NAME);
			platform.setPlatformActionListener(this);
			platform.share(shareParams);
			break;
		case R.id.sina_weibo_share_button:
			// Weibo sets text, image and title again before sharing, and uses the getPlatform
			// overload without a context, unlike the two WeChat cases.
			shareParams.setText(shareContent + recommendAddress);
			shareParams.setImageUrl(sharePhotoUrl);
			shareParams.setTitle(shareTitle);
			platform = ShareSDK.getPlatform(SinaWeibo.NAME);
			platform.setPlatformActionListener(this);
			platform.share(shareParams);
			break;
		case R.id.wechat_share_button:
			platform = ShareSDK.getPlatform(this, Wechat.NAME);
			platform.setPlatformActionListener(this);
			platform.share(shareParams);
			break;
		case R.id.sms_share_button:
			// Opens the messaging app with title, text and link on separate lines as the message
			// body.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.putExtra("sms_body", shareTitle + "\n" + shareContent + "\n"
					+ recommendAddress);
			intent.setType("vnd.android-dir/mms-sms");
			startActivity(intent);
			break;
		case R.id.invite_info_text:
			intent = new Intent(this, BaseWebViewActivity.class);
			intent.putExtra("title", "邀请说明");
			intent.putExtra("url", "http://app.api.example/instructions.html");
			startActivity(intent);
			break;
		case R.id.qr_image_view:
			// The dialog is created on the first tap with the bitmap current at that time, and
			// reused afterwards.
			if (qrDialog == null) {
				qrDialog = new ImageDialog(this, qrBitmap);
			}
			qrDialog.show();
			break;
		}
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		ToastUtils.showShortToast(InviteFriendsActivity.this, "分享成功");

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycling releases the bitmap's pixel memory; the reference is cleared afterwards.
		if (qrBitmap != null) {
			qrBitmap.recycle();
		}
		qrBitmap = null;
		System.gc();
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		ToastUtils.showShortToast(InviteFriendsActivity.this, "分享失败");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}
}
