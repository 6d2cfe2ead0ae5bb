/*
 * Resets a forgotten password using a verification code sent to a typed mobile number. The
 * send-code tap checks the number, sends an opCode "8003" request and starts a 60-second
 * ResetSendCodeTimer. The submit tap checks the new password, hashes it with MD5, and sends an
 * opCode "8020" request together with the code. Unlike ChangeCode, each request is built from
 * local variables, and the token comes from XGPushConfig rather than user preferences. endNetWork
 * routes replies by type: a failed code request ends the countdown early, and a successful reset
 * closes the screen.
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

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.Constants;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.ValidateUtils;
import com.tencent.android.tpush.XGPushConfig;

import com.melvibex.parms_modo_response.Response_Verify;
import java.util.Date;

public class FindPassword extends BaseActivity implements View.OnClickListener {


	@ViewInject(R.id.imgbtn_back)
	ImageView ivBack;
	
	EditText etMobile;
	EditText etNewPassword;
	TextView tvSendCode;
	CheckBox cbShowPassword;
	/**
	 * Replaced on every valid send-code tap. endNetWork cancels whichever instance is current when
	 * a code request fails.
	 */
	private ResetSendCodeTimer sendCodeTimer;

	private TextView tvTitle;
	private Button btnSubmit;
	private EditText etVerifyCode;

	@Override
	public int getLayoutId() {
		return R.layout.findpassword;
	}

	@Override
	public void initView() {

		// Fills ivBack from its annotation, so it must come before the setOnClickListener call
		// below.
		ViewUtils.inject(this);
		ivBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("找回密码");
		etMobile = (EditText) findViewById(R.id.textview_current);
		etNewPassword = (EditText) findViewById(R.id.et_code);
		tvSendCode = (TextView) findViewById(R.id.tv_code);
		tvSendCode.setOnClickListener(this);
		btnSubmit = (Button) findViewById(R.id.btn_summit);
		btnSubmit.setOnClickListener(this);
		etVerifyCode = (EditText) findViewById(R.id.tv_yzcode1);
		cbShowPassword = (CheckBox) findViewById(R.id.cb);
		cbShowPassword.setOnCheckedChangeListener(new PasswordVisibilityListener(etNewPassword));
	}
	
	/**
	 * Passes "2" as the last argument where ChangeCode passes "3". Exceptions are only printed,
	 * and the caller still starts the timer.
	 */
	private <T> void requestVerifyCode(String opCode,String timeStamp,String mobile,String clientType,String version,String token,String sign) {
		try {
			startNetWork(RequestFactory.getVerifyApi(opCode,timeStamp,mobile,clientType, version, token,sign,"2"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private <T> void submitReset(String opCode,String timeStamp,String version,String token,String sign,String mobile,String encryptedPassword,String clientType,String verifyCode){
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
			String mobile = etMobile.getText().toString().trim();
			if(ValidateUtils.isMobile(mobile)){
				String opCode="8003";
				Date nowDate = new Date();
				String timeStamp = Constants.DATE_FORMAT.format(nowDate);
				String version = AppUtils.getVersion(this);
				// The XGPushConfig token goes into both the sign and the request.
				String token = XGPushConfig.getToken(getBaseContext());
				String signStr = opCode+timeStamp+token+getString(R.string.key);
				String sign = Md5Util.MD5Encode(signStr);
				String clientType="2";
				requestVerifyCode(opCode,timeStamp,mobile,clientType,version,token,sign);
				// Runs 60000 ms with a tick every 1000 ms.
				sendCodeTimer = new ResetSendCodeTimer(this, 60*1000,1000);
				sendCodeTimer.start();
			}else{
				ToastUtils.showShortToast(getBaseContext(), "请确认手机号码输入是否正确！");
			}
			break;
		case R.id.btn_summit:
			String verifyCode = etVerifyCode.getText().toString().trim();
			
			
			Date nowDate = new Date();
			String timeStamp = Constants.DATE_FORMAT.format(nowDate);
			// Reuses the mobile variable declared in the tv_code case: all cases of a Java switch
			// share one scope, and it is assigned here before use.
			mobile = etMobile.getText().toString().trim();
			String newPassword = etNewPassword.getText().toString().trim();
			if(TextUtils.isEmpty(newPassword)){
				ToastUtils.showShortToast(this, "新密码不能为空");
				return;
			}
			// The length is checked after trimming, so "  abc12 " becomes 5 characters and is
			// rejected.
			if(newPassword.length()<6){
				ToastUtils.showShortToast(getBaseContext(), "密码不能小于6位");
				return;
			}
			// Only the MD5 digest of the password is passed to the request.
			String encryptedPassword = Md5Util.MD5Encode(newPassword);
			String version = AppUtils.getVersion(this);
			String opCode="8020";
			String token = XGPushConfig.getToken(getBaseContext());
			String signStr = opCode+timeStamp+token+getString(R.string.key);
			String sign = Md5Util.MD5Encode(signStr);
			String clientType="2";
			submitReset(opCode,timeStamp,version,token,sign,mobile,encryptedPassword,clientType,verifyCode);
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
		switch (response.type) {
		case 8003:
			// Cancels the countdown and calls onFinish directly, so the finish handling runs at
			// once.
			if (response.failed) {
				sendCodeTimer.cancel();
				sendCodeTimer.onFinish();
			} else {
				ToastUtils.showShortToast(getBaseContext(), ((Response_Verify) response.result).getMessage());
			}
			break;
		case 8020:
			// A failed reset keeps the screen open.
			if (!response.failed) {
				ToastUtils.showShortToast(this, "密码找回成功，请重新登录");
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Registers this activity with AppManager, also as a main activity, before calling
		// super.onCreate.
		AppManager.getAppManager().addActivity(this);
		AppManager.getAppManager().addMainActivities(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hides the soft keyboard on a touch the views did not consume. Returns true only if a
		// view has focus and the keyboard was hidden.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		return getCurrentFocus() != null && imm.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), 0);
	}
}
