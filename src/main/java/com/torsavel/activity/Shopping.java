/*
 * Shows the points shop as a grid of goods for the driver's city, with the driver's two point
 * balances above it. onCreate requests the first page of goods (request 8010). endNetWork copies
 * the returned goods into goodsList, the same list instance ShopAdapter displays, and then
 * notifies the adapter. Tapping a cell sends that item's fields to ScoreExchangeActivity. The
 * history button opens HisGoodsListActivity.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.adapter.ShopAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.melvibex.parms_modo_response.Response_GrabShopListBycClass;
import com.melvibex.bean.Response_GrabShopListBycClass_Good;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Shopping extends BaseActivity {
	Response_GrabShopListBycClass shopListData;
	ShopAdapter goodsAdapter;
	/**
	 * The one list instance owned by this activity and handed to ShopAdapter; it is only mutated
	 * in place, never reassigned, so the adapter keeps seeing current data.
	 */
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
		loadShopList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Balances are read again from preferences on every resume, so values changed while
		// another screen was on top show up on return.
		cScoreView.setText(UserPreferences.getValue(getBaseContext(), "C_SCORE"));
		aScoreView.setText(UserPreferences.getValue(getBaseContext(), "A_SCORE"));
	}

	/**
	 * Always asks for page 1 with 20 items, an empty keyword and flag "0"; driver id and city code
	 * come from saved preferences.
	 */
	private void loadShopList() {
		Date ts = new Date();
		String timestamp = DateFormats.DateFormatter.format(ts);
		String driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
		String page = "1";
		String cityCode = UserPreferences.getValue(getBaseContext(), "CITY_CODE");
		String keyword = "";
		String flag = "0";
		String pageSize = "20";
		String appVersion = AppUtils.getVersion(this);
		String token = UserPreferences.getToken(this);
		String apiCode = "8010";
		// Same signing rule as other requests: MD5 of "8010" + timestamp + token + app key, in
		// that order.
		String sign = Md5Util.MD5Encode(apiCode + timestamp + token + getString(R.string.key));
		requestShopList(apiCode, timestamp, driverId, page, cityCode, keyword, flag, pageSize, appVersion, token, sign);
	}

	private <T> void requestShopList(String apiCode, String timestamp, String driverId, String page, String cityCode,
			String keyword, String flag, String pageSize, String appVersion, String token, String sign) {
		startNetWork(RequestFactory.getGrabShopListBycClass(apiCode, timestamp, driverId, page, cityCode, keyword, flag,
				pageSize, appVersion, token, sign));
	}

	@Override
	public void endNetWork(NetResponse response) {
		// Only successful replies to request 8010 are handled; failures leave the grid as it was.
		if (response.type == 8010 && !response.failed) {
			shopListData = (Response_GrabShopListBycClass) response.result;
			// A null or empty goods list keeps the previous items instead of clearing the grid,
			// though the adapter is still notified.
			if (shopListData.getGoods() != null && shopListData.getGoods().size() > 0) {
				goodsList.clear();
				goodsList.addAll(shopListData.getGoods());
			}
			goodsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_shop;
	}

	@Override
	public void initView() {
		exchangeListButton = (ImageView) findViewById(R.id.iv_exchange_list);
		exchangeListButton.setVisibility(View.VISIBLE);
		gridView = (GridView) findViewById(R.id.gridView1);
		titleView = (TextView) findViewById(R.id.tv_title);
		cScoreView = (TextView) findViewById(R.id.tv_c_score);
		cScoreView.setText(UserPreferences.getValue(getBaseContext(), "C_SCORE"));
		aScoreView = (TextView) findViewById(R.id.tv_a_score);
		aScoreView.setText(UserPreferences.getValue(getBaseContext(), "A_SCORE"));
		titleView.setText("积分商城");
		exchangeListButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Shopping.this, HisGoodsListActivity.class);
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
		// Initial balances are set before the first onResume; onResume then sets them again.
		gridView.setAdapter(goodsAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Shopping.this, ScoreExchangeActivity.class);
				Bundle data = new Bundle();
				// position indexes goodsList directly, which matches the grid because the adapter
				// is backed by that same list.
				data.putString("s_pro_id", goodsList.get(position).getPro_id());
				data.putString("s_pro_name", goodsList.get(position).getPro_name());
				data.putString("s_score", goodsList.get(position).getScore());
				data.putString("s_stock", goodsList.get(position).getStock());
				data.putString("s_pro_des", goodsList.get(position).getDes());
				data.putString("s_rule", goodsList.get(position).getRule());
				// The extra keys here are the ones the product details screen reads, so renaming
				// one on either side drops that value.
				data.putString("s_pro_pic", goodsList.get(position).getPro_pic());
				intent.putExtras(data);
				startActivity(intent);
			}
		});
	}
}
