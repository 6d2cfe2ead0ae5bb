/*
 * Lets a user change their password in two steps: tapping the send-code view checks the mobile
 * number, requests a verification code and starts a 60-second SendCodeTimer; tapping submit checks
 * the code and the new password, then sends the change request. Both requests carry an opCode, a
 * formatted timestamp, the app version, client type "2", the stored token and an MD5 sign. These
 * values are kept in fields shared by onClick and submitPasswordChange. Replies arrive in
 * endNetWork, routed by the opCode number: a failed code request stops the timer early, and a
 * successful change closes the screen.
 */
package com.torsavel.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.Constants;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.ValidateUtils;

import com.melvibex.parms_modo_response.Response_Verify;
import java.util.Date;

public class ChangeCode extends BaseActivity implements View.OnClickListener {


	private TextView tvTitle;
	private ImageView imgBack;
	private Button btnSubmit;
	private EditText etVerifyCode;
	
	EditText etNewPassword;
	EditText etCurrentMobile;
	TextView tvSendCode;
	CheckBox cbShowPassword;
	/**
	 * Mobile number saved under "MOBILE_NO". When it is present it is shown and the field is
	 * locked; otherwise the user may type one.
	 */
	String storedMobile;
	/**
	 * Request values are fields so submitPasswordChange can reuse the mobile and verifyCode that
	 * onClick read just before calling it.
	 */
	private String verifyCode;
	private String mobile;
	private String encryptedPassword;
	private String opCode;
	private String timeStamp;
	private String version;
	private String clientType;
	private String token;
	private String sign;
	/**
	 * Created anew on every valid send-code tap. endNetWork cancels the current instance when a
	 * code request fails.
	 */
	private SendCodeTimer sendCodeTimer;

	@Override
	public int getLayoutId() {
		return R.layout.findpassword;
	}

	@Override
	public void initView() {

		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("更改密码");
		imgBack = (ImageView) findViewById(R.id.imgbtn_back);
		imgBack.setOnClickListener(this);
		btnSubmit = (Button) findViewById(R.id.btn_summit);
		btnSubmit.setOnClickListener(this);
		
		etNewPassword = (EditText) findViewById(R.id.et_code);
		etCurrentMobile = (EditText) findViewById(R.id.textview_current);
		storedMobile = UserPreferences.getValue(getBaseContext(), "MOBILE_NO");
		if(TextUtils.isEmpty(storedMobile)){
			etCurrentMobile.setEnabled(true);
		}else{
			etCurrentMobile.setText(storedMobile);
			etCurrentMobile.setEnabled(false);
		}
		
		tvSendCode = (TextView) findViewById(R.id.tv_code);
		cbShowPassword = (CheckBox) findViewById(R.id.cb);
		// Hands the new-password field to PasswordVisibilityListener, which reacts to this
		// checkbox.
		cbShowPassword.setOnCheckedChangeListener(new PasswordVisibilityListener(etNewPassword));
		etVerifyCode = (EditText) findViewById(R.id.tv_yzcode1);
		
		tvSendCode.setOnClickListener(this);
	}
	
	/**
	 * FindPassword passes "2" in the last position where this passes "3". An exception while
	 * building or starting the request is only printed, and onClick still starts the timer
	 * afterwards.
	 */
	private <T> void requestVerifyCode(String opCode,String timeStamp,String mobile,String clientType,String version,String token,String sign) {
		try {
			startNetWork(RequestFactory.getVerifyApi(opCode,timeStamp,mobile,clientType, version, token,sign,"3"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads mobile and verifyCode from the fields, so it must run after onClick has filled them.
	 * The trimmed password must be non-empty and at least 6 characters long: "abc12" has 5 and is
	 * rejected. Only its MD5 digest is passed to the request.
	 */
	private <T> void submitPasswordChange(){
		opCode = "8020";
		Date nowDate = new Date();
		timeStamp = Constants.DATE_FORMAT.format(nowDate);
		String newPassword = etNewPassword.getText().toString().trim();
		if(TextUtils.isEmpty(newPassword)){
			ToastUtils.showShortToast(this, "新密码不能为空");
			return;
		}
		if(newPassword.length()<6){
			ToastUtils.showShortToast(getBaseContext(), "密码不能小于6位");
			return;
		}
		encryptedPassword = Md5Util.MD5Encode(newPassword);
		version = AppUtils.getVersion(getBaseContext());
		clientType="2";
		token = UserPreferences.getToken(ChangeCode.this);
		// The sign is MD5 of opCode, timestamp, token and the key string resource joined with no
		// separators. The same timestamp and token fields are then sent with the request.
		String signStr = opCode+timeStamp+token+getString(R.string.key);
		sign = Md5Util.MD5Encode(signStr);
		try {
			startNetWork(RequestFactory.getfinshAPI(opCode, timeStamp, version, token, sign, mobile, encryptedPassword, clientType, verifyCode));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_code:
			mobile = etCurrentMobile.getText().toString().trim();
			// Only a number that passes ValidateUtils.isMobile triggers a request and a new timer.
			if(ValidateUtils.isMobile(mobile)){
				Date nowDate = new Date();
				timeStamp = Constants.DATE_FORMAT.format(nowDate);
				opCode="8003";
				version = AppUtils.getVersion(getBaseContext());
				clientType="2";
				token = UserPreferences.getToken(ChangeCode.this);
				String signStr = opCode+timeStamp+token+getString(R.string.key);
				sign = Md5Util.MD5Encode(signStr);
				requestVerifyCode(opCode,timeStamp,mobile,clientType,version,token,sign);
				// Runs 60000 ms with a tick every 1000 ms, i.e. 60 one-second steps.
				sendCodeTimer = new SendCodeTimer(this, 60*1000,1000);
				sendCodeTimer.start();
			}else{
				ToastUtils.showShortToast(getBaseContext(), "请确认手机号码输入是否正确！");
			}
			break;
		case R.id.btn_summit:
			verifyCode = etVerifyCode.getText().toString().trim();
			mobile = etCurrentMobile.getText().toString().trim();
			// After toString().trim() mobile cannot be null, so only the empty check can fire. The
			// mobile is checked first, then the code, and the password last in
			// submitPasswordChange.
			if(mobile==null||"".equals(mobile)){
				ToastUtils.showShortToast(getBaseContext(), "账号或验证码不能为空");
				return;
			}
			if(verifyCode==null||"".equals(verifyCode)){
				ToastUtils.showShortToast(getBaseContext(), "验证码不能为空");
				return;
			}
			submitPasswordChange();
			break;
		case R.id.imgbtn_back:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void endNetWork(NetResponse response) {
		// response.type matches the opCode numbers used when sending.
		switch (response.type) {
		case 8003:
			if (response.failed) {
				// On failure the countdown is cancelled and onFinish is called directly, so the
				// timer's finish handling runs at once rather than after 60 s.
				sendCodeTimer.cancel();
				sendCodeTimer.onFinish();
			} else {
				ToastUtils.showShortToast(getBaseContext(), ((Response_Verify) response.result).getMessage());
			}
			break;
		case 8020:
			// A failed change leaves the screen open and shows nothing here.
			if (!response.failed) {
				ToastUtils.showShortToast(this, "密码修改成功");
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);


	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch not consumed by a child view hides the soft keyboard. Returns true only when a
		// view has focus and the keyboard was hidden.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		return getCurrentFocus() != null && imm.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), 0);
	}

}
