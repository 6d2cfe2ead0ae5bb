/*
 * Collects four certification photos (a driver's licence, an ID card, a travel licence and a
 * vehicle photo) before the user may go on to the bank card step. Each photo view opens
 * DriverAttestationActivity with a code under KEY_NAME, a title and a picture type.
 * onActivityResult matches the returned result code against those same codes, stores the path
 * found under PICTURE_KEY and marks that view as uploaded. The continue button checks the four
 * paths in a fixed order and opens BankCardMessageActivity only when none is empty. Back, by arrow
 * or key, opens MainActivity.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.util.ToastUtils;

public class AttActivity extends BaseActivity implements View.OnClickListener{
	
	@ViewInject(R.id.installed_btn_back)
	ImageView backButton;
	@ViewInject(R.id.installed_label)
	TextView titleView;
	@ViewInject(R.id.attestation_view)
	TextView driverLicenseView;
	@ViewInject(R.id.attestation_driver_view)
	TextView idCardView;
	@ViewInject(R.id.attestation_driving_view)
	TextView travelLicenseView;
	@ViewInject(R.id.attestation_plate_view)
	TextView vehicleLicenseView;
	@ViewInject(R.id.attestation_next_btn)
	Button submitButton;
	
	/**
	 * Extra keys put on the upload page's intent; the value under KEY_NAME is one of the codes
	 * that onActivityResult matches as a result code.
	 */
	public static String KEY_NAME = "name";
	public static String KEY_TITLE_NAME = "titlename";
	public static String KEY_PIC_TYPE = "pic_type";
	
	/**
	 * Each path stays null until its upload page returns, and the continue check treats null and
	 * empty alike through TextUtils.isEmpty.
	 */
	private String driverLicensePath;//驾驶证图片路径
	private String idCardPath;//身份证图片路径
	private String travelLicensePath;//行驶证图片路径
	private String vehicleLicensePath;//车辆图片路径
	
	public AttActivity() {
		
	}

	@Override
	public void endNetWork(NetResponse response) {
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.attestation_layout;
	}

	@Override
	public void initView() {
		// Injection fills the annotated view fields, so it must run before the listeners below are
		// set, or every field is still null.
		ViewUtils.inject(this);
		titleView.setText("在线认证");
		backButton.setOnClickListener(this);
		driverLicenseView.setOnClickListener(this);
		idCardView.setOnClickListener(this);
		travelLicenseView.setOnClickListener(this);
		vehicleLicenseView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branch is chosen by the result code, not the request code, so the codes 170, 187,
		// 204 and 221 sent as KEY_NAME decide which path is filled. Any other code, including a
		// cancelled result, falls to default and leaves the state untouched.
		switch (resultCode) {
		case 170:// 上传驾驶证
			driverLicensePath = data.getStringExtra(DriverAttestationActivity.PICTURE_KEY);
			driverLicenseView.setText("已上传");
			driverLicenseView.setTextColor(getResources().getColor(R.color.main_theme_color));
			break;
		case 187:// 上传身份证
			idCardPath = data.getStringExtra(DriverAttestationActivity.PICTURE_KEY);
			idCardView.setText("已上传");
			idCardView.setTextColor(getResources().getColor(R.color.main_theme_color));
			break;
		case 204:// 上传行驶证
			travelLicensePath = data.getStringExtra(DriverAttestationActivity.PICTURE_KEY);
			travelLicenseView.setText("已上传");
			travelLicenseView.setTextColor(getResources().getColor(R.color.main_theme_color));
			break;
		case 221:// 上传车辆
			vehicleLicensePath = data.getStringExtra(DriverAttestationActivity.PICTURE_KEY);
			vehicleLicenseView.setText("已上传");
			vehicleLicenseView.setTextColor(getResources().getColor(R.color.main_theme_color));
			break;
		// Result code 5 closes this page without storing anything.
		case 5:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.installed_btn_back:
			// The back arrow opens MainActivity rather than finishing this page; the back key
			// handler below does the same.
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.attestation_view:// 进入上传驾驶证页面
			intent = new Intent();
			intent.setClass(this, DriverAttestationActivity.class);
			intent.putExtra(KEY_NAME, 170);
			intent.putExtra(KEY_TITLE_NAME, "+添加驾驶证图片");
			intent.putExtra(KEY_PIC_TYPE, "8");
			startActivityForResult(intent, 1);
			break;
		case R.id.attestation_driver_view:// 进入上传身份证页面
			intent = new Intent();
			intent.setClass(this, DriverAttestationActivity.class);
			intent.putExtra(KEY_NAME, 187);
			intent.putExtra(KEY_TITLE_NAME, "+添加身份证图片");
			intent.putExtra(KEY_PIC_TYPE, "6");
			startActivityForResult(intent, 2);
			break;
		case R.id.attestation_driving_view:// 进入上传行驶证页面
			intent = new Intent();
			intent.setClass(this, DriverAttestationActivity.class);
			intent.putExtra(KEY_NAME, 204);
			intent.putExtra(KEY_TITLE_NAME, "+添加行驶证图片");
			intent.putExtra(KEY_PIC_TYPE, "7");
			startActivityForResult(intent, 3);
			break;
		case R.id.attestation_plate_view:// 进入上车辆证页面
			intent = new Intent();
			intent.setClass(this, DriverAttestationActivity.class);
			intent.putExtra(KEY_NAME, 221);
			intent.putExtra(KEY_TITLE_NAME, "+添加车辆证图片");
			intent.putExtra(KEY_PIC_TYPE, "9");
			startActivityForResult(intent, 4);
			break;
		case R.id.attestation_next_btn:// 继续
			// The first missing photo in this order decides the toast: with only the ID card
			// uploaded, the user is asked for the driver's licence.
			if(TextUtils.isEmpty(driverLicensePath)){
				ToastUtils.showShortToast(this, "请上传驾驶证照片");
			
			}else if(TextUtils.isEmpty(idCardPath)){
				ToastUtils.showShortToast(this, "请上传身份证照片");
				
			}else if(TextUtils.isEmpty(travelLicensePath)){
				ToastUtils.showShortToast(this, "请上传行驶证照片");
				
			}else if(TextUtils.isEmpty(vehicleLicensePath)){
				ToastUtils.showShortToast(this, "请上传车辆照片");
			
			}else{
				intent = new Intent();
				intent.setClass(this, BankCardMessageActivity.class);
				startActivity(intent);
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled like the back arrow and super is not called for it; every other
		// key keeps the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			return false;
		}
		
		return super.onKeyDown(keyCode, event);
	}

}
