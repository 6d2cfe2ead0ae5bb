/*
 * Shows a payment breakdown passed in by the caller, with no network use; endNetWork is empty.
 * initView injects the annotated views through xUtils ViewUtils and reads six string extras. Each
 * amount, the pay mode and the dispatch price are written into their views only when non-empty.
 * Missing or empty extras leave the layout's default text in place.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;

/**
 * @类名	PaymentDetaiActivity.java
 */
public class PaymentDetaiActivity extends BaseActivity implements
		OnClickListener {

	@ViewInject(R.id.back)
	ImageView backButton;

	@ViewInject(R.id.title)
	TextView titleView;

	@ViewInject(R.id.total_money)
	TextView totalMoneyView;

	@ViewInject(R.id.real_money)
	TextView realMoneyView;

	@ViewInject(R.id.support_value)
	TextView supportValueView;

	@ViewInject(R.id.pay_mode)
	TextView payModeView;

	@ViewInject(R.id.dispatch_minus)
	TextView dispatchMinusView;

	@ViewInject(R.id.dispatch_plus)
	TextView dispatchPlusView;
	String totalMoney;
	String realMoney;
	String supportValue;
	String supportValueAdd;
	String payMode;
	String dispatchPrice;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_payment_detail;
	}

	@Override
	public void initView() {
		// Must run before any annotated field is used, because the injection is what fills those
		// fields.
		ViewUtils.inject(this);
		backButton.setOnClickListener(this);
		titleView.setText("付款金额");
		Intent intent = getIntent();
		totalMoney = intent.getStringExtra("total_money");
		realMoney = intent.getStringExtra("real_money");
		supportValue = intent.getStringExtra("support_value");
		supportValueAdd = intent
				.getStringExtra("support_value_add");
		payMode = intent.getStringExtra("pay_mode");
		dispatchPrice = intent.getStringExtra("dispatch_price");
		if (!TextUtils.isEmpty(realMoney)) {
			totalMoneyView.setText("￥ " + realMoney);
		}

		if (!TextUtils.isEmpty(totalMoney)) {
			realMoneyView.setText("￥ " + totalMoney);
		}

		// The added support value is shown with a currency prefix, so "12.5" is displayed as "￥
		// 12.5".
		if (!TextUtils.isEmpty(supportValueAdd)) {
			supportValueView.setText("￥ " + supportValueAdd);
		}

		// The pay mode is shown as received, with no prefix.
		if (!TextUtils.isEmpty(payMode)) {
			payModeView.setText(payMode);
		}
		// One dispatch price fills two rows, once as a deduction and once as an addition: "8"
		// yields "- ￥ 8" and "+ ￥ 8".
		if (!TextUtils.isEmpty(dispatchPrice)) {
			dispatchMinusView.setText("- ￥ " + dispatchPrice);
			dispatchPlusView.setText("+ ￥ " + dispatchPrice);
		}
	}

	@Override
	public void endNetWork(NetResponse result) {

	}
}
