/*
 * Collects a driver's vehicle number, vehicle name, city and name to finish a registration started
 * on an earlier screen. That screen passes the verification code, mobile number and password as
 * intent extras. The city list is fetched (request 8029) when the activity is created and kept in
 * cityList. cityList feeds a lazily built ChoiceDialog, whose pick sets cityCode through
 * getChoice. The register button checks the inputs and sends request 8002. endNetWork routes both
 * replies by response.type; a successful registration stores the user data and session id and
 * opens AttActivity.
 */
package com.torsavel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.callback.ChoiceListener;
import com.torsavel.common.DateFormats;
import com.melvibex.bean.Response_CitySelect_City;
import com.melvibex.parms_modo_response.Response_CitySelect;
import com.melvibex.parms_modo_response.Response_Register;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ToastUtils;
import com.torsavel.view.ChoiceDialog;
import com.tencent.android.tpush.XGPushConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Register_finsh extends BaseActivity implements View.OnClickListener, ChoiceListener {

	private EditText etCarNo;
	private TextView tvAddress;
	private EditText etUsername;
	private String cityCode;
	private String username;
	String carNo;
	private EditText etCarName;
	String carName;
	private Button registerButton;
	private ChoiceDialog cityDialog;
	private RelativeLayout layoutRoot;
	ImageView backButton;
	/**
	 * Request parameters shared by loadCities and submitRegister; each call overwrites them, so
	 * they always hold the values of the most recently built request.
	 */
	String verifyCode, mobileNo, md5Password, apiCode, token, sign, timestamp, appVersion, platform, osVersion, userType, clientType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getAppManager().addActivity(this);
		AppManager.getAppManager().addMainActivities(this);
		super.onCreate(savedInstanceState);
		// The city list is requested as soon as the activity exists; until a successful reply
		// fills cityList, tapping the address field only shows the failure toast.
		loadCities();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_register_finsh;
	}

	@Override
	public void initView() {
		Intent data = getIntent();
		verifyCode = data.getStringExtra("code");
		mobileNo = data.getStringExtra("mobile_no");
		md5Password = data.getStringExtra("userpass");
		// The password extra is replaced by its MD5 hash here, and only this hash is passed to the
		// register request.
		md5Password = Md5Util.MD5Encode(md5Password);

		etCarNo = (EditText) findViewById(R.id.et_car_no);
		etCarName = (EditText) findViewById(R.id.ed_car_name);
		etUsername = (EditText) findViewById(R.id.ed_username);
		tvAddress = (TextView) findViewById(R.id.ed_address);
		tvAddress.setOnClickListener(this);
		registerButton = (Button) findViewById(R.id.btn_register);
		registerButton.setOnClickListener(this);
		layoutRoot = (RelativeLayout) findViewById(R.id.RelativeLayout02);
		layoutRoot.setOnClickListener(this);

		backButton = (ImageView) findViewById(R.id.imgbtn_back);
		backButton.setOnClickListener(this);
	}

	List<Object> cityList = new ArrayList<Object>();

	private <T> void loadCities() {
		apiCode = "8029";
		Date date = new Date();
		timestamp = DateFormats.DateFormatter.format(date);
		appVersion = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		// The signature is the MD5 of apiCode, timestamp, token and the app key string resource
		// joined in that order, e.g. "8029" + timestamp + token + key; changing any piece or the
		// order gives a different hash.
		sign = Md5Util.MD5Encode(apiCode + timestamp + token + getString(R.string.key));
		startNetWork(RequestFactory.getCityList(apiCode, timestamp, appVersion, token, sign));
	}

	private <T> void submitRegister() {
		platform = "Android";
		apiCode = "8002";
		Date date = new Date();
		timestamp = DateFormats.DateFormatter.format(date);
		appVersion = AppUtils.getVersion(this);
		// Registration takes the push-service token rather than the stored token used for the city
		// list; the same value goes into both the sign and the request.
		token = XGPushConfig.getToken(getBaseContext());
		clientType = "1";
		userType = "2";
		osVersion = Build.VERSION.RELEASE;
		sign = Md5Util.MD5Encode(apiCode + timestamp + token + getString(R.string.key));
		startNetWork(RequestFactory.getRegisterApi(apiCode, timestamp, appVersion, token, clientType, sign, mobileNo, username,
				md5Password, userType, verifyCode, platform, osVersion, cityCode, carNo, carName));
	}

	@Override
	public void endNetWork(NetResponse response) {
		// Failed replies of either type return silently; a failed city load leaves cityList empty
		// and a failed registration leaves the user on this screen.
		if (response.failed) {
			return;
		}
		if (response.type == 8029) {
			// Clearing first makes a repeated load replace the cities instead of appending
			// duplicates.
			cityList.clear();
			cityList.addAll(((Response_CitySelect) response.result).getCitys());
		} else if (response.type == 8002) {
			Response_Register data = (Response_Register) response.result;
			// 获取数据并跳转
			ToastUtils.showShortToast(getBaseContext(), data.getMessage());
			UserPreferences.saveUserInfo_register(getBaseContext(), data);
			UserPreferences.saveSessionId(this, data.getSessionId());
			// The new screen is started without finishing this one, so it stays on the back stack.
			startActivity(new Intent(getBaseContext(), AttActivity.class));
		}
	}

	@Override
	public void getChoice(Object object) {
		// The dialog closes on any pick, but only a Response_CitySelect_City changes cityCode and
		// the address text.
		cityDialog.dismiss();
		if (object instanceof Response_CitySelect_City) {
			Response_CitySelect_City city = (Response_CitySelect_City) object;
			cityCode = city.getCity_code();
			tvAddress.setText(city.getCity_name());
			tvAddress.setTextColor(getResources().getColor(R.color.them));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ed_address:
			if (cityList.size() > 0) {
				// The dialog is built once over cityList and reused on later taps.
				if (cityDialog == null)
					cityDialog = new ChoiceDialog(this, "请选择城市", cityList, this);
				cityDialog.show();
			} else {
				ToastUtils.showShortToast(getBaseContext(), "获取城市列表失败");
			}
			break;
		case R.id.btn_register:
			// Fields are checked in a fixed order (vehicle number, vehicle name, city, name), and
			// the first empty one shows its toast and stops the submit.
			carNo = etCarNo.getText().toString().trim();
			if (TextUtils.isEmpty(carNo)) {
				ToastUtils.showShortToast(this, "请输入车牌号");
				return;
			}
			carName = etCarName.getText().toString().trim();
			if (TextUtils.isEmpty(carName)) {
				ToastUtils.showShortToast(this, "请输入车辆名称");
				return;
			}
			// cityCode is only set in getChoice, so it stays empty until the user picks a city
			// from the dialog.
			if (TextUtils.isEmpty(cityCode)) {
				ToastUtils.showShortToast(this, "请选择城市");
				return;
			}
			username = etUsername.getText().toString().trim();
			if (TextUtils.isEmpty(username)) {
				ToastUtils.showShortToast(this, "请输入您的姓名");
				return;
			}
			submitRegister();
			break;
		case R.id.imgbtn_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing is closed before the activity is torn down so its window is not
		// left attached to a destroyed activity.
		if (cityDialog != null && cityDialog.isShowing()) {
			cityDialog.dismiss();
		}
		super.onDestroy();

	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the activity outside its views hides the soft keyboard; the event
		// counts as handled only when a view has focus and the keyboard was actually hidden.
		InputMethodManager manager = ((InputMethodManager) this
				.getSystemService(Activity.INPUT_METHOD_SERVICE));
		return getCurrentFocus() != null && manager.hideSoftInputFromWindow(getCurrentFocus()
				.getWindowToken(), 0);
	}
}
