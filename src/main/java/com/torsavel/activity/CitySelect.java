package com.torsavel.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.torsavel.R;
import com.torsavel.api.ApiClient;
import com.torsavel.application.BaseActivity;
import com.torsavel.config.Constants;
import com.torsavel.parms_modo_response.Response_CitySelect;
import com.torsavel.parms_modo_response.Response_CitySelect_Citys;
import com.torsavel.utils.AppContext;
import com.torsavel.utils.AppUtils;
import com.torsavel.utils.Md5Utils;
import com.torsavel.utils.PrefUtils;

import java.util.Date;
import java.util.List;

public class CitySelect extends BaseActivity {
	
	ListView listView;
	List<Response_CitySelect_Citys> cities;
	Response_CitySelect cityResponse;
	
	private <T> void requestCitySelect(String opCode,String timeStamp,String version,String token,String sign) {
			progressDialog.show();
			ApiClient.GetCitySelectAPI(getBaseContext(),opCode,timeStamp,version,token,sign,new CitySelectCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppContext.getAppManager().addActivity(this);
		setContentView(R.layout.activity_cityselect);
		
		String opCode = "8029";
		Date nowDate = new Date();
		String timeStamp = Constants.DATE_FORMAT.format(nowDate).toString();
		String version = AppUtils.getVersion(getBaseContext());
		String token = PrefUtils.getToken(CitySelect.this);
		String signStr = opCode+timeStamp+token+"YOUR_SIGN_KEY";
		String sign = Md5Utils.MD5Encode(signStr);
		requestCitySelect(opCode,timeStamp,version,token,sign);
	}

}
