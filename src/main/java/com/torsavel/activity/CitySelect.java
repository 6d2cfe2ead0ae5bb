/*
 * Fetches a city list once, when the activity is created, and shows it in a ListView through
 * SimpleTextAdapter. onCreate builds the signed request (opCode "8029", timestamp, version, token,
 * MD5 sign), and endNetWork fills the list when the matching reply succeeds.
 */
package com.torsavel.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.torsavel.R;
import com.torsavel.adapter.SimpleTextAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.Constants;
import com.melvibex.parms_modo_response.Response_CitySelect;
import com.melvibex.bean.Response_CitySelect_City;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CitySelect extends BaseActivity {
	
	ListView listView;
	List<Response_CitySelect_City> cities;
	Response_CitySelect cityResponse;
	
	/**
	 * Unlike the other screens' request helpers, this one does not catch exceptions from building
	 * the request.
	 */
	private <T> void requestCitySelect(String opCode,String timeStamp,String version,String token,String sign) {
			startNetWork(RequestFactory.getCityList(opCode,timeStamp,version,token,sign));
	}

	@Override
	public void endNetWork(NetResponse response) {
		if (response.type == 8029 && !response.failed) {
			cityResponse = (Response_CitySelect) response.result;
			cities = cityResponse.getCitys();
			// Copies the cities into a new ArrayList<Object> for the adapter. A failed reply or
			// another type leaves the list as it was.
			listView.setAdapter(new SimpleTextAdapter(new ArrayList<Object>(cities), this));
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_cityselect;
	}

	@Override
	public void initView() {
		listView = (ListView) findViewById(R.id.list_view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		
		String opCode = "8029";
		Date nowDate = new Date();
		String timeStamp = Constants.DATE_FORMAT.format(nowDate);
		String version = AppUtils.getVersion(getBaseContext());
		String token = UserPreferences.getToken(CitySelect.this);
		// The sign is MD5 of opCode, timestamp, token and the key string resource joined without
		// separators.
		String signStr = opCode+timeStamp+token+getString(R.string.key);
		String sign = Md5Util.MD5Encode(signStr);
		requestCitySelect(opCode,timeStamp,version,token,sign);
	}

}
