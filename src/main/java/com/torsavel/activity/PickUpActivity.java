/*
 * Collects a waybill number and returns it to the calling activity. On submit the input is trimmed
 * and checked with ValidateUtils.resultString. A failed check shows a toast and keeps the screen
 * open. A passing value goes back as the "BILL_NO_KEY" extra with RESULT_OK, and the screen
 * finishes. Back finishes without setting a result, so the caller receives Android's default
 * RESULT_CANCELED.
 */
package com.torsavel.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.util.AppManager;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.ValidateUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * @类名	PickUpActivity.java
 */
public class PickUpActivity extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.back)
	ImageView backButton;

	@ViewInject(R.id.title)
	TextView titleView;

	@ViewInject(R.id.bill_no)
	EditText billNoInput;

	@ViewInject(R.id.bill_no_submit)
	Button submitButton;

	private final String tag = "PickUpActivity";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.bill_no_submit:
			// Trimming first means leading or trailing spaces do not fail the check and are not
			// returned.
			String billNo = billNoInput.getText().toString().trim();
			if (!ValidateUtils.resultString(billNo)) {
				ToastUtils.showShortToast(this,"运单号由9156开头的11位数字组成");
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("BILL_NO_KEY", billNo);
			// The result must be set before finish so the caller receives it in onActivityResult.
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_enter_bill_number;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		// Injection has to precede the field uses below, because it is what fills the annotated
		// views.
		ViewUtils.inject(this);
		titleView.setText("输入运单号");
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void endNetWork(NetResponse result) {

	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name given to onPageEnd pairs with the onPageStart call in onResume.
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}

}
