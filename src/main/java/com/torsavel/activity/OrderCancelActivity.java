/*
 * Lets the driver cancel an order. initView reads the order id from the "ORDER_KEY" extra and
 * fills a fixed list of three reasons. Tapping the reason view opens a ChoiceDialog, whose
 * getChoice callback stores the pick as a 1-based index string. Submitting builds a signed request
 * with service code 8016 through RequestFactory.orderCancel and startNetWork. On success,
 * endNetWork shows any server message, broadcasts "update_order_info" so listeners can refresh
 * order state, and closes the screen.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.common.DateFormats;
import com.torsavel.callback.ChoiceListener;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.ClickUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ChoiceDialog;
import com.melvibex.parms_modo_response.BaseResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @类名	OrderCancelActivity.java
 */
public class OrderCancelActivity extends BaseActivity implements
		OnClickListener, ChoiceListener {

	private ImageView backButton;
	private TextView titleView, reasonView;
	TextView hintView;

	private ChoiceDialog reasonDialog;
	private EditText remarkInput;
	private  Button submitButton;
	private RelativeLayout remarkLayout;
	/**
	 * The order of entries sets the reason numbers sent to the server: the first entry is sent as
	 * "1" and the third as "3".
	 */
	private List<Object> reasons = new ArrayList<Object>();
	private String orderId;// 订单ID
	private String remark;// 取消订单备注
	private String serviceCode;// 服务码
	private String requestTime;// 请求时间
	private String appVersion;// 应用版本号
	private String sign;// 签名
	private String token; // token
	private String driverId;// 司机编号
	private String clientType;// 客户端类型
	/**
	 * Stays null until a reason is picked, and submitCancel refuses to send while it is null.
	 */
	private String selectedReason = null; // 所选原因的序号，从1开始
	private BaseResponse response;
	private final String tag = "OrderCancelActivity";


	/**
	 * Fills every request field before checking the reason, so the fields are rebuilt even when
	 * the submit is refused. The timestamp is taken at the moment of each submit.
	 */
	private <T> void submitCancel() {
		serviceCode = "8016";
		requestTime = DateFormats.DateFormatter.format(new Date());
		appVersion = AppUtils.getVersion(OrderCancelActivity.this);
		token = UserPreferences.getToken(this);
		// The signature is the MD5 of service code, timestamp, token and the app's key string,
		// joined in that order. Changing the order or any part changes the sign.
		sign = Md5Util.MD5Encode(new StringBuilder(serviceCode)
				.append(requestTime).append(token)
				.append(getResources().getString(R.string.key)).toString());
		clientType = "2";
		driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");// 司机编号
		// The remark is sent as typed and may be empty; only the reason is required.
		remark = remarkInput.getText().toString();
		if (selectedReason == null) {
			ToastUtils.showShortToast(this, "请选择取消原因");
			return;
		}
		startNetWork(RequestFactory.orderCancel(serviceCode, requestTime,
				appVersion, token, sign, driverId, orderId, selectedReason,
				remark, clientType));
	}

	@Override
	public void getChoice(Object value) {
		reasonView.setText(value.toString());
		reasonDialog.dismiss();
		// Maps the chosen object back to its list position. Picking the second reason gives index
		// 1, which is stored as "2". A value not in the list would give -1 and store "0".
		int index = reasons.indexOf(value);
		selectedReason = String.valueOf(index + 1);

	}

	@Override
	protected void onDestroy() {
		// Dismisses a still-showing dialog before the activity is torn down, so the dialog does
		// not outlive its window.
		if (reasonDialog != null && reasonDialog.isShowing()) {
			reasonDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_cancel_order;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		orderId = getIntent().getStringExtra("ORDER_KEY");
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("返单");
		hintView = (TextView) findViewById(R.id.hint);
		remarkInput = (EditText) findViewById(R.id.remark);
		remarkInput.addTextChangedListener(new RemarkTextWatcher(this));
		remarkLayout = (RelativeLayout) findViewById(R.id.remark_layout);
		remarkLayout.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		reasons.add("货物太大");
		reasons.add("临时有事");
		reasons.add("其他的");
		reasonView = (TextView) findViewById(R.id.reason);
		reasonView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.reason:
			// The dialog is created on the first tap and reused afterwards, always over the same
			// reasons list.
			if (reasonDialog == null) {
				reasonDialog = new ChoiceDialog(this, "请选择原因",
						reasons, this);
			}
			reasonDialog.show();
			break;
		case R.id.submit:
			// The cancel request is sent only when isFastDoubleClick reports false, so rapid
			// repeat taps do not each call submitCancel.
			if (!ClickUtils.isFastDoubleClick()) {
				submitCancel();				
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void endNetWork(NetResponse result) {
		switch (result.type) {
		// Matches the service code set in submitCancel. On a failed response nothing happens here,
		// and the screen stays open for another try.
		case 8016:
			if (!result.failed) {
				response = (BaseResponse) result.result;
				String message = response.getMessage();
				if (!TextUtils.isEmpty(message)) {
					ToastUtils.showShortToast(this, message);
				}
				// 本地通知订单状态变更
				Intent intent = new Intent();
				intent.setAction("update_order_info");
				sendBroadcast(intent);
				finish();
			}

			break;

		default:
			break;
		}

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
