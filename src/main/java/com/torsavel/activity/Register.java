/*
 * Checks the sign-up fields on this screen and fetches a verification code. Tapping the get-code
 * text checks the mobile number, sends a signed 8003 request and starts a 60-second countdown.
 * endNetWork ends that countdown early if the request fails, or shows the server's message if it
 * succeeds. The next button starts disabled; when pressed, it checks password length, mobile
 * format and a non-empty code, in that order, before moving on.
 */
package com.torsavel.activity;

import android.content.Intent;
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

/**
 * First registration step. It checks mobile number, verification code and password locally and
 * passes them on to RegisterFinshActivity. The account itself is not created here.
 */
public class Register extends BaseActivity implements View.OnClickListener 
{	
    private ImageView backButton;
    EditText mobileInput , passwordInput;
    TextView getCodeText ;
    private TextView protocolText;
    /**
     * Declared as a TextView but bound to an EditText; only getText is used on it.
     */
    private TextView securityCodeInput;
    Button nextButton;
    
    private CheckBox protocolCheckBox;
    CheckBox checkBox;
    
    /**
     * Created anew on each get-code tap with a valid number, and null until then.
     */
    private CountDownButtonTimer countDownTimer;
    
    private String mobileNo, password, apiCode,requestTime,clientType,appVersion,token,signature,securityCode;

	
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_register;
	}

	@Override
	public void initView()
	{	
        backButton = (ImageView) findViewById(R.id.title_icon_left);
        backButton.setOnClickListener(this);
        
		mobileInput = (EditText) findViewById(R.id.register_mobile);
		getCodeText = (TextView)findViewById(R.id.register_getcode);
		getCodeText.setOnClickListener(this);
		
		securityCodeInput = (EditText)findViewById(R.id.register_code);  
		passwordInput = (EditText)findViewById(R.id.register_password);  
		nextButton = (Button)findViewById(R.id.register_bt);
		
        protocolText = (TextView) findViewById(R.id.register_protocol_link);
        protocolText.setOnClickListener(this);

		// Nothing else in this class enables the button, so that is left to the listeners attached
		// below.
		nextButton.setEnabled(false);
		nextButton.setOnClickListener(this);
		
		checkBox = (CheckBox)findViewById(R.id.register_password_secret_open);
		checkBox.setOnCheckedChangeListener(new ProtocolCheckListener(this));
		
	       protocolCheckBox = (CheckBox) findViewById(R.id.register_agree);
	       protocolCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
	}
	
	
    /**
     * Any exception thrown while building or sending the request is printed and swallowed, so the
     * countdown the caller starts still runs.
     */
    private <T> void requestVerifyCode(String code, String time, String mobile, String type, String version, String token, String sig) 
    {
		try 
		{
			startNetWork(RequestFactory.getVerifyApi(code, time, mobile, type, version, token, sig,"1"));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
    }

	@Override
	public void endNetWork(NetResponse response)
	{
		if (response.type == 8003)
		{
			if (response.failed)
			{
				// onFinish is called directly after cancel so the countdown ends at once rather
				// than running out its 60 seconds.
				countDownTimer.cancel();
				countDownTimer.onFinish();
			}
			else
			{
				ToastUtils.showShortToast(getBaseContext(), ((Response_Verify) response.result).getMessage());
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.title_icon_left:
			this.finish();
			break;
		case R.id.register_getcode:
			// The number is trimmed before validation, so leading or trailing spaces do not cause
			// it to be rejected.
			mobileNo = mobileInput.getText().toString().trim();
			//判断电话号码是否正确
            if(ValidateUtils.isMobile(mobileNo))
			{
				apiCode = "8003";
				Date date = new Date();
				requestTime = Constants.DATE_FORMAT.format(date);
				appVersion = AppUtils.getVersion(Register.this);
			    clientType = "2";               
			    token = UserPreferences.getToken(Register.this);
			    signature = Md5Util.MD5Encode(apiCode + requestTime + token + getString(R.string.key));
			    requestVerifyCode(apiCode, requestTime, mobileNo, clientType, appVersion, token, signature);
			    // 60000 ms in total, ticking every 1000 ms, which gives 60 one-second ticks; it
			    // starts after the request has been handed off.
			    countDownTimer = new CountDownButtonTimer(this, 60000L, 1000L);
			    countDownTimer.start();
			 } 
			else 
			 {
				 ToastUtils.showShortToast(getBaseContext(), "请确认手机号码是否输入正确");
			 }  
			  break;
			 
			 case R.id.register_protocol_link:
			 Intent intent = new Intent(getBaseContext(), BaseWebViewActivity.class);
			 intent.putExtra("title","用户注册协议");
			 intent.putExtra("url", "http://app.api.example/reg_protocol.html");
			 startActivity(intent);
			 break;
			 
			 case R.id.register_bt:
			 mobileNo = mobileInput.getText().toString().trim();
			 securityCode = securityCodeInput.getText().toString().trim();
			 password = passwordInput.getText().toString().trim();      
			 // The checks run in the order password, mobile, code, and only the first failure is
			 // reported; for example, a 5-character password shows the length message even if the
			 // number is also wrong.
			 if ((!TextUtils.isEmpty(password)) && (password.length() >= 6)) 
			 {

				if(ValidateUtils.isMobile(mobileNo))
				{
					if (!TextUtils.isEmpty(securityCode)) 
					{
						// No server call happens here; the three values travel on as the extras
						// userpass, mobile_no and code.
						Intent intent1 = new Intent(getBaseContext(), RegisterFinshActivity.class);
						intent1.putExtra("userpass", password);
						intent1.putExtra("mobile_no", mobileNo);
						intent1.putExtra("code", securityCode);
						startActivity(intent1);  
					}else
					{
						ToastUtils.showShortToast(getBaseContext(), "验证码不能为空！");
					}
				}else 
				{
					ToastUtils.showShortToast(getBaseContext(), "请检查手机号码是否正确");
				}   
			 }else
			 {
				ToastUtils.showShortToast(getBaseContext(), "密码不能少于6位");
			 }  
			 break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		AppManager.getAppManager().addActivity(this);
		AppManager.getAppManager().addRegisterActivities(this);
        AppManager.getAppManager().addMainActivities(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
	    // Any touch that no child view consumes hides the soft keyboard; the result is true only
	    // when a view had focus and the keyboard was actually hidden.
	    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    // no view may hold the focus, then there is no keyboard to hide
	    View focus = getCurrentFocus();
	    return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	} 
}
