package com.torsavel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.torsavel.R;
import com.torsavel.adapter.ShopAdapter;
import com.torsavel.api.ApiClient;
import com.torsavel.application.BaseActivity;
import com.torsavel.config.Constants;
import com.torsavel.parms_modo_response.Response_GrabShopListBycClass;
import com.torsavel.parms_modo_response.Response_GrabShopListBycClass_Good;
import com.torsavel.utils.AppManager;
import com.torsavel.utils.AppUtils;
import com.torsavel.utils.Md5Utils;
import com.torsavel.utils.PrefUtils;
import com.torsavel.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Shopping extends BaseActivity {
	Response_GrabShopListBycClass shopListData;
	ShopAdapter goodsAdapter;
	List<Response_GrabShopListBycClass_Good> goodsList = new ArrayList<Response_GrabShopListBycClass_Good>();
	private GridView gridView;
	private TextView aScoreView;
	private TextView cScoreView;
	private ImageView exchangeListButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getAppManager().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		initViews();
		loadShopList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		cScoreView.setText(PrefUtils.getValue(getBaseContext(), "C_SCORE"));
		aScoreView.setText(PrefUtils.getValue(getBaseContext(), "A_SCORE"));
	}

	private void loadShopList() {
		Date ts = new Date();
		String timestamp = Constants.dateFormat.format(ts).toString();
		String driverId = PrefUtils.getValue(getBaseContext(), "DRIVER_ID");
		String page = "1";
		String cityCode = PrefUtils.getValue(getBaseContext(), "CITY_CODE");
		String keyword = "";
		String flag = "0";
		String pageSize = "20";
		String appVersion = AppUtils.getVersion(this);
		String token = PrefUtils.getToken(this);
		String apiCode = "8010";
		String sign = Md5Utils.MD5Encode(apiCode + timestamp + token + "YOUR_SIGN_KEY");
		requestShopList(apiCode, timestamp, driverId, page, cityCode, keyword, flag, pageSize, appVersion, token, sign);
	}

	private <T> void requestShopList(String apiCode, String timestamp, String driverId, String page, String cityCode,
			String keyword, String flag, String pageSize, String appVersion, String token, String sign) {
		progressDialog.show();
		ApiClient.GetGrabShopListBycClass(getBaseContext(), apiCode, timestamp, driverId, page, cityCode, keyword, flag,
				pageSize, appVersion, token, sign, new AjaxCallback<Object>() {
					@Override
					public void callback(String url, Object object, AjaxStatus status) {
						if (object == null) {
							ToastUtils.showShortToast(getBaseContext(), proessExceptionMessage(status.getCode()));
						} else {
							shopListData = (Response_GrabShopListBycClass) object;
							if (shopListData.getS_shop() != null && shopListData.getS_shop().size() > 0) {
								goodsList.clear();
								goodsList.addAll(shopListData.getS_shop());
							}
							goodsAdapter.notifyDataSetChanged();
						}
                        progressDialog.dismiss();
					}
				});
	}

	private void initViews() {
		exchangeListButton = (ImageView) findViewById(R.id.iv_exchange_list);
		exchangeListButton.setVisibility(View.VISIBLE);
		gridView = (GridView) findViewById(R.id.gridView1);
		titleView = (TextView) findViewById(R.id.tv_title);
		cScoreView = (TextView) findViewById(R.id.tv_c_score);
		cScoreView.setText(PrefUtils.getValue(getBaseContext(), "C_SCORE"));
		aScoreView = (TextView) findViewById(R.id.tv_a_score);
		aScoreView.setText(PrefUtils.getValue(getBaseContext(), "A_SCORE"));
		titleView.setText("积分商城");
		exchangeListButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Shopping.this, ExchangeRecord.class);
				startActivity(intent);
			}
		});
		findViewById(R.id.imgbtn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		goodsAdapter = new ShopAdapter(goodsList, this);
		gridView.setAdapter(goodsAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Shopping.this, ScoreExchange.class);
				Bundle data = new Bundle();
				data.putString("s_pro_id", goodsList.get(position).getSProId());
				data.putString("s_pro_name", goodsList.get(position).getSProName());
				data.putString("s_score", goodsList.get(position).getSScore());
				data.putString("s_stock", goodsList.get(position).getSStock());
				data.putString("s_pro_des", goodsList.get(position).getSProDesc());
				data.putString("s_rule", goodsList.get(position).getSRule());
				data.putString("s_pro_pic", goodsList.get(position).getSProPic());
				intent.putExtras(data);
				startActivity(intent);
			}
		});
	}
}
