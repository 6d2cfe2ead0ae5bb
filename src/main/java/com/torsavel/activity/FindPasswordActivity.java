/*
 * Drives a two-step password recovery screen. Tapping the code text checks the phone number, sends
 * a verification-code request and starts a 60-second countdown. Tapping submit checks the new
 * password locally and sends a reset request with its MD5 digest and the typed code. Both requests
 * go out through startNetWork, and endNetWork tells the replies apart by response.type, which
 * matches the code each request was built with. The countdown field links the two paths: onClick
 * creates it and endNetWork stops it early when the code request fails.
 */
package com.torsavel.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.common.DateFormatter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.ValidateUtils;
import com.melvibex.parms_modo_response.Response_Verify;
import com.tencent.android.tpush.XGPushConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class FindPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.back_button)
	ImageView backButton;
	private EditText codeEdit;
	private TextView titleText;
	private Button submitButton;
	EditText phoneEdit;
	EditText newPasswordEdit;
	TextView getCodeText;
	/**
	 * Assigned right after each valid code request is sent, and replaced on every later tap.
	 */
	private FindPasswordCountDown countDownTimer;
	CheckBox showPasswordCheck;
	private final String tag = "FindPasswordActivity";
	/**
	 * Holds the last successful 8003 reply; only its message is read, to show it as a toast.
	 */
	private Response_Verify verifyResponse;;

	/**
	 * Builds the verification-code request through RequestFactory with a fixed trailing "2"; its
	 * reply arrives in endNetWork under type 8003.
	 */
	private <T> void requestVerifyCode(String code, String tim, String phone,
			String type, String version, String token, String sign) {
		startNetWork(RequestFactory.getVerifyApi(code, tim, phone,
				type, version, token, sign, "2"));
	}

	/**
	 * Sends the reset request; its reply is handled in endNetWork under type 8020.
	 */
	private <T> void requestPasswordReset(String code, String tim,
			String version, String token, String sign, String phone,
			String password, String type, String verifyCode) {
		startNetWork(RequestFactory.getfinshAPI(code, tim, version,
				token, sign, phone, password, type, verifyCode));
	}

	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		case 8003:
			// On failure the timer is cancelled and onFinish is called directly, so its
			// end-of-count handling runs at once instead of after the full minute.
			if (response.failed) {
				countDownTimer.cancel();
				countDownTimer.onFinish();
				break;
			}
			verifyResponse = (Response_Verify) response.result;
			ToastUtils.showShortToast(getBaseContext(),
					verifyResponse.getMessage());
			break;
		case 8020:
			// A failed reset leaves the screen open without a message; a successful one shows a
			// toast and closes the activity so the user logs in again.
			if (response.failed) {
				break;
			}
			ToastUtils.showShortToast(FindPasswordActivity.this, "密码找回成功，请重新登录");
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_find_password;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		AppManager.getAppManager().addMainActivities(this);
		// Only backButton carries @ViewInject, so injection must run before its listener is set;
		// the other views are looked up by hand.
		ViewUtils.inject(this);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("找回密码");
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		newPasswordEdit = (EditText) findViewById(R.id.new_password_edit);
		getCodeText = (TextView) findViewById(R.id.get_code_text);
		getCodeText.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		codeEdit = (EditText) findViewById(R.id.code_edit);
		showPasswordCheck = (CheckBox) findViewById(R.id.show_password_check);
		showPasswordCheck.setOnCheckedChangeListener(new FindPasswordToggleListener(
				this));
	}

	@Override
	public void onClick(View v) {
		String phoneNumber;
		String dateString;
		String currentTime;
		String version;
		String token;
		String sign;
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.get_code_text:
			phoneNumber = phoneEdit.getText().toString().trim();
			// Only a number accepted by ValidateUtils.isMobile leads to a request and a countdown;
			// otherwise a toast asks the user to check it.
			boolean valied = ValidateUtils.isMobile(phoneNumber);
			if (valied) {
				Date date = new Date();
				dateString = DateFormatter.TIME_FORMAT.format(date);
				currentTime = dateString;
				version = AppUtils.getVersion(this);
				token = XGPushConfig.getToken(getBaseContext());
				// The signature is the MD5 of request code, formatted time, push token and the
				// c_key string resource joined with no separators; the same time string goes out
				// as tim so both sides hash the same text.
				sign = "8003"
						+ dateString + token
						+ getResources().getString(R.string.c_key);
				sign = Md5Util.MD5Encode(sign);

				requestVerifyCode(
						"8003",
						currentTime, phoneNumber, "2", version, token, sign);
				// 60000 ms in 1000 ms steps gives 60 ticks.
				countDownTimer = new FindPasswordCountDown(this, 60000, 1000);
				countDownTimer.start();
			} else {
				ToastUtils.showShortToast(getBaseContext(), "请确认手机号码输入是否正确！");
			}
			break;
		case R.id.submit_button:
			// Only the new password is checked locally; the code and phone are sent as typed,
			// after trimming.
			String code = codeEdit.getText().toString().trim();
			Date nowDate = new Date();
			String nowString = DateFormatter.TIME_FORMAT.format(nowDate);
			String nowTime = nowString;
			phoneNumber = phoneEdit.getText().toString().trim();
			String newPassword = newPasswordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(newPassword)) {
				ToastUtils.showShortToast(FindPasswordActivity.this, "新密码不能为空");
				break;
			}
			// Checks run in order, empty first and then length: "abc12" (5 characters) is rejected
			// and "abc123" passes; break leaves the switch without sending anything.
			if (newPassword.length() < 6) {
				ToastUtils.showShortToast(getBaseContext(), "密码不能小于6位");
				break;
			}
			// The password is sent only as its MD5 digest.
			String passwordMd5 = Md5Util.MD5Encode(newPassword);
			version = AppUtils.getVersion(this);
			token = XGPushConfig.getToken(getBaseContext());
			// Same signing scheme as the code request, with "8020" as the leading code.
			sign = "8020"
					+ nowString + token
					+ getResources().getString(R.string.c_key);
			sign = Md5Util.MD5Encode(sign);
			requestPasswordReset(
					"8020",
					nowTime, version, token, sign,
					phoneNumber, passwordMd5, "2", code);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name is tag; onPageStart and onPageEnd pair with onResume and onPause.
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}
}
