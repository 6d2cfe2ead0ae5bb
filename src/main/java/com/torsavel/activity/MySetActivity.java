/*
 * Settings screen for the driver: it opens the password change, about, feedback and help pages,
 * checks for an app update, and confirms logout. A single onClick handles both the screen rows and
 * the update dialog's buttons, telling them apart by view id. Tapping the version row starts a
 * signed 8004 request. endNetWork compares the returned version code with the installed one and,
 * when the returned one is newer, stores the update state and download link in fields that the
 * dialog's cancel and OK branches read later. Dialogs are built once on first use, reused on later
 * taps and dismissed in onDestroy.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.ApkDownloader;
import com.torsavel.util.AppExitUtils;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ConfirmDialog;
import com.melvibex.parms_modo_response.Response_VersionUpdate;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 我的-设置，版本更新，关于，退出等功能
 * 
 */
public class MySetActivity extends BaseActivity implements View.OnClickListener {

	private final String tag = "MySetActivity";

	// 返回
	@ViewInject(R.id.acv_iv_back)
	ImageView backButton;
	// 退出
	@ViewInject(R.id.as_btn_logout)
	Button logoutButton;

	private TextView titleView;
	private TextView versionView;

	protected Response_VersionUpdate versionResponse;
	protected String updateContent;

	ConfirmDialog updateDialog;

	private String downloadUrl;
	/**
	 * Read when the update dialog is cancelled: "1" closes the whole app instead of just the
	 * dialog.
	 */
	private String updateState;
	
	ConfirmDialog logoutDialog;

	/**
	 * Builds the dialog only on the first call, so the title passed on later calls is ignored. It
	 * does not show the dialog; the caller calls show and sets the content. Both buttons report to
	 * this activity's onClick.
	 */
	private void showUpdateDialog(String title) {
		if (updateDialog == null) {
			updateDialog = new ConfirmDialog(this, title);
			updateDialog.setNegativeButton(this);
			updateDialog.setPositiveButton(this);
		}
	}

	/**
	 * Unlike the update dialog, its buttons go to separate listener objects, so the logout choice
	 * never reaches onClick.
	 */
	private void showLogoutDialog(String title) {
		if (logoutDialog == null) {
			logoutDialog = new ConfirmDialog(this, title);
			logoutDialog.hideTitle();
			logoutDialog.setContent("是否退出账号");
			logoutDialog.setNegativeButton(new CancelDialogListener(this));
			logoutDialog.setPositiveButton(new LogoutClickListener(this));
		}
	}

	/**
	 * 版本更新
	 */
	private <T> void requestVersionUpdate(String requestType,String timeStamp,
			String version, String clientType, String userType,String token,String sign) {
		startNetWork(RequestFactory.getVersionsUpdate(requestType,timeStamp, version,
				clientType, userType,token,sign));
	}

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {
		case 8004: {
			if (!netResponse.failed) {
				versionResponse = (Response_VersionUpdate) netResponse.result;
				if (versionResponse != null
						&& versionResponse.getUpdate() != null) {
					int versionCode = versionResponse.getUpdate()
							.getVersion_code();
					// Only a strictly higher code offers an update. Server 12 against installed 11
					// shows the dialog, while 11 against 11 shows the "latest version" toast.
					if (versionCode > AppUtils.getVersionCode(this)) {
						updateContent = versionResponse.getUpdate()
								.getContent();
						updateState = versionResponse.getUpdate().getState();
						downloadUrl = versionResponse.getUpdate()
								.getUpdate_url();
						showUpdateDialog("有新版本");
						updateDialog.show();
						// Empty content from the server falls back to a plain "update?" prompt.
						// The content is set after show, on the same dialog instance.
						if (TextUtils.isEmpty(updateContent)) {
							updateContent = "是否更新";
						}
						updateDialog.setContent(updateContent);
					} else {
						ToastUtils.showShortToast(this, "已是最新版本");
					}
				}
			}
		}
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mysite;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		ViewUtils.inject(this);

		titleView = (TextView) findViewById(R.id.acv_tv_title);
		titleView.setText("设置");

		versionView = (TextView) findViewById(R.id.as_tv_version_number);
		String version = AppUtils.getVersion(this);
		versionView.setText("V" + version);

		backButton.setOnClickListener(this);
		findViewById(R.id.as_rl_run).setOnClickListener(this);
		findViewById(R.id.as_rl_about).setOnClickListener(this);
		findViewById(R.id.as_rl_version_update).setOnClickListener(this);
		findViewById(R.id.as_rl_feedback).setOnClickListener(this);
		findViewById(R.id.as_rl_help).setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.acv_iv_back:
			finish();
			break;
		case R.id.as_rl_run:
			startActivity(new Intent(MySetActivity.this,
					ChangeCodeActivity.class));
			break;
		case R.id.confirm_cancel:
			// Reached from the update dialog's negative button.
			if (updateState.equals("1")) {
				AppExitUtils.appExit(this);
			} else {
				updateDialog.dismiss();
			}
			break;
		case R.id.btn_ok:
			// Reached from the update dialog's positive button. The download runs as an
			// ApkDownloader task using the link stored by the last 8004 reply.
			if (TextUtils.isEmpty(downloadUrl)) {
				ToastUtils.showShortToast(this, "下载地址获取失败");
			} else {
				ToastUtils.showShortToast(this, "开始下载");
				new ApkDownloader(MySetActivity.this, downloadUrl, "示例货运", "版本升级")
						.execute();
			}
			break;
		case R.id.as_rl_version_update:// 版本更新
			Date date = new Date();
			String timeStamp = DateFormats.DateFormatter.format(date);
			String appVersion = AppUtils.getVersion(this);
			String token = UserPreferences.getToken(this);
			// Client type and user type are both sent as "2". The signature hashes the request
			// type, timestamp, token and a key string from resources, in that order.
			requestVersionUpdate("8004", timeStamp, appVersion, "2","2",token,Md5Util.MD5Encode("8004"+timeStamp+token+getResources().getString(R.string.net_key_seven)));
			break;
		case R.id.as_rl_about:
			intent = new Intent(this, BaseWebViewActivity.class);
			intent.putExtra("title", "关于示例");
			intent.putExtra("url", "http://app.freight.example/about.html");
			startActivity(intent);
			break;
		case R.id.as_rl_feedback:// 投诉建议
			intent = new Intent(this, FeedbackActivity.class);
			startActivity(intent);
			break;
		case R.id.as_rl_help:// 帮助
			intent = new Intent(this, BaseWebViewActivity.class);
			intent.putExtra("title", "帮助");
			intent.putExtra("url",
					"http://app.freight.example/driver_help.html");
			startActivity(intent);
			break;
		case R.id.as_btn_logout:
			showLogoutDialog(null);
			logoutDialog.show();
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing before super.onDestroy keeps a showing dialog's window from outliving the
		// activity.
		if (updateDialog != null && updateDialog.isShowing()) {
			updateDialog.dismiss();
		}
		if (logoutDialog !=null && logoutDialog.isShowing()) {
			logoutDialog.dismiss();
		}
		super.onDestroy();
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
