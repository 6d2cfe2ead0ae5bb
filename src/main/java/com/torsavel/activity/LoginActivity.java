/*
 * Shows the login form, pre-fills the phone field from stored preferences, and on a login tap
 * builds a signed request of type 8001 that is sent with startNetWork. The base class later calls
 * endNetWork with the reply. When that reply has type 8001 and has not failed, the user data and
 * any session id are stored, the main screen starts and this screen finishes. The request fields
 * below are rebuilt on every tap, so they only hold the values of the latest attempt.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.AppUtils2;
import com.torsavel.util.InputFormatter;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.EditTextWithClear;
import com.melvibex.parms_modo_response.Response_login;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 
 * 登录界面
 * 
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private final String TAG = "LoginActivity";

	private TextView titleText;
	private Button loginButton;
	private ImageView backButton;

	@ViewInject(R.id.forgot_password_text)
	TextView forgotPasswordText;
	private EditTextWithClear phoneEdit;
	private EditText passwordEdit;
	@ViewInject(R.id.clear_password_button)
	ImageButton clearPasswordButton;

	private String phone, password, requestCode, timestamp, version, platform,
			token;
	private String sign;

	@Override
	public void endNetWork(NetResponse netResponse) {

		switch (netResponse.type) {
		// 8001 is the same code onClick puts in requestCode, so only login replies reach this
		// branch; a failed reply does nothing here and the user stays on this screen.
		case 8001:
			if (!netResponse.failed) {
				Response_login response_login = (Response_login) netResponse.result;
				// 缓存登录返回数据
				UserPreferences.saveUserInfo(this, response_login);

				String sessionId = response_login.getSessionId();
				if (!TextUtils.isEmpty(sessionId)) {
					// 如果返回数据中有sessionId，则缓存
					UserPreferences.saveSessionId(this, sessionId);
				}

				Intent it = new Intent(this, MainActivity.class);
				startActivity(it);
				// Finishing removes the login screen from the back stack, so Back from
				// MainActivity does not return here.
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	public void initView() {
		// Injection must run first, because forgotPasswordText and clearPasswordButton are filled
		// only by this call and are used a few lines below.
		ViewUtils.inject(this);
		// 将此Activity保存到栈中
		AppManager.getAppManager().addActivity(this);
		// 主界面的Activity栈
		AppManager.getAppManager().addMainActivities(this);

		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("登录");

		forgotPasswordText.setText(Html.fromHtml("<u>找回密码</u>"));
		forgotPasswordText.setOnClickListener(this);

		backButton = (ImageView) findViewById(R.id.head_my_back_button);
		backButton.setOnClickListener(this);

		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);
		clearPasswordButton.setOnClickListener(this);

		phoneEdit = (EditTextWithClear) findViewById(R.id.login_edit_phone);
		InputFormatter.phoneNumAddSpace(phoneEdit);
		// Pre-fills the phone field with whatever is stored under MOBILE_NO.
		String phoneText = UserPreferences.getValue(this, "MOBILE_NO");
		phoneEdit.setText(phoneText);
		passwordEdit = (EditText) findViewById(R.id.login_edit_password);
		InputFormatter.getPassWordStyle(passwordEdit, clearPasswordButton);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_my_back_button:// 点击左上角返回键
			finish();
			break;
		case R.id.forgot_password_text:// 点击找回密码
			Intent it = new Intent(this, FindPasswordActivity.class);
			startActivity(it);
			break;
		case R.id.login_button:// 点击登录按钮
			// Nothing happens when AppUtils2.isFastDoubleClick returns true, so a rejected tap
			// sends no request.
			if (!AppUtils2.isFastDoubleClick()) {
				requestCode = "8001";

				Date date = new Date();
				timestamp = DateFormats.TIMESTAMP_FORMAT.format(date);
				// Every space is removed, not just the ends, so text shown as "12 34 56" is sent
				// as "123456" whatever formatting the field applies.
				phone = phoneEdit.getText().toString().trim().replaceAll(" ", "");
				password = passwordEdit.getText().toString().trim();
				version = AppUtils.getVersion(this);
				platform = "2";

				token = UserPreferences.getToken(this);
				// The signature covers only the request code, timestamp, stored token and the
				// signed_key string resource; it is computed before the empty-field checks, so it
				// is built even when no request follows.
				sign = Md5Util.MD5Encode(requestCode + timestamp + token
						+ getResources().getString(R.string.signed_key));

				if (TextUtils.isEmpty(phone)) {
					ToastUtils.showShortToast(this, "请输入账号");
				} else if (TextUtils.isEmpty(password)) {
					ToastUtils.showShortToast(this, "请输入密码");
				} else {
					// The password is replaced by its MD5 hash before the request is built, so the
					// plain text is not passed to RequestFactory.
					password = Md5Util.MD5Encode(password);
					startNetWork(RequestFactory.getLoginApi(requestCode,
							timestamp, phone, password, platform, version,
							token, sign, AppUtils.getVersionRelease()));
				}
			}
			break;
		case R.id.clear_password_button:// 点击清除密码按钮
			passwordEdit.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// These analytics calls pair with the start and resume calls in onResume and use TAG as
		// the page name.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(LoginActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(LoginActivity.this);
	}
}
