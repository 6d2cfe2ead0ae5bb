/*
 * Runs the launch and logged-out screen: it plays a fade-in of three images, then a scale-in of
 * the logo, while obtaining a push token and requesting version info (request 8004). checkUpdate
 * picks one outcome: an update dialog, the main screen for a user who needs no login, or the
 * visible login and register buttons. It can run from two paths: the network reply, and message
 * 204, which is posted after the animation or at once when the animation is skipped. Once the
 * reply has been handled, hasUpdate stops the message from running checkUpdate again. If the
 * animation path runs first, checkUpdate runs once with no version info and again when the reply
 * arrives.
 */
package com.torsavel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.melvibex.parms_modo_response.Response_VersionUpdate;
import com.torsavel.util.ApkDownloader;
import com.torsavel.util.AppExitUtils;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ToastUtils;
import com.torsavel.view.ConfirmDialog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.util.Date;

public class Unlongin extends BaseActivity implements View.OnClickListener {
	private Button loginButton;
	private Button registerButton;
	private LinearLayout loginLayout;
	protected Response_VersionUpdate versionInfo;
	private AlphaAnimation alphaAnim;
	private ScaleAnimation scaleAnim;
	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private ImageView logoImage;// 品牌图
	protected String updateContent;
	ConfirmDialog updateDialog;
	String apiCode;
	String timestamp;
	String clientType;
	String userType;
	String sign;
	String appVersion;
	String updateState;
	private String updateUrl;
	/**
	 * Set once a successful version reply has run checkUpdate, so a later message 204 is ignored.
	 */
	boolean hasUpdate = false;
	boolean animStarted = false;
	String token;
	/**
	 * Intent extra key; a caller can pass false to skip the launch animation, and a missing extra
	 * counts as true.
	 */
	public static String IS_NEED_ANIMATION_KEY = "ISNEEDANIMATION_KEY";
	private boolean needAnimation = true;
	Handler animHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getAppManager().addActivity(this);
		AppManager.getAppManager().addRegisterActivities(this);
		AppManager.getAppManager().addMainActivities(this);
		super.onCreate(savedInstanceState);

		// 获取token
		appContext = getApplicationContext();
		// A stored token is used directly; without one, the app registers with the push service
		// and starts the version check only after a token arrives.
		token = UserPreferences.getToken(appContext);
		if (token == null) {
			// 开启信鸽
			XGPushManager.registerPush(appContext, new XGIOperateCallback() {
				@Override
				public void onSuccess(Object data, int flag) {
					// On success the token is saved so later launches take the direct path below.
					token = data.toString();
					UserPreferences.setToken(getBaseContext(), token);
					// 检查版本
					sign = Md5Util.MD5Encode(apiCode + timestamp + token + getString(R.string.key));
					checkVersion(apiCode, timestamp, appVersion, clientType, userType, token, sign);
				}

				@Override
				public void onFail(Object data, int errCode, String msg) {
					// Without a token the version check never starts, and the login and register
					// buttons only show a toast.
					token = null;
					ToastUtils.showLongToast(getBaseContext(), "应用权限不足请打开相应设置或联系客服");
				}
			});
		} else {
			// 检查版本
			sign = Md5Util.MD5Encode(apiCode + timestamp + token + getString(R.string.key));
			checkVersion(apiCode, timestamp, appVersion, clientType, userType, token, sign);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_unlogin;
	}

