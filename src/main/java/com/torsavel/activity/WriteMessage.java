package com.torsavel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.torsavel.R;
import com.torsavel.api.ApiClient;
import com.torsavel.application.BaseActivity;
import com.torsavel.config.Constants;
import com.torsavel.parms_modo_response.Response_GrabShopScoreExchange;
import com.torsavel.utils.AppManager;
import com.torsavel.utils.AppUtils;
import com.torsavel.utils.Md5Utils;
import com.torsavel.utils.PrefUtils;
import com.torsavel.utils.ToastUtils;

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
    String remark;
    String addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_details);
        initViews();
    }

    private void initViews() {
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
        integralView.setText(score);
        findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	 remark = nameEdit.getText().toString().trim();
            	if(TextUtils.isEmpty(remark)) {
            		ToastUtils.showShortToast(getBaseContext(), "请输入收货人姓名");
            		return;
            	}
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
                String apiCode = Constants.SCORE_EXCHANGE;
                Date ts = new Date();
                String timestamp = Constants.dateFormat.format(ts).toString();
                String driverId = Constants.DEFAULT_DRIVER_ID;
                String clientType = Constants.CLIENT_TYPE_ANDROID;
                String appVersion = AppUtils.getVersion(WriteMessage.this);
                String token = PrefUtils.getToken(getBaseContext());
                String osVersion = android.os.Build.VERSION.RELEASE;
                String sign = Md5Utils.MD5Encode(apiCode + timestamp + token + "YOUR_SIGN_KEY");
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
        progressDialog.show();
        ApiClient.GetScoreExchangeAPI(getBaseContext(), apiCode, timestamp, driverId, clientType, appVersion, token, osVersion, sign, proId, score, stock, remark,
                new AjaxCallback<Object>() {
                    @Override
                    public void callback(String url, Object object, AjaxStatus status) {
                        if (object == null) {
                            ToastUtils.showShortToast(getBaseContext(), proessExceptionMessage(status.getCode()));
                        } else {
                            // 获取数据并返回兑换码
                            Response_GrabShopScoreExchange data = (Response_GrabShopScoreExchange) object;
                            exchangeCode = data.getExchayc_code();
                            if (data.getState().equalsIgnoreCase(Constants.REQUEST_SUCCESS)) {
                                ToastUtils.showShortToast(getBaseContext(), "兑换信息已提交");
                                Intent intent = new Intent(WriteMessage.this, ExchangeCodeDetail.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("EXCHANGE_CODE", exchangeCode);
                                intent.putExtras(bundle);
                                setResult(11, intent);
                                finish();
                            } else {
                                ToastUtils.showShortToast(getBaseContext(), data.getMessage());
                            }
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = ((InputMethodManager) this
                .getSystemService(Activity.INPUT_METHOD_SERVICE));
        return manager.hideSoftInputFromWindow(getCurrentFocus()
                .getWindowToken(), 0);
    }
}
