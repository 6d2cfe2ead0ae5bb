/*
 * Collects a recipient name, phone and delivery address for exchanging one product for points. The
 * product's ID, name, points, stock and image arrive as intent extras and are shown on screen.
 * Pressing the select button validates the input and opens a confirmation dialog. Confirming sends
 * request 8012. A successful reply stores the returned data, sets result code 11 and closes the
 * screen.
 */
package com.torsavel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.melvibex.parms_modo_response.Response_8012;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ToastUtils;

import java.util.Date;

public class WriteMessage extends BaseActivity {

    private TextView goodNameView;
    private ImageView backButton;
    private TextView goodNoView;
    private TextView stockView;
    private TextView integralView;
    private ImageView goodImage;
    private TextView titleView;
    EditText nameEdit;
    EditText addressEdit;
    EditText phoneEdit;
    String proId; // 商品编号
    private String proName;
    String score; // 兑换所需的积分
    private String stock; // 商品库存
    private String picUrl; // 积分换取商品图片URL地址
    private AQuery imageQuery;
    String exchangeCode;
    /**
     * Built on each button press as "name,  phone,  address", e.g. name "A", empty phone and
     * address "B" give "A,  ,  B".
     */
    String remark;
    /**
     * Captured on the button press and later sent as the address parameter of the request.
     */
    String addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_details;
    }

    @Override
    public void initView() {
        imageQuery = new AQuery(getBaseContext());
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("兑换品详情");
        backButton = (ImageView) findViewById(R.id.imgbtn_back);
        nameEdit = (EditText) findViewById(R.id.ed_name);
        phoneEdit = (EditText) findViewById(R.id.et_Mobile_No);
        addressEdit = (EditText) findViewById(R.id.et_address);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent data = getIntent();
        proId = data.getStringExtra("s_pro_id");
        proName = data.getStringExtra("s_pro_name");
        score = data.getStringExtra("s_score");
        stock = data.getStringExtra("s_stock");
        picUrl = data.getStringExtra("s_pro_pic");
        goodImage = (ImageView) findViewById(R.id.imageView_img);
        imageQuery.id(goodImage).image(picUrl, true, true, 0, R.drawable.img_shop);
        goodNameView = (TextView) findViewById(R.id.tv_goodname);
        goodNameView.setText(proName);
        goodNoView = (TextView) findViewById(R.id.tv_no);
        goodNoView.setText("商品编号：  " + proId);
        stockView = (TextView) findViewById(R.id.tv_Stock);
        stockView.setText("库存：  " + stock);
        integralView = (TextView) findViewById(R.id.tv_integral);
        // Shows the raw points value with no label, unlike the number and stock fields.
        integralView.setText(score);
        findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	 // The name and address are required, but the phone is not checked, so an empty
            	 // phone still passes.
            	 remark = nameEdit.getText().toString().trim();
            	if(TextUtils.isEmpty(remark)) {
            		ToastUtils.showShortToast(getBaseContext(), "请输入收货人姓名");
            		return;
            	}
            	// remark is reassigned from the name on every press, so repeated presses do not
            	// keep appending.
            	remark += ",  " + phoneEdit.getText().toString().trim();
            	addressText = addressEdit.getText().toString().trim();
            	if(TextUtils.isEmpty(addressText)) {
            		ToastUtils.showShortToast(getBaseContext(), "请输入收货地址");
            		return;
            	}
            	remark += ",  " + addressText;
                // 确认后提交兑换信息
                showConfirmDialog();
            }
        });
    }

    /* 显示Dialog的method */
    protected void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认兑换码？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 向服务器提交兑换信息
                String apiCode = "8012";
                Date ts = new Date();
                String timestamp = DateFormats.DateFormatter.format(ts);
                String driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
                String clientType = "2";
                String appVersion = AppUtils.getVersion(WriteMessage.this);
                String token = UserPreferences.getToken(getBaseContext());
                String osVersion = Build.VERSION.RELEASE;
                // Signed like the other requests: MD5 of "8012" + timestamp + token + app key, in
                // that order.
                String sign = Md5Util.MD5Encode(apiCode + timestamp + token + getString(R.string.key));
                submitExchange(apiCode, timestamp, driverId, clientType, appVersion, token, osVersion, sign, proId, score, stock, remark);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
		/* 显示Dialog */
        builder.create().show();
    }

    final <T> void submitExchange(String apiCode, String timestamp, String driverId, String clientType, String appVersion, String token, String osVersion, String sign,
                                  String proId, String score, String stock, String remark) {
        // The request reads name and phone again from the edit fields at send time, together with
        // addressText from the last button press, the saved CITY_CODE and a fixed final "1".
        startNetWork(RequestFactory.scoreExchangeAPI(apiCode, timestamp, driverId, clientType, UserPreferences.getValue(this, "CITY_CODE"), proId,
                nameEdit.getText().toString().trim(), phoneEdit.getText().toString().trim(), addressText, appVersion, token, sign, "1"));
    }

    @Override
    public void endNetWork(NetResponse response) {
        // Only a successful reply to request 8012 is acted on; a failure leaves the form open for
        // another try.
        if (response.type == 8012 && !response.failed) {
            UserPreferences.saveUserInfo_consume(getBaseContext(), (Response_8012) response.result);
            ToastUtils.showShortToast(getBaseContext(), "兑换信息已提交");
            // Result code 11 is set before finish() so the caller receives it.
            setResult(11);
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity outside its views hides the soft keyboard; it counts
        // as handled only when a view has focus and the keyboard was hidden.
        InputMethodManager manager = ((InputMethodManager) this
                .getSystemService(Activity.INPUT_METHOD_SERVICE));
        return getCurrentFocus() != null && manager.hideSoftInputFromWindow(getCurrentFocus()
                .getWindowToken(), 0);
    }
}