	@Override
	public void initView() {
		needAnimation = getIntent().getBooleanExtra(IS_NEED_ANIMATION_KEY, true);
		loginButton = (Button) findViewById(R.id.btn_login);
		registerButton = (Button) findViewById(R.id.btn_register);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		loginLayout = (LinearLayout) findViewById(R.id.layout_unlogin);
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		imageView3 = (ImageView) findViewById(R.id.imageView3);
		logoImage = (ImageView) findViewById(R.id.imageView4);
		logoImage.setVisibility(View.INVISIBLE);
		apiCode = "8004";
		Date date = new Date();
		timestamp = DateFormats.DateFormatter.format(date);
		clientType = "2";
		userType = "2";
		appVersion = AppUtils.getVersion(this);
		// Message 204 is the single trigger for checkUpdate outside the network reply; other
		// messages are ignored.
		animHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 204 && !hasUpdate) {
					checkUpdate();
				}
			}
		};
		if (needAnimation) {
			startAlphaAnimation();
		} else {
			// With the animation skipped, the logo is shown at once and message 204 is posted
			// immediately, so the same update check still runs.
			logoImage.setVisibility(View.VISIBLE);
			animStarted = true;
			Message message = animHandler.obtainMessage();
			message.what = 204;
			animHandler.sendMessage(message);
		}
	}

	private void startAlphaAnimation() {
		alphaAnim = new AlphaAnimation(0, 1);
		alphaAnim.setDuration(2000);
		alphaAnim.setFillAfter(true);
		// One animation object is shared by all three images, so they fade together and its
		// listener fires once.
		imageView1.setAnimation(alphaAnim);
		imageView2.setAnimation(alphaAnim);
		imageView3.setAnimation(alphaAnim);
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The logo's scale animation starts only after the fade ends, giving the fixed
				// order fade, scale, then check.
				startScaleAnimation();
			}
		});
		alphaAnim.start();
	}

	final void checkUpdate() {
		// A null versionInfo means no successful reply yet or a failed request, so the login
		// layout is shown.
		if (versionInfo == null) {
			// 获取版本信息失败,显示登陆
			loginLayout.setVisibility(View.VISIBLE);
		} else if (versionInfo.getUpdate() != null && versionInfo.getUpdate().getVersion_code() > AppUtils.getVersionCode(this)) {
			// 提示更新
			updateContent = versionInfo.getUpdate().getContent();
			updateUrl = versionInfo.getUpdate().getUpdate_url();
			updateState = versionInfo.getUpdate().getState();
			showUpdateDialog("有新版本");
			updateDialog.show();
			if (TextUtils.isEmpty(updateContent))
				updateContent = "是否更新";
			// The content is set after show, and an empty server text is replaced by a default
			// prompt.
			updateDialog.setContent(updateContent);
		} else {
			// 检查登陆状态
			if (!AppManager.getAppManager().isNeedLogin(this)) {
				// 进入主页
				Intent intent = new Intent(this, MainActivity.class);
				// finish() runs after starting the main screen so back does not return here.
				intent.putExtra(MainActivity.needInfoExtraKey, true);
				startActivity(intent);
				finish();
			} else {
				// 显示登录布局
				loginLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void showUpdateDialog(String title) {
		// Built once and reused; both dialog buttons report to this activity's onClick, which
		// tells them apart by their ids.
		if (updateDialog == null) {
			updateDialog = new ConfirmDialog(this, title);
			updateDialog.setNegativeButton(this);
			updateDialog.setPositiveButton(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// 检查应用权限是否正常token是否获取到
			// 若token为null提示"应用权限不足,请打开相应设置或联系客服";
			if (token == null) {
				ToastUtils.showShortToast(this, "应用权限不足请打开相应设置或联系客服");
				return;
			}
			startActivity(new Intent(this, LoginActivity.class));
			break;
		case R.id.btn_register:
			// 检查应用权限是否正常token是否获取到
			// 若token为null提示"应用权限不足,请打开相应设置或联系客服";
			if (token == null) {
				ToastUtils.showShortToast(this, "应用权限不足请打开相应设置或联系客服");
				return;
			}
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.btn_ok:
			updateDialog.dismiss();
			if (TextUtils.isEmpty(updateUrl)) {
				Toast.makeText(this, "下载地址获取失败", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
				new ApkDownloader(getApplicationContext(), updateUrl, "示例物流", "版本升级").execute();
				// The app exits right after the download task starts; the task gets the
				// application context rather than this activity.
				AppExitUtils.appExit(this);
			}
			break;
		case R.id.confirm_cancel:
			// State "1" makes cancelling exit the app; any other state just closes the dialog.
			if (updateState.equals("1")) {
				AppExitUtils.appExit(this);
			} else {
				updateDialog.dismiss();
			}
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if(updateDialog != null && updateDialog.isShowing()) {
			updateDialog.dismiss();
		}
		super.onDestroy();
	}
	
	final void startScaleAnimation() {
		// Scales the logo from 0 to full size about its centre (0.5 of its own width and height).
		scaleAnim = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		logoImage.setAnimation(scaleAnim);
		scaleAnim.setDuration(1500);
		scaleAnim.setFillAfter(true);
		scaleAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				animStarted = true;
				// The logo was made invisible in initView so it does not show before the scale
				// starts.
				logoImage.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Posts message 204 half a second after the scale ends, which runs checkUpdate
				// unless a version reply already did.
				animHandler.sendEmptyMessageDelayed(204, 500); // 204表示转化到checkupdate方法
			}
		});
		scaleAnim.start();
	}

	Context appContext;

	final <T> void checkVersion(String apiCode, String timestamp, String appVersion, 
			String clientType, String userType, String token, String sign) {
		// A null token stops the request and shows the permissions toast.
		if (token == null) {
			ToastUtils.showShortToast(this, "应用权限不足请打开相应设置或联系客服");
			return;
		}
		// 版本升级
		startNetWork(RequestFactory.getVersionsUpdate(apiCode, timestamp, appVersion, clientType, userType, token, sign));
	}

	@Override
	public void endNetWork(NetResponse response) {
		// 判断object类型进行显示
		if (response.type == 8004 && !response.failed) {
			// versionInfo is stored before checkUpdate reads it, and hasUpdate is set afterwards.
			versionInfo = (Response_VersionUpdate) response.result;
			checkUpdate();
			hasUpdate = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
