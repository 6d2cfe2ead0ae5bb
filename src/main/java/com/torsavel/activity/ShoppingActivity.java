/*
 * Shows the points shop: a grid of goods fetched from the server, plus two score values read from
 * user preferences. initView binds the views and hands the shared goods list to ShopAdapter. It
 * then calls loadShopList, which builds and signs a request; the reply arrives in endNetWork and
 * refills that same list in place. Tapping a cell opens ExchangeGoodActivity with the tapped good,
 * and the header button opens HisGoodsListActivity. Scores are read again on every resume, so
 * values changed while another screen was on top are shown.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.adapter.ShopAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;
import com.melvibex.bean.Response_GrabShopListBycClass_Good;
import com.melvibex.parms_modo_response.Response_GrabShopListBycClass;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShoppingActivity extends BaseActivity{
	private final String pageName="ShoppingActivity";
	
	private GridView gridView;
	private TextView titleView;
	private TextView cScoreView;
	private TextView aScoreView;
	private ShopAdapter goodsAdapter;
	private ImageView exchangeListButton;
	/**
	 * Handed to ShopAdapter by reference, so it must be changed in place with clear and addAll,
	 * never reassigned, or the adapter would keep drawing the old list.
	 */
	private List<Response_GrabShopListBycClass_Good> goods = new ArrayList<Response_GrabShopListBycClass_Good>();
	

	/**
	 * Gathers the request fields: a timestamp, the driver id and city code from preferences, fixed
	 * shop, grade and category values, the app version and the session token.
	 */
	private void loadShopList(){
		Date date = new Date();
	
		String dateTime = DateFormats.DateFormatter.format(date);
		String commandCode = "8010";
		String userID=UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
		String shopId= "1";
		String cityCode=UserPreferences.getValue(getBaseContext(), "CITY_CODE");
		
		String shopName = "";
		String grade="0";
		String vocation = "20";
		
		String versionCode =AppUtils.getVersion(this);
		String token = UserPreferences.getToken(this);
		// request signature: command code + time + token + app key
		String sign = commandCode+dateTime+token+this.getResources().getString(R.string.key);	
		
		// Only the command code, time, token and app key are hashed into the signature, so the
		// other fields are not covered by it.
		requestGrabShopList(commandCode, dateTime, userID, shopId,	cityCode, shopName,	grade,vocation,	versionCode, token, Md5Util.MD5Encode(sign));		
	}

	/**
	 * Builds the 8010 request and passes it to startNetWork; the reply is matched in endNetWork
	 * under the same code.
	 */
	private <T> void requestGrabShopList(String CommandCode,String DateTime,String DriverId,String ShopId,String CityCode,String ShopName,String Grade,String Category,String Version,String Token,String sign){
		startNetWork(RequestFactory.getGrabShopListBycClass(CommandCode, DateTime, DriverId, ShopId,	CityCode, ShopName,	Grade, Category,Version, Token, sign));
	}

	Response_GrabShopListBycClass shopListResponse;
	@Override
	public void endNetWork(NetResponse event) {
		// Replies of any other type fall through the switch and are ignored.
		switch(event.type){
		case 8010:
			if(!event.failed){
				// A failed reply leaves the previous goods untouched; a successful one replaces
				// them.
				goods.clear();
				shopListResponse=(Response_GrabShopListBycClass) event.result;
				List<Response_GrabShopListBycClass_Good> goodsTemp = shopListResponse.getGoods();
				if(goodsTemp!=null && goodsTemp.size()>0){
					goods.addAll(goodsTemp);
					goodsAdapter.notifyDataSetChanged();
				}				
			}
			break;
		}
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_shop;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		exchangeListButton = (ImageView)findViewById(R.id.iv_exchange_list);
		exchangeListButton.setVisibility(View.VISIBLE);
		gridView = (GridView)findViewById(R.id.gridView1);
		
		titleView = (TextView)findViewById(R.id.tv_title);
		cScoreView = (TextView)findViewById(R.id.tv_c_score);
		cScoreView.setText(UserPreferences.getValue(getBaseContext(), "C_SCORE"));
		aScoreView = (TextView)findViewById(R.id.tv_a_score);
		aScoreView.setText(UserPreferences.getValue(getBaseContext(), "A_SCORE"));
		titleView.setText("积分商城");
		exchangeListButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getBaseContext(),HisGoodsListActivity.class));
			}
		});
		
		findViewById(R.id.imgbtn_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		goodsAdapter = new ShopAdapter(goods,this);
		gridView.setAdapter(goodsAdapter);		
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes straight into goods because the adapter draws from this same
				// list.
				Response_GrabShopListBycClass_Good good = goods.get(position);
				Intent intent = new Intent(getBaseContext(),ExchangeGoodActivity.class);
				// The good travels as an intent extra, so its class must be one putExtra accepts,
				// such as Serializable or Parcelable.
				intent.putExtra("good", good);
				startActivity(intent);
			}
		});
		
		// Runs last because endNetWork calls notifyDataSetChanged on goodsAdapter, which must
		// already exist.
		loadShopList();

		
	}	

	@Override
	protected void onResume() {
		super.onResume();
		cScoreView.setText(UserPreferences.getValue(getBaseContext(), "C_SCORE"));
		aScoreView.setText(UserPreferences.getValue(getBaseContext(), "A_SCORE"));
		// The page start here is paired with the page end in onPause so the analytics agent
		// records time on this screen.
		MobclickAgent.onPageStart(pageName); //统计页面
		MobclickAgent.onResume(this);
    }
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName); 
		MobclickAgent.onPause(this);
	}

}
