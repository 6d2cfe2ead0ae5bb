/*
 * Screen where a driver withdraws cash from the balance that the launching intent passes under
 * CASH_KEY. submitWithdraw accepts only a whole-number amount that is at least 50, a multiple of
 * 50, and leaves at least 500 in the balance. It signs the request with an MD5 of the request
 * code, a time stamp, the token and the secretKey string, then sends request 8045 with the driver
 * id. On a successful 8045 response, endNetWork lowers the displayed balance, shows the server
 * message and closes the screen.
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
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.CommonUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.melvibex.parms_modo_response.BaseResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class WithdrawCashActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 提现提交按钮
     */
    @ViewInject(R.id.button_submit)
    Button submitButton;
    /**
     * 标题栏后退按钮
     */
    @ViewInject(R.id.button_back)
    ImageView backButton;
    /**
     * 页面标题
     */
    @ViewInject(R.id.text_title)
    TextView titleText;
    /**
     * 可提现余额显示
     */
    @ViewInject(R.id.text_original_balance)
    TextView balanceText;
    /**
     * 提现金额
     */
    @ViewInject(R.id.edit_amount)
    EditText amountInput;
    /**
     * 系统日期
     */
    private String currentDate;
    /**
     * 请求代码
     */
    private String requestCode;
    /**
     * 版本号
     */
    private String versionName;
    /**
     * token
     */
    private String token;
    /**
     * 签名字符串
     */
    private String signature;
    /**
     * 客户端标识
     */
    private String clientType;
    /**
     * 站点标识
     */
    private String appType;
    /**
     * 可用金额
     */
    private String cashExtra;
    /**
     * 司机id
     */
    private String driverId;
    /**
     * 提现金额
     */
    private int withdrawAmount;

    private final String pageName = "WithdrawCashActivity";

    @Override
    public void endNetWork(NetResponse response) {

        switch (response.type) {
            case 8045:
                // A failure returns silently and keeps the screen open, with withdrawAmount still
                // holding the last submitted value.
                if (response.failed) {
                    return;
                }

                // The new balance is computed from the text on screen, not from cashExtra. For
                // example, 800 shown minus 100 withdrawn gives 700, formatted with 2 as the
                // decimal argument, just before the screen finishes.
                double balance = Double.parseDouble(balanceText.getText()
                        .toString());

                balanceText.setText(String.valueOf(CommonUtils.formatNumber(balance - withdrawAmount, 2)));

                // The result is read as a BaseResponse. An empty or null message shows no toast.
                String message = ((BaseResponse) response.result).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(this, message);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    public void initView() {
        AppManager.getAppManager().addActivity(this);
        ViewUtils.inject(this);

        // 初始化网络请求参数
        requestCode = "8045";
        // The version, token and driver id are read once when the screen is created, and every
        // submit reuses them.
        versionName = AppUtils.getVersion(this);
        token = UserPreferences.getToken(this);
        driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
        clientType = "2";
        // appType is "1" here, while UnloginActivity's version check sends "2".
        appType = "1";

        // If CASH_KEY is missing or empty, the balance view keeps its layout text, and
        // submitWithdraw later parses that text.
        cashExtra = getIntent().getStringExtra("CASH_KEY");

        // 显示可提现金额
        if (!TextUtils.isEmpty(cashExtra)) {
            balanceText.setText(cashExtra);
        }
        // 设置标题
        titleText.setText("提现");
        // 注册事件监听器
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.button_submit:
                submitWithdraw();
                break;
            default:
                break;
        }
    }

    /**
     * 提交提现请求
     */
    private void submitWithdraw() {
        String amountString = amountInput.getText().toString();
        // Empty input, non-integer input, and amounts below 50 or not a multiple of 50 all show
        // the same toast.
        if (TextUtils.isEmpty(amountString)) {
            ToastUtils.showShortToast(this, "提现金额必须为50的整数倍");
            return;
        }
        try {
            withdrawAmount = Integer.parseInt(amountString);
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast(this, "提现金额必须为50的整数倍");
            return;
        }

        // For example, 150 passes, while 75, 0 and negative amounts fail.
        if (withdrawAmount < 50 || withdrawAmount % 50 != 0) {
            ToastUtils.showShortToast(this, "提现金额必须为50的整数倍");
            return;
        }

        float balance = Float.parseFloat(balanceText.getText().toString());
        // The balance left after withdrawing must be at least 500. With 800 shown, 300 passes
        // because it leaves exactly 500, but 350 fails because it leaves 450.
        if (balance - withdrawAmount < 500.0F) {
            ToastUtils.showShortToast(this, "提现后账户余额不足500元，无法提现");
            return;
        }
        // A new time stamp is taken on each submit, so every request gets a fresh date and a
        // matching signature.
        Date datetime = new Date();
        currentDate = DateFormats.DateFormatter.format(datetime);
        signature = Md5Util.MD5Encode(requestCode + currentDate + token
                + getResources().getString(R.string.secretKey));
        // The amount is sent as its integer text, for example "150". The same withdrawAmount is
        // used later when endNetWork adjusts the displayed balance.
        startNetWork(RequestFactory.withdrawCash(requestCode, currentDate, versionName, token, signature, driverId, clientType, appType, withdrawAmount + ""));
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
