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
import com.torsavel.api.ApiClient;
import com.torsavel.application.BaseActivity;
import com.torsavel.config.Constants;
import com.torsavel.utils.AppContext;
import com.torsavel.utils.AppUtils;
import com.torsavel.utils.Md5Utils;
import com.torsavel.utils.PrefUtils;
import com.torsavel.utils.ToastUtils;
import com.torsavel.utils.ValidationUtils;

import java.io.UnsupportedEncodingException;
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
	String storedMobile;
	private String verifyCode;
	private String mobile;
	private String encryptedPassword;
	private String opCode;
	private String timeStamp;
	private String version;
	private String clientType;
	private String token;
	private String sign;
	private SendCodeTimer sendCodeTimer;

	private void initViews() {

		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("更改密码");
		imgBack = (ImageView) findViewById(R.id.imgbtn_back);
		imgBack.setOnClickListener(this);
		btnSubmit = (Button) findViewById(R.id.btn_summit);
		btnSubmit.setOnClickListener(this);
		
		etNewPassword = (EditText) findViewById(R.id.et_code);
		etCurrentMobile = (EditText) findViewById(R.id.textview_current);
		storedMobile = PrefUtils.getValue(getBaseContext(), "MOBILE_NO");
		if(TextUtils.isEmpty(storedMobile)){
			etCurrentMobile.setEnabled(true);
		}else{
			etCurrentMobile.setText(storedMobile);
			etCurrentMobile.setEnabled(false);
		}
		
		tvSendCode = (TextView) findViewById(R.id.tv_code);
		cbShowPassword = (CheckBox) findViewById(R.id.cb);
		cbShowPassword.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		etVerifyCode = (EditText) findViewById(R.id.tv_yzcode1);
		
		tvSendCode.setOnClickListener(this);
	}
	
	private <T> void requestVerifyCode(String opCode,String timeStamp,String mobile,String clientType,String version,String token,String sign) {
		try {
			ApiClient.getVerifyApi(getBaseContext(),opCode,timeStamp,mobile,clientType, version, token,sign,"3",new VerifyCodeCallback(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	private <T> void submitPasswordChange(){
		opCode = "8020";
		Date nowDate = new Date();
		timeStamp = Constants.DATE_FORMAT.format(nowDate).toString();
		String newPassword = etNewPassword.getText().toString().trim();
		if(TextUtils.isEmpty(newPassword)){
			ToastUtils.showShortToast(this, "新密码不能为空");
			return;
		}
		if(newPassword.length()<6){
			ToastUtils.showShortToast(getBaseContext(), "密码不能小于6位");
			return;
		}
		encryptedPassword = Md5Utils.MD5Encode(newPassword);
		version = AppUtils.getVersion(getBaseContext());
		clientType="2";
		token = PrefUtils.getToken(ChangeCode.this);
		String signStr = opCode+timeStamp+token+"YOUR_SIGN_KEY";
		sign = Md5Utils.MD5Encode(signStr);
		progressDialog.show();
		try {
			ApiClient.GetfinshAPI(getBaseContext(), opCode, timeStamp, version, token, sign, mobile, encryptedPassword, clientType, verifyCode, new PasswordChangeCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_code:
			mobile = etCurrentMobile.getText().toString().trim();
			if(ValidationUtils.isMobile(mobile)){
				Date nowDate = new Date();
				timeStamp = Constants.DATE_FORMAT.format(nowDate).toString();
				opCode="8003";
				version = AppUtils.getVersion(getBaseContext());
				clientType="2";
				token = PrefUtils.getToken(ChangeCode.this);
				String signStr = opCode+timeStamp+token+"YOUR_SIGN_KEY";
				sign = Md5Utils.MD5Encode(signStr);
				requestVerifyCode(opCode,timeStamp,mobile,clientType,version,token,sign);
				sendCodeTimer = new SendCodeTimer(this, 60*1000,1000);
				sendCodeTimer.start();
			}else{
				ToastUtils.showShortToast(getBaseContext(), "请确认手机号码输入是否正确！");
			}
			break;
		case R.id.btn_summit:
			verifyCode = etVerifyCode.getText().toString().trim();
			mobile = etCurrentMobile.getText().toString().trim();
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
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppContext.getAppManager().addActivity(this);

		setContentView(R.layout.findpassword);
		initViews();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		return m.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), 0);
	}

}
