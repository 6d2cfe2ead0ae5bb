/*
 * First registration screen. It collects a mobile number, asks the server for a verification code,
 * then checks the number, code and password and passes them to RegisterFinshActivity as intent
 * extras. A code request is signed with an MD5 of message type, timestamp, stored token and the
 * sign_encrypt resource string, and it starts a 60-second countdown. endNetWork handles the reply
 * for type 8003 and ends the countdown early when the request fails. On creation the activity adds
 * itself to three AppManager lists.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppUtils;
import com.torsavel.util.AppManager;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ValidateUtils;
import com.melvibex.parms_modo_response.Response_Verify;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements OnClickListener {


	private ImageView backButton;

	EditText mobileInput, passwordInput;

	TextView getCodeButton;

	private TextView codeInput, protocolLink;

	private CheckBox agreeBox;

	Button registerButton;

	/**
	 * These request parameters are overwritten on every code request, so they always hold the
	 * values of the most recent one.
	 */
	private String messageType;
	private String timestamp;
	private String mobile;
	private String appVersion;
	private String platform;
	private String token;
	private String signature;
	private Response_Verify verifyResponse;
	private String code;
	private String password;

	/**
	 * Page name passed to MobclickAgent in onResume and onPause so page start and end are paired.
	 */
	private final String pageName = "RegisterActivity";

	// 验证码倒计时
	private RegisterVerifyCodeCountDownTimer countDownTimer;

	CheckBox passwordToggle;

	/**
	 * Forwards all parameters to RequestFactory.getVerifyApi with a fixed trailing "1". The reply
	 * comes back through endNetWork under type 8003, matching the messageType set in onClick.
	 */
	private <T> void sendVerifyRequest(String messageType, String timestamp,
			String mobileNo, String platform, String appVersion, String token,
			String signature) {
		startNetWork(RequestFactory.getVerifyApi(messageType, timestamp,
				mobileNo, platform, appVersion, token, signature, "1"));
	}

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {
		case 8003:
			if (netResponse.failed) {

				// cancel() stops further ticks but does not run onFinish, so onFinish is called
				// directly to run the finish handling at once when the request fails.
				countDownTimer.cancel();
				countDownTimer.onFinish();
				return;
			}
			// On success the server's own message is shown as a toast.
			verifyResponse = (Response_Verify) netResponse.result;
			ToastUtils.showShortToast(getBaseContext(),
					verifyResponse.getMessage());
			break;

		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	public void initView() {
		// Registration happens before any view lookups, so the activity is already listed even if
		// later setup fails.
		AppManager.getAppManager().addActivity(this);
		AppManager.getAppManager().addRegisterActivities(this);
		AppManager.getAppManager().addMainActivities(this);
		// 60000 ms total with a 1000 ms interval gives sixty one-second ticks.
		countDownTimer = new RegisterVerifyCodeCountDownTimer(this,
				60000L, 1000L);
		backButton = (ImageView) findViewById(R.id.title_icon_left);
		backButton.setOnClickListener(this);
		mobileInput = (EditText) findViewById(R.id.register_mobile);
		getCodeButton = (TextView) findViewById(R.id.register_getcode);
		getCodeButton.setOnClickListener(this);
		codeInput = (EditText) findViewById(R.id.register_code);
		passwordInput = (EditText) findViewById(R.id.register_password);
		registerButton = (Button) findViewById(R.id.register_bt);
		protocolLink = (TextView) findViewById(R.id.register_protocol_link);
		protocolLink.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		passwordToggle = (CheckBox) findViewById(R.id.register_password_secret_open);
		passwordToggle
				.setOnCheckedChangeListener(new RegisterPasswordVisibilityListener(
						this));
		agreeBox = (CheckBox) findViewById(R.id.register_agree);
		agreeBox.setOnCheckedChangeListener(new RegisterAgreementCheckListener(
				this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_icon_left:
			finish();
			break;

		case R.id.register_getcode:
			// The number is re-read and trimmed on every click, so edits made after an earlier
			// request are picked up.
			mobile = mobileInput.getText().toString().trim();

			if (ValidateUtils.isMobile(mobile)) { // 判断手机号是否输入正确

				messageType = "8003";

				Date date = new Date();
				timestamp = DateFormats.DateFormatter.format(date);
				appVersion = AppUtils.getVersion(this);
				platform = "2";
				token = UserPreferences.getToken(this);
				// The mobile number is not part of the signed string, only messageType + timestamp
				// + token + the resource string, concatenated in that order.
				signature = Md5Util.MD5Encode(messageType + timestamp + token
						+ getResources().getString(R.string.sign_encrypt));

				sendVerifyRequest(messageType, timestamp, mobile, platform,
						appVersion, token, signature);

				// The countdown starts as soon as the request is issued, not when the reply
				// arrives. The failure branch in endNetWork is what stops it early.
				countDownTimer.start(); // 请求验证码后开始倒计时
			} else {
				ToastUtils.showShortToast(getBaseContext(), "请确认手机号码是否输入正确");
			}
			break;
		case R.id.register_protocol_link:
			Intent intent = new Intent(getBaseContext(),
					BaseWebViewActivity.class);
			intent.putExtra("title", "用户注册协议");
			intent.putExtra("url", "http://app.api.example/reg_protocol.html");
			startActivity(intent);
			break;

		case R.id.register_bt:

			// The password check runs first, after trimming. For example, " abc12 " becomes
			// "abc12", which has 5 characters and is rejected before the mobile number is looked
			// at.
			mobile = mobileInput.getText().toString().trim();
			code = codeInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();
			if (TextUtils.isEmpty(password) || password.length() < 6) {
				ToastUtils.showShortToast(getBaseContext(), "密码不能少于6位");
				return;
			}

			if (ValidateUtils.isMobile(mobile)) {

				// The code is only required to be non-empty here. The screen itself does not check
				// it against verifyResponse.
				if (!TextUtils.isEmpty(code)) {

					// The extra keys "userpass", "mobile_no" and "code" must match those read in
					// RegisterFinshActivity.initView. The password is passed in plain form and is
					// hashed on the next screen.
					Intent finishIntent = new Intent(getBaseContext(),
							RegisterFinshActivity.class);
					finishIntent.putExtra("userpass", password);
					finishIntent.putExtra("mobile_no", mobile);
					finishIntent.putExtra("code", code);
					startActivity(finishIntent);

				} else {
					ToastUtils.showShortToast(getBaseContext(), "验证码不能为空！");
				}

			} else {
				ToastUtils.showShortToast(getBaseContext(), "请检查手机号码是否正确");
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
}
