/*
 * Second registration screen. It takes the mobile number, password and code from RegisterActivity
 * and hashes the password. On start it requests the list of selectable cities (type 8029), then
 * collects plate number, vehicle name, city and driver name. A confirm dialog follows, and both of
 * its buttons submit the registration (type 8002). The buttons differ only in the goToMain flag,
 * which picks MainActivity or AttActivity after a "0000" result. Both requests go through
 * startNetWork, and their replies return to endNetWork keyed by type.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.torsavel.util.AppUtils;
import com.torsavel.util.AppManager;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ChoiceDialog;
import com.torsavel.view.ConfirmDialog;
import com.melvibex.bean.Response_CitySelect_City;
import com.melvibex.parms_modo_response.Response_CitySelect;
import com.melvibex.parms_modo_response.Response_Register;
import com.tencent.android.tpush.XGPushConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RegisterFinshActivity extends BaseActivity implements
		OnClickListener, ChoiceListener {

	// 车牌号码、车辆名称、姓名
	private EditText plateInput, vehicleNameInput, driverNameInput;

	// 城选择
	private RelativeLayout cityLayout;
	private TextView cityView;
	private ChoiceDialog cityDialog;

	private Button submitButton;

	/**
	 * Holds the last registration reply. It is set only on a non-failed 8002 response.
	 */
	private Response_Register registerResponse;

	ImageView backButton;

	/**
	 * Set only in getChoice. While it is empty, the submit button stops at the city check.
	 */
	private String cityCode;

	/**
	 * 可选城市列表
	 */
	private List<Object> cityList = new ArrayList<Object>();

	String messageType;
	String timestamp;
	String appVersion;
	String deviceType;
	String token;
	String userRole;
	String password;
	String callType;
	String osVersion;
	String vehicleNo;// 车牌号
	String vehicleName;// 车辆名称
	String mobileNo;
	private String driverName;

	String verifyCode;
	String signature;

	// 友盟并埋点
	private final String pageName = "RegisterFinshActivity";
	ConfirmDialog confirmDialog;

	/**
	 * Uses the same signing scheme as the code request: MD5 of messageType + timestamp + token +
	 * the sign_encrypt string. Here the token comes from UserPreferences.
	 */
	private <T> void requestCityList() {
		messageType = "8029";
		Date date = new Date();
		timestamp = DateFormats.DateFormatter.format(date);

		appVersion = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);

		signature = Md5Util.MD5Encode(messageType + timestamp + token
				+ getResources().getString(R.string.sign_encrypt));
		startNetWork(RequestFactory.getCityList(messageType, timestamp,
				appVersion, token, signature));

	}

	/**
	 * The token here comes from XGPushConfig rather than UserPreferences, and that same token goes
	 * into the signature. Mobile, password and code come from initView. Plate, vehicle name,
	 * driver name and cityCode must already have been set by the submit checks in onClick.
	 */
	private <T> void submitRegister() {

		deviceType = "Android";
		messageType = "8002";
		Date date = new Date();
		timestamp = DateFormats.DateFormatter.format(date);
		appVersion = AppUtils.getVersion(this);
		token = XGPushConfig.getToken(getBaseContext());
		userRole = "1";
		callType = "2";
		signature = Md5Util.MD5Encode(messageType + timestamp + token
				+ getResources().getString(R.string.sign_encrypt));
		// Build.VERSION.RELEASE is the user-visible Android release string, for example "9".
		osVersion = Build.VERSION.RELEASE;// 系统版本

		startNetWork(RequestFactory.getRegisterApi(messageType, timestamp,
				appVersion, token, userRole, signature, mobileNo, driverName,
				password, callType, verifyCode, deviceType, osVersion,
				cityCode, vehicleNo, vehicleName));
	}

	/**
	 * Written by the two confirm dialog buttons just before submitRegister. It is read only when a
	 * registration succeeds.
	 */
	private boolean goToMain = false;

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {

		case 8002:
			// A failed request returns silently, and the user stays on this screen.
			if (netResponse.failed) {
				return;
			}

			registerResponse = (Response_Register) netResponse.result;
			ToastUtils.showShortToast(getBaseContext(),
					registerResponse.getMessage());
			// Only result "0000" saves data and leaves the screen. Any other result just shows the
			// server message as a toast.
			if (registerResponse.getResult().equals("0000")) { // 注册成功

				UserPreferences.saveUserInfo_register(getBaseContext(),
						registerResponse);

				// 存储SessionId
				String sessionId = registerResponse.getSessionId();
				// The session id is saved only when non-empty, so an empty reply leaves any stored
				// value untouched.
				if (!TextUtils.isEmpty(sessionId)) {
					UserPreferences.saveSessionId(this, sessionId);
				}

				// Both branches finish this activity and call finishRegister. They differ only in
				// the target screen and in whether startActivity runs before or after finish.
				if (goToMain) {
					Intent mainIntent = new Intent(getBaseContext(),
							MainActivity.class);
					finish();
					AppManager.getAppManager().finishRegister();
					startActivity(mainIntent);
				} else {
					Intent intent = new Intent();
					intent.setClass(this, AttActivity.class);
					startActivity(intent);
					finish();
					AppManager.getAppManager().finishRegister();
				}

			}

			break;

		case 8029:
			if (netResponse.failed) {
				return;
			}
			Response_CitySelect response_CitySelect = (Response_CitySelect) netResponse.result;
			// Clearing first means a repeated 8029 reply replaces the list instead of appending
			// duplicates.
			cityList.clear();
			cityList.addAll(response_CitySelect.getCitys());
			break;

		default:
			break;
		}
	}

	@Override
	public void getChoice(Object choice) {
		// The dialog is dismissed for any choice. Only a Response_CitySelect_City updates cityCode
		// and the label, so any other object leaves the selection unchanged.
		cityDialog.dismiss();
		if (choice instanceof Response_CitySelect_City) {

			Response_CitySelect_City cityData = (Response_CitySelect_City) choice;
			cityCode = cityData.getCity_code();
			cityView.setText(cityData.getCity_name());
			cityView.setTextColor(getResources().getColor(
					R.color.color_normal_actionbar_hilayt));
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_finish;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		AppManager.getAppManager().addMainActivities(this);
		// 接前页传递的参数
		Intent intent = getIntent();

		// Keys must match the extras put by RegisterActivity.
		verifyCode = intent.getStringExtra("code");
		mobileNo = intent.getStringExtra("mobile_no");
		password = intent.getStringExtra("userpass");
		// The password is hashed once here. submitRegister sends this hash, never the plain text.
		password = Md5Util.MD5Encode(password);// 加密后做为注册参数

		plateInput = (EditText) findViewById(R.id.finish_plate);
		vehicleNameInput = (EditText) findViewById(R.id.finish_vehicle_name);
		driverNameInput = (EditText) findViewById(R.id.finish_name);

		cityView = (TextView) findViewById(R.id.finish_city_textview);
		// 绑定点击事件
		cityView.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.finish_submit_button);
		// 绑定点击事件
		submitButton.setOnClickListener(this);

		cityLayout = (RelativeLayout) findViewById(R.id.finish_city_layout);
		// 绑定点击事件
		cityLayout.setOnClickListener(this);

		backButton = (ImageView) findViewById(R.id.title_icon_left);
		backButton.setOnClickListener(this);
		// 请求城市列表
		requestCityList();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.finish_city_textview:
			// 城市
			if (cityList.size() > 0) {
				// Built once, on the first click after the city list has loaded, and reused on
				// later clicks.
				if (cityDialog == null) {
					cityDialog = new ChoiceDialog(this, "请选择城市", cityList,
							RegisterFinshActivity.this);
				}
				cityDialog.show();
			} else {
				ToastUtils.showShortToast(getBaseContext(), "获取城市列表失败");
			}
			break;

		case R.id.title_icon_left:
			finish();
			break;

		case R.id.finish_submit_button:
			// Checks run in order: plate, vehicle name, city, driver name. The first missing value
			// shows a toast and the break skips the confirm dialog.
			vehicleNo = plateInput.getText().toString().trim();

			if (TextUtils.isEmpty(vehicleNo)) {
				ToastUtils.showShortToast(this, "请输入车牌号");
				break;
			}

			vehicleName = vehicleNameInput.getText().toString().trim();

			if (TextUtils.isEmpty(vehicleName)) {
				ToastUtils.showShortToast(this, "请输入车辆名称");
				break;
			}

			if (TextUtils.isEmpty(cityCode)) {
				ToastUtils.showShortToast(this, "请选择城市");
				break;
			}

			driverName = driverNameInput.getText().toString().trim();

			if (TextUtils.isEmpty(driverName)) {
				ToastUtils.showShortToast(this, "请输入您的姓名");
				break;
			}

			// Both dialog buttons use this activity as listener, so their clicks arrive in this
			// onClick as R.id.btn_ok and R.id.confirm_cancel.
			if (confirmDialog == null) {
				confirmDialog = new ConfirmDialog(this, "");
			}
			confirmDialog.hideTitle();
			confirmDialog.setContent("立即在线认证,通过后即可轻松接单");
			confirmDialog.setNegativeButton(this);
			confirmDialog.setPositiveButton(this);
			confirmDialog.show();
			break;
		// Confirm submits with goToMain false, which leads to AttActivity on success.
		case R.id.btn_ok:
			goToMain = false;
			confirmDialog.dismiss();
			submitRegister();
			break;
		// Cancel still submits the registration. It only sets goToMain true, which leads to
		// MainActivity on success.
		case R.id.confirm_cancel:
			goToMain = true;
			confirmDialog.dismiss();
			submitRegister();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when the activity is destroyed would outlive its window, so it is
		// dismissed first.
		if (cityDialog != null && cityDialog.isShowing()) {
			cityDialog.dismiss();
		}

		super.onDestroy();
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
