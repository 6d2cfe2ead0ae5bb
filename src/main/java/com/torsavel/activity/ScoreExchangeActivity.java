/*
 * Product detail screen for exchanging points. Product data comes from intent extras, and the
 * stored C_SCORE is compared with the required score to enable or disable the exchange button. A
 * quantity stepper keeps the value between 1 and 9. Submission and confirmation run through the
 * ScoreExchange listener classes, and the 8012 reply is handled in endNetWork. After a "0000"
 * result, the remaining A_SCORE and C_SCORE are stored and the screen closes.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ConfirmDialog;
import com.melvibex.parms_modo_response.Response_8012;
import com.umeng.analytics.MobclickAgent;

public class ScoreExchangeActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Holds the current quantity as text. onClick parses it on every press.
	 */
	TextView quantityView;
	// 兑换所需积分
	String score;
	// 商品ID
	String productId;

	private TextView descriptionView;
	private TextView productNameView;
	private TextView scoreView;
	private TextView titleView;
	private TextView decreaseButton, increaseButton;
	private LinearLayout exchangeLayout;

	private Button exchangeButton;

	private ImageView productImage;
	private ImageView backButton;

	private String productPicUrl;
	private String productName;
	private String productDescription;

	ConfirmDialog confirmDialog;

	private final String pageName = "ScoreExchange";

	String receiverAddress;
	String receiverMobile;
	String receiverName;

	EditText receiverInput;

	EditText addressInput;

	EditText phoneInput;

	/**
	 * The content argument only reaches the ConfirmDialog constructor, and the shown text is then
	 * replaced through setContent. Calls made when the dialog already exists reuse it and call
	 * show().
	 */
	protected void showConfirmDialog(String content) {
		if (confirmDialog == null) {
			confirmDialog = new ConfirmDialog(this, content);
			confirmDialog.hideTitle();
			confirmDialog.setContent("确认兑换此商品吗？");
			confirmDialog
					.setNegativeButton(new ScoreExchangeDismissClickListener(
							this));
			confirmDialog.setPositiveButton(new ScoreExchangeConfirmClickListener(
					this));
		} else {
			confirmDialog.show();
		}
	}

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {

		case 8012:
			// A failed request returns without a toast, and the screen stays open.
			if (netResponse.failed) {
				return;
			}
			Response_8012 response_8012 = (Response_8012) netResponse.result;
			// Only "0000" stores both balances from getDriver(). Because initView reads C_SCORE
			// from the same store, the next exchange screen sees the new balance.
			if (response_8012.getResult().equals("0000")) {

				ToastUtils.showLongToast(getBaseContext(), "兑换成功，我们将尽快为你寄出");
				UserPreferences.setValue(getBaseContext(),
						"A_SCORE", response_8012.getDriver()
								.getA_score()); // 保存剩余A积分
				UserPreferences.setValue(getBaseContext(),
						"C_SCORE", response_8012.getDriver()
								.getC_score());
				finish();

			}

			break;

		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_score_exchange;
	}

	@Override
	public void initView() {

		Intent data = getIntent();
		exchangeLayout = (LinearLayout) findViewById(R.id.score_exchange_ll);
		exchangeButton = (Button) findViewById(R.id.score_bt_exchange);

		receiverInput = (EditText) findViewById(R.id.score_product_receier_name);
		phoneInput = (EditText) findViewById(R.id.score_product_phone);

		addressInput = (EditText) findViewById(R.id.score_product_address);

		titleView = (TextView) findViewById(R.id.titlebar_title_tv);

		titleView.setText("兑换品详情");

		this.backButton = (ImageView) findViewById(R.id.title_icon_left);
		this.backButton
				.setOnClickListener(new ScoreExchangeCloseClickListener(this));

		// Extra keys expected from the caller. score must be a numeric string, because it is
		// parsed below.
		productId = data.getStringExtra("s_pro_id");
		productName = data.getStringExtra("s_pro_name");
		score = data.getStringExtra("s_score");
		productDescription = data.getStringExtra("s_pro_des");
		productPicUrl = data.getStringExtra("s_pro_pic");

		// 数量加减
		quantityView = (TextView) findViewById(R.id.score_product_quantity);
		increaseButton = (TextView) findViewById(R.id.score_product_quantity_add);
		decreaseButton = (TextView) findViewById(R.id.score_product_quantity_less);
		// 绑定点击事件
		increaseButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);

		productImage = (ImageView) findViewById(R.id.exchange_product_image);
		// Loads productPicUrl into productImage through the inherited query helper, with
		// R.drawable.image_null as one of its arguments.
		query.id(productImage).image(productPicUrl, true, true, 0,
				R.drawable.image_null);

		productNameView = (TextView) findViewById(R.id.exchange_product_name);
		productNameView.setText(productName);

		scoreView = (TextView) findViewById(R.id.exchange_product_score);
		scoreView.setText(score);

		descriptionView = (TextView) findViewById(R.id.exchange_product_description);
		descriptionView.setText(productDescription);

		// Both values are compared as integers. For example, a stored C_SCORE of "300" and a score
		// of "500" take the else branch, and the button reads 200 points still needed.
		int currentScore = Integer.parseInt(UserPreferences.getValue(
				getBaseContext(), "C_SCORE"));
		int exchangeValue = Integer.parseInt(score);

		// An exact match counts as enough, so a balance of 500 against a price of 500 enables the
		// exchange.
		if (currentScore >= exchangeValue) {
			exchangeLayout.setVisibility(View.VISIBLE);
			exchangeButton.setEnabled(true);
			exchangeButton.setText("立即兑换");
			exchangeButton
					.setOnClickListener(new ScoreExchangeSubmitClickListener(
							this));
		} else {
			exchangeLayout.setVisibility(View.GONE);
			exchangeButton.setEnabled(false);
			exchangeButton.setText("您还需" + (exchangeValue - currentScore)
					+ "积分获取此商品");
		}

	}

	@Override
	public void onClick(View v) {
		int quantity;
		switch (v.getId()) {

		case R.id.score_product_quantity_less:
			quantity = Integer.parseInt(quantityView.getText().toString());
			// Lower bound is 1: at "1" the press is ignored.
			if (quantity > 1) {
				quantity--;
				quantityView.setText(quantity + "");
			}
			break;

		case R.id.score_product_quantity_add:
			quantity = Integer.parseInt(quantityView.getText().toString());
			// Upper bound is 9: pressing add at "9" leaves it at 9.
			if (quantity < 9) {
				quantity++;
				quantityView.setText(quantity + "");
			}
			break;
		}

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
