/*
 * Changes or resets a password using an SMS code. Sending a code validates the mobile number,
 * signs and sends a type 8003 request and starts a 60 second countdown. Submitting checks phone
 * and code, then submitChangePassword validates the new password and sends a type 8020 request
 * with its MD5 hash. Both requests share the fields for timestamp, version, client type, token and
 * signature, which each path fills just before sending. endNetWork stops the countdown if the code
 * request fails and closes the page once the change succeeds.
 */
package com.torsavel.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ValidateUtils;
import com.melvibex.parms_modo_response.Response_Verify;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 修改密码页面 情况：1、忘记密码 2、修改密码
 * 
 */
public class ChangeCodeActivity extends BaseActivity implements View.OnClickListener {
	
	private ImageView backButton;
	private TextView titleView;

	EditText phoneEdit;
	private EditText verifyCodeEdit;
	/** 发送验证码 */
	TextView sendCodeView;
	/** 提交 */
	private Button submitButton;
	/** 是否可见(按钮) */
	CheckBox showPasswordCheck;
	/** 输入新密码 */
	EditText newPasswordEdit;

	private String timestamp;
	private String appVersion;
	private String clientType;
	private String token;
	private String sign;
	private String phone;
	private String verifyCode;
	private String passwordMd5;

	private ChangeCodeCountDown smsTimer;
	
	private String requestType;

	// 已存储的手机号
	String savedMobile;
	private Response_Verify verifyResponse;
	
	private final String TAG = "ChangeCodeActivity";
	
	public ChangeCodeActivity() {

	}

	/**
	 * 提交新密码
	 */
	private <T> void submitChangePassword() {
		// The request type is set before the signature below is computed, because it is part of
		// the signed string.
		requestType = "8020";
		Date d = new Date();
		timestamp = DateFormats.DateFormatter.format(d);
		// The password is trimmed before the checks, so "  abc12 " counts as five characters and
		// is rejected.
		String str = newPasswordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(str)) {
			ToastUtils.showShortToast(this, "新密码不能为空");
			return;
		} else if(str.length() < 6){
			ToastUtils.showShortToast(getBaseContext(), "密码不能小于6位");
			return;
		}
		// Only the MD5 hash of the password is sent, never the typed text.
		passwordMd5 = Md5Util.MD5Encode(str);
		appVersion = AppUtils.getVersion(getBaseContext());
		clientType = "2";
		token = UserPreferences.getToken(this);
		// The signature is the MD5 of request type, timestamp, token and the key resource joined
		// with no separators; the code request is signed the same way.
		sign = Md5Util.MD5Encode(requestType + timestamp + token
				+ getResources().getString(R.string.virtue_key));
		// phone and verifyCode come from the submit click, which sets both just before calling
		// this method.
		startNetWork(RequestFactory.getfinshAPI(requestType, timestamp,
				appVersion, token, sign, phone, passwordMd5, clientType,
				verifyCode));
	}

	/**
	 * 请求验证码
	 */
	private <T> void requestVerifyCode(String requestType, String timestamp,
			String mobileNo, String clientType, String appVersion,
			String token, String sign) {
		startNetWork(RequestFactory.getVerifyApi(requestType, timestamp,
				mobileNo, clientType, appVersion, token, sign, "3"));
	}

	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		case 8003:
			if (response.failed) {
				// cancel stops the ticks, and onFinish is then called directly, so the countdown's
				// end state applies at once instead of after the full minute.
				smsTimer.cancel();
				smsTimer.onFinish();
			} else {
				verifyResponse = (Response_Verify) response.result;
				ToastUtils.showShortToast(getBaseContext(),
						verifyResponse.getMessage());
			}
			break;
		case 8020:
			if (!response.failed) {
				ToastUtils.showShortToast(this, "密码修改成功");
				this.finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.change_password_layout;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		titleView = (TextView) findViewById(R.id.installed_label);
		titleView.setText("更改密码");
		backButton = (ImageView) findViewById(R.id.installed_btn_back);
		backButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.next);
		submitButton.setOnClickListener(this);
		newPasswordEdit = (EditText) findViewById(R.id.change_password_ed);
		phoneEdit = (EditText) findViewById(R.id.check_error_reason_edit);
		// 获取已存储的手机号
		savedMobile = UserPreferences.getValue(getBaseContext(),
				"MOBILE_NO");
		
		// With a saved mobile number the field is filled and locked; without one the user types
		// it.
		if(TextUtils.isEmpty(savedMobile)){
			phoneEdit.setEnabled(true);
		}else{
			phoneEdit.setText(savedMobile);
			phoneEdit.setEnabled(false);
		}
		
		sendCodeView = (TextView) findViewById(R.id.send_verify_code_tv);
		showPasswordCheck = (CheckBox) findViewById(R.id.show_password_check);
		showPasswordCheck
				.setOnCheckedChangeListener(new ChangeCodePasswordToggleListener(
						this));
		verifyCodeEdit = (EditText) findViewById(R.id.change_password_verify_code);
		sendCodeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.installed_btn_back:
			this.finish();
			break;
		case R.id.next:
			verifyCode = verifyCodeEdit.getText().toString().trim();
			phone = phoneEdit.getText().toString().trim();
			// Only phone and code are checked here; the new password is checked inside
			// submitChangePassword, which returns early with its own toast.
			if (phone == null || "".equals(phone)) {
				ToastUtils.showShortToast(getBaseContext(), "账号或验证码不能为空");
				return;
			}
			if (verifyCode == null || "".equals(verifyCode)) {
				ToastUtils.showShortToast(getBaseContext(), "验证码不能为空");
				return;
			}
			submitChangePassword();

			break;
		case R.id.send_verify_code_tv:
			phone = phoneEdit.getText().toString().trim();
			// Nothing is sent and no countdown starts unless the number passes the mobile format
			// check.
			if(ValidateUtils.isMobile(phone)){//验证手机号是否正确
				Date d = new Date();
				timestamp = DateFormats.DateFormatter.format(d);
				requestType = "8003";
				appVersion = AppUtils.getVersion(getBaseContext());
				clientType = "2";
				token = UserPreferences.getToken(this);
				sign = Md5Util.MD5Encode(requestType + timestamp + token
						+ getResources().getString(R.string.virtue_key));
				requestVerifyCode(requestType, timestamp, phone, clientType,
						appVersion, token, sign);
				// 60000 ms with a tick every 1000 ms gives a 60 second countdown with one tick per
				// second; a new timer is created on each send.
				smsTimer = new ChangeCodeCountDown(this, 60000L, 1000L);
				smsTimer.start();
			}else{
				ToastUtils.showShortToast(getBaseContext(), "请确认手机号码输入是否正确！");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// umeng
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// umeng
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
}
