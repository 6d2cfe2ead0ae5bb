/*
 * Lets a driver redeem a shop item passed in the "good" extra. The screen takes a quantity from 1
 * to 9, an address, a mobile number and a contact name. Submitting checks those fields in order
 * and, if all pass, opens a confirm dialog whose buttons are handled by ExchangeClickListener and
 * ExchangeDismissClickListener. A successful 8012 reply saves the driver's new A_SCORE and C_SCORE
 * to preferences and closes the screen.
 */
package com.torsavel.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ValidateUtils;
import com.torsavel.view.ConfirmDialog;
import com.melvibex.bean.Response_GrabShopListBycClass_Good;
import com.melvibex.parms_modo_response.Response_8012;
import com.umeng.analytics.MobclickAgent;

/**
 * 商品兑换
 */
public class ExchangeGoodActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.title_bar_back_button)
	ImageView backButton;

	@ViewInject(R.id.title_bar_title_text_view)
	TextView titleText;

	@ViewInject(R.id.activity_exchange_good_quantity_subtract_text_view)
	TextView decreaseButton;

	@ViewInject(R.id.activity_exchange_good_quantity_plus_text_view)
	TextView increaseButton;

	@ViewInject(R.id.activity_exchange_good_quantity_number_text_view)
	TextView quantityText;

	@ViewInject(R.id.activity_exchange_good_address_layout_address_edit_text)
	EditText addressEdit;

	@ViewInject(R.id.activity_exchange_good_address_layout_phone_edit_text)
	EditText phoneEdit;

	@ViewInject(R.id.activity_exchange_good_address_layout_name_edit_text)
	EditText nameEdit;

	@ViewInject(R.id.activity_exchange_good_confirm_submit_button)
	Button submitButton;

	/**
	 * Item to redeem, read once from the intent in initView.
	 */
	Response_GrabShopListBycClass_Good goodInfo;

	/**
	 * These fields are filled from the edit texts on each submit tap, just before validation.
	 */
	String address;
	String contactName;
	String contactPhone;

	/**
	 * Created on the first call to showConfirmDialog and reused after that.
	 */
	ConfirmDialog confirmDialog;

	private final String TAG = "ExchangeGoodActivity";

	protected void showConfirmDialog(String cancel) {
		// The first call only builds the dialog and wires its two listeners; later calls reuse it
		// and show it.
		if (confirmDialog == null) {
			confirmDialog = new ConfirmDialog(this, cancel);
			confirmDialog.hideTitle();
			confirmDialog.setContent("确认兑换此商品吗？");
			confirmDialog.setNegativeButton(new ExchangeDismissClickListener(
					this));
			confirmDialog.setPositiveButton(new ExchangeClickListener(this));
		} else {
			confirmDialog.show();
		}
	}

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {
		case 8012:
				Response_8012 response8012 = (Response_8012) netResponse.result;
				// Only the result code "0000" is treated as success; any other result leaves the
				// screen open with no message.
				if (response8012.getResult().equals("0000")) {
					ToastUtils.showLongToast(getBaseContext(), "兑换成功，我们将尽快为你寄出");
					// The new score values from the reply's driver object replace the stored ones,
					// so other screens that read these keys see the new balance.
					UserPreferences.setValue(getBaseContext(),
							"A_SCORE", response8012.getDriver()
									.getA_score());
					UserPreferences.setValue(getBaseContext(),
							"C_SCORE", response8012.getDriver()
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
		return R.layout.activity_exchange_good;
	}

	@Override
	public void initView() {
		ViewUtils.inject(this);

		goodInfo = (Response_GrabShopListBycClass_Good) getIntent()
				.getSerializableExtra("good");
		titleText.setText("收货信息");
		backButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		increaseButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back_button:
			finish();
			break;
		case R.id.activity_exchange_good_quantity_subtract_text_view:
			// The quantity lives only in the text view, which must hold an integer; the minus
			// button stops at 1.
			int quantityNumber = Integer.parseInt(quantityText.getText()
					.toString());
			if (quantityNumber > 1) {
				quantityText.setText(Integer.toString(quantityNumber - 1));
			}
			break;
		case R.id.activity_exchange_good_quantity_plus_text_view:
			quantityNumber = Integer.parseInt(quantityText.getText().toString());
			// The plus button stops at 9, so tapping it at 9 leaves 9.
			if (quantityNumber < 9) {
				quantityText.setText(Integer.toString(quantityNumber + 1));
			}
			break;
		case R.id.activity_exchange_good_confirm_submit_button:
			address = addressEdit.getText().toString();
			contactName = nameEdit.getText().toString();
			contactPhone = phoneEdit.getText().toString();
			// Checks run in order: address, then mobile number, then name. Only the first failure
			// is shown as a toast.
			if (TextUtils.isEmpty(address)) {
				ToastUtils.showShortToast(this, "请输入收货地址");
			} else if (!ValidateUtils.isMobile(contactPhone)) {
				ToastUtils.showShortToast(this, "请输入正确的联系电话");
			} else if (TextUtils.isEmpty(contactName)) {
				ToastUtils.showShortToast(this, "请输入联系人姓名");
			} else {
				showConfirmDialog(null);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
	}
}
