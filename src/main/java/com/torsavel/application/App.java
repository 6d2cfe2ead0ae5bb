/*
 * On start, initializes the Baidu map SDK and clears LogUtils' four allow flags. If a token and
 * city code are stored, it marks the user logged in and requests the vehicle list, which
 * endNetWork keeps only on success. It also makes sure a stored UNI_CODE exists. It exposes a
 * static instance and shared sets of order ids and read ids.
 */
package com.torsavel.application;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.lidroid.xutils.util.LogUtils;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.callback.NetworkListener;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.NetworkRequester;
import com.torsavel.util.UserPreferences;
import com.melvibex.bean.VehiclesTruckBean;
import com.melvibex.parms_modo_response.Response_8013;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class App extends Application implements NetworkListener {

	// 百度地图全局对象，供其他页面获取百度定位数据
	public static BDLocation currentLocation = null;
	public static BDLocation previousLocation = null;

	// 已经读取的ID
	private static Set<String> readIds = new HashSet<String>();

	/**
	 * Set in onCreate, so getInstance returns null until the Application has been created.
	 */
	private static App instance;

	private Context context;

	// 定义网络请求处理对象
	private NetworkRequester network;

	// 添加订单号
	private Set<String> orderIds = new HashSet<String>();

	//判断车辆列表是否获取到
	public boolean ready=false;

	// 车辆列表
	public List<VehiclesTruckBean> vehicles;
	
	//判断用户是否登录
	public boolean loggedIn;
	
	//8013相关字段
	private String requestCode;
	private String requestDate;
	private String appVersion;
	private String token;
	private String signature;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// The context is fetched first because NetworkRequester and the SDK are built from it, and
		// network must exist before loadVehicles runs below.
		context = getApplicationContext();
		
		// 实例化网络请求处理对象
		network = new NetworkRequester(context, this);
		
		// 地图初始化
		SDKInitializer.initialize(context);
		
		instance = this;
		LogUtils.allowI = false;
		LogUtils.allowD = false;
		LogUtils.allowE = false;
		LogUtils.allowV = false;
		
		//表明用户已登录
		if(UserPreferences.getToken(context)!=null
				&&UserPreferences.getValue(this, "CITY_CODE")!=null){
			// Both values must be non-null, since the vehicle request signs with the token and
			// sends the city code.
			loggedIn=true;
			//在应用程序启动时获取车辆列表
			loadVehicles();
		}else{
			loggedIn=false;
		}
		
		String uni_code = UserPreferences.getValue(context,
				"UNI_CODE");
		// A missing or empty code is generated once and stored, so later launches reuse it; the
		// suffix is between 1 and 1000000, e.g. random 0.25 gives 250000 + 1 = 250001.
		if (uni_code == null || uni_code.equals("")) {
			uni_code = getLocalMacAddress()
					+ String.valueOf((int) (Math.random() * 1000000 + 1));
			UserPreferences.setValue(context,
					"UNI_CODE", uni_code);
		}
	}

	/**
	 * 获取本机MAC地址
	 * 
	 * @return MAC地址
	 */
	public String getLocalMacAddress() {
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	public Set<String> getOrderSet() {
		return orderIds;
	}
	
	/**
	 * readIds is static and orderIds belongs to the instance; both getters return the fields
	 * themselves, so changes made by one caller are seen by all others.
	 */
	public Set<String> getReadIds() {
		return readIds;
	}

	// 获取全局变量，全局对象
	public static App getInstance() {
		return instance;
	}
	
	private void loadVehicles(){
		requestCode = "8013";
		Date curDate = new Date();
		requestDate = DateFormats.dateTimeFormat.format(curDate);
		String cityCode = UserPreferences.getValue(this,
				"CITY_CODE");
		appVersion = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);

		// The hash covers the request code, date, token and app_secret in that order; cityCode is
		// sent but not signed.
		signature = Md5Util.MD5Encode(requestCode
				+ requestDate
				+ token
				+ getResources()
						.getString(R.string.app_secret));
		
		network.startNetWork(RequestFactory.GetvehiclesList(requestCode,
				requestDate, cityCode, appVersion, token, signature, false));
	}

	@Override
	public void endNetWork(NetResponse result) {
		switch (result.type) {
		case 8013:
			// On failure, vehicles is left unchanged.
			if(!result.failed){
				//设置好车辆列表
				vehicles = ((Response_8013) result.result).getVehicles();
			}
			break;
		default:
			break;
		}
	}

}
