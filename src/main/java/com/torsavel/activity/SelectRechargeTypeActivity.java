/*
 * Lets the user choose Alipay or UnionPay, enter an amount, and top up the account. onClick
 * records the chosen type in selectedType. On submit, checkAmount stores the amount, and
 * requestZfbOrder or requestYlOrder fills the shared request fields and starts a signed network
 * call. endNetWork receives the reply by type code and keeps the returned order number in orderId,
 * then either launches the UnionPay plugin or builds an RSA-signed Alipay order string that runs
 * on a background thread. The UnionPay outcome comes back through onActivityResult and is shown in
 * a dialog.
 */
package com.torsavel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.common.Constants;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.pay.RsaUtils;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.ClickUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.melvibex.parms_modo_response.Response_9001;
import com.melvibex.parms_modo_response.Response_9002;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

/**
 *@Description:选择充值类型Activity
 */
public class SelectRechargeTypeActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Page name passed to the Umeng page-start and page-end calls in onResume and onPause.
	 */
	private final String TAG = "SelectRechargeTypeActivity";
	/**
	 * Sent as the last argument of the Alipay order request.
	 */
	private final String ALIPAY_PAYTYPE="1";
	/**
	 * Mode string handed to UPPayAssistEx.startPayByJAR together with the order number.
	 */
	private final String UNIONPAY_MODE="00";
	private static final int TYPE_ALIPAY = 1;
	private static final int TYPE_UNIONPAY = 2;

	@ViewInject(R.id.amount_edit)
	EditText amountEdit;
	@ViewInject(R.id.zfb_icon)
	ImageView alipayIcon;
	@ViewInject(R.id.yl_icon)
	ImageView unionPayIcon;
	@ViewInject(R.id.submit_btn)
	Button submitButton;
	@ViewInject(R.id.back_icon)
	ImageView backButton;
	@ViewInject(R.id.tv_titlebar)
	TextView titleText;

	private int selectedType = 0; // 0 - 未选择 ;1 - 支付宝 ; 2 - 银联
	/**
	 * Each order request overwrites these fields, which exist only to build that request; amount
	 * is set by checkAmount and later reused as the Alipay price.
	 */
	private String requestType;
	private String timestamp;
	private String appVersion;
	private String token;
	private String requestSign;
	private String driverId;
	private String amount;

	// 生成订单号时需要
	private String orderId;

	/**
	 * Created in the constructor, before any view exists, with this activity passed in.
	 */
	Handler handler;

	public SelectRechargeTypeActivity() {
		this.handler = new SelectRechargeTypeHandler(this);
	}

	/**
	 * 检测充值金额
	 * 
	 * @return
	 */
	private boolean checkAmount() {
		// The text is accepted only if it parses as a float of at least 0.009, so "0.01" passes
		// while "0" or "abc" fail. On success the parsed value is written back into this.amount,
		// so "5" is stored as "5.0".
		String amountStr = this.amountEdit.getText().toString();
		boolean flag = false;
		if (!TextUtils.isEmpty(amountStr)) {
			try {
				Float amount = Float.parseFloat(amountStr);
				if (amount >= 0.009) {
					this.amount = "" + amount;
					flag = true;
				}

			} catch (Exception e) {
				// A parse failure is handled the same way as an amount that is too small.
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * 向服务端请求支付宝订单号
	 */
	private <T> void requestZfbOrder() {
		// The same code appears as the endNetWork case that handles the Alipay reply, and it is
		// also the first part of the sign input.
		this.requestType = "9002";
		Date date = new Date();
		this.timestamp = Constants.DATE_FORMAT.format(date);
		this.appVersion = AppUtils.getVersion(this);
		this.token = UserPreferences.getToken(this);
		String key = getResources().getString(R.string.app_secret_key);
		// The sign is the MD5 of the request type, timestamp, token and app secret key joined in
		// that order; the timestamp is taken fresh on each call, so every request gets a new sign.
		this.requestSign = Md5Util.MD5Encode(this.requestType + this.timestamp
				+ this.token + key);
		// checkAmount must have succeeded first, because this.amount is sent as the recharge
		// amount.
		this.driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
		startNetWork(RequestFactory.getOrderNumberZFB(this.requestType,
				this.timestamp, this.appVersion, this.token, this.requestSign,
				this.driverId, this.amount, ALIPAY_PAYTYPE));
	}

	/**
	 * 向服务端请求ye银联订单号
	 */
	private <T> void requestYlOrder() {
		// Same steps as requestZfbOrder; only the type code, the factory call and the final
		// argument "1" differ.
		this.requestType = "9001";
		Date date = new Date();
		this.timestamp = Constants.DATE_FORMAT.format(date);
		this.appVersion = AppUtils.getVersion(this);
		this.token = UserPreferences.getToken(this);
		String key = getResources().getString(R.string.app_secret_key);
		this.requestSign = Md5Util.MD5Encode(this.requestType + this.timestamp
				+ this.token + key);
		this.driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
		startNetWork(RequestFactory.getOrderNumberYL(this.requestType,
				this.timestamp, this.appVersion, this.token, this.requestSign,
				this.driverId, this.amount, "1"));
	}

	/**
	 * 获取到订单号后启动支付宝
	 */
	private void startAlipay() {
		String subject = "充值";
		String body = "账户充值";
		// The price reuses the amount checked on submit, and getOrderInfo also reads orderId, so
		// this must run only after endNetWork has stored it.
		String price = this.amount;
		String orderInfo = getOrderInfo(subject, body, price);
		// The RSA signature covers the exact orderInfo text and is then URL-encoded; if UTF-8
		// encoding throws, the raw signature is kept.
		String sign = sign(orderInfo);
		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The final string is orderInfo, then &sign="…", then &sign_type="RSA".
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();
		AlipayPayRunnable alipayPayRunnable = new AlipayPayRunnable(
				this, payInfo);	
		// The payment call runs on a new thread, off the UI thread.
		new Thread(alipayPayRunnable).start();
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	private String getSignType() {
		return "sign_type=\"RSA\"";
	}

	@Override
	public void endNetWork(NetResponse responseData) {
		// A failed reply or a null result is dropped with no message; only a reply that lacks an
		// order number shows the retry toast.
		switch (responseData.type) {

		case 9001:
			if (!responseData.failed) {
				Response_9001 response = (Response_9001) responseData.result;
				if (response != null) {
					this.orderId =response.getTn();
					if (this.orderId != null) {
						// The UnionPay order number (tn) starts the plugin, and the result returns
						// to onActivityResult.
						UPPayAssistEx.startPayByJAR(this, PayActivity.class,
								null, null, this.orderId, UNIONPAY_MODE);
					} else {
						ToastUtils.showShortToast(SelectRechargeTypeActivity.this, "获取订单号失败，请重试");
					}
				}
			}
			break;

		case 9002:
			if (!responseData.failed) {
				Response_9002 response = (Response_9002) responseData.result;
				if (response != null) {
					this.orderId = response.getOrder_id();
					if(this.orderId!=null){
						startAlipay();
					}else{
						ToastUtils.showShortToast(SelectRechargeTypeActivity.this, "获取订单号失败，请重试");
					}
					
				}
			}
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_selectrechargetype_activity;
	}

	/**
	 * 产生APP支付需要用到的支付请求字符串
	 * 
	 * @param subject
	 * @param body
	 * @param price
	 * @return
	 */
	public String getOrderInfo(String subject, String body, String price) {
		// Every value is wrapped in double quotes and joined with &; out_trade_no is the orderId
		// taken from the server reply.
		Resources resources = getResources();
		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + resources.getString(R.string.zfb_partner) + "\"";
		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + resources.getString(R.string.zfb_seller_id) + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + this.orderId + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\""+ resources.getString(R.string.rk_base_url) 
				+ resources.getString(R.string.alipay_notify_page) + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public String sign(String content) {
		// Signs with the private key stored in string resources, through RsaUtils.
		return RsaUtils.sign(content, getResources().getString(R.string.private_key));
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(SelectRechargeTypeActivity.this);
		// Injection must come before the listener calls below, because the @ViewInject fields are
		// null until it runs.
		ViewUtils.inject(this);

		this.submitButton.setOnClickListener(this);
		this.alipayIcon.setOnClickListener(this);
		this.unionPayIcon.setOnClickListener(this);
		this.backButton.setOnClickListener(this);

		this.titleText.setText("我的账户");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zfb_icon:
			// Tapping the icon that is already chosen does nothing; choosing one swaps both images
			// so only one appears selected.
			if (TYPE_ALIPAY != this.selectedType) {
				this.selectedType = TYPE_ALIPAY;
				this.alipayIcon.setImageResource(R.drawable.alipay_selected);
				this.unionPayIcon.setImageResource(R.drawable.btn_unselected_2x);
			}
			break;

		case R.id.yl_icon:
			if (TYPE_UNIONPAY != this.selectedType) {
				this.selectedType = TYPE_UNIONPAY;
				this.alipayIcon.setImageResource(R.drawable.alipay_unselected);
				this.unionPayIcon.setImageResource(R.drawable.btn_selected);
			}
			break;

		case R.id.submit_btn:
			// Checks run in order: the double-click guard, then that a payment type is chosen,
			// then that the amount is valid. An order is requested only when all three pass.
			if (!ClickUtils.isFastDoubleClick()) {
				if (selectedType > 0) {
					if (checkAmount()) {
						if (TYPE_ALIPAY == this.selectedType) {
							requestZfbOrder();
						} else if (TYPE_UNIONPAY == this.selectedType) {
							requestYlOrder();
						}
					} else {
						ToastUtils.showShortToast(SelectRechargeTypeActivity.this, "请输入正确的金额");
					}
				} else {
					ToastUtils.showShortToast(SelectRechargeTypeActivity.this, "请选择支付方式");
				}
			}
			break;

		case R.id.back_icon:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data shows nothing. The pay_result extra maps success, fail and cancel to a
		// message; any other value produces a dialog with an empty message.
		if (data != null) {
			String str = "";
			// 支付结果通过该值获得
			String resultMsg = data.getExtras().getString("pay_result");
			if (resultMsg.equalsIgnoreCase("success")) {
				str = "支付成功！";
			} else if (resultMsg.equalsIgnoreCase("fail")) {
				str = "支付失败！";
			} else if (resultMsg.equalsIgnoreCase("cancel")) {
				str = "用户取消了支付";
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(
					SelectRechargeTypeActivity.this);
			builder.setTitle("支付结果通知");
			builder.setMessage(str);
			builder.setInverseBackgroundForced(true);
			// The dialog's only button uses SelectRechargeExitDialogListener built with this
			// activity.
			builder.setNegativeButton("确定",
					new SelectRechargeExitDialogListener(this));
			builder.create().show();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.TAG);
		MobclickAgent.onResume(this);
	}
}
