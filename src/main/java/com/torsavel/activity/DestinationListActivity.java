/*
 * Shows the delivery destinations of one order in an XListView, from one of two sources picked in
 * initView by the ORDER_TYPE_KEY extra. For order type "4" the Receivers list passed in the intent
 * is shown through a ReceiverAdapter. For any other type a signed 8050 request is sent, and
 * endNetWork adds the returned Order8050 items to the list behind an OrderDetailAdapter. Both
 * adapters share the same handler and the STATE_KEY state.
 */
package com.torsavel.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.BNaviPoint;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.adapter.OrderDetailAdapter;
import com.torsavel.adapter.ReceiverAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.XListView;
import com.melvibex.bean.Order8050;
import com.melvibex.bean.Receivers;
import com.melvibex.parms_modo_response.Response_8050;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DestinationListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.title_bar_back_button)
	ImageView backButton;
	
	@ViewInject(R.id.activity_destination_list)
	XListView destinationListView;
	
	@ViewInject(R.id.title_bar_title_text_view)
	TextView titleText;
	
	/**
	 * Both adapters are built in initView over the two lists below, but only one is attached to
	 * the list view.
	 */
	private OrderDetailAdapter orderAdapter;
	private ReceiverAdapter destinationAdapter;

	private String orderKey;
	private String state;
	String orderType;
	
	/**
	 * These request fields are filled fresh on each call to requestDestinationList.
	 */
	private String requestCode;
	private String requestDate;
	private String appVersion;
	private String token;
	private String sign;
	private String driverId;
	
	String startAddress;
	String endAddress;
	String startCity;
	String endCity;
	BNaviPoint startPoint;
	BNaviPoint endPoint;
	
	/**
	 * Filled only by endNetWork, which appends each reply and never clears, so the list grows if
	 * more than one 8050 reply arrives.
	 */
	List<Order8050> orderList = new ArrayList<Order8050>();
	
	List<Receivers> destinationList = new ArrayList<Receivers>();
	
	private final String TAG = "DestinationListActivity";
	
	private Handler handler = new DestinationHandler(this);
	
	
	private void requestDestinationList() {
		requestCode = "8050";
		Date date = new Date();
		requestDate = DateFormats.DateFormatter.format(date);
		appVersion = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		// The signature is the MD5 of the request code, timestamp, token and app_key resource
		// joined in that order, so it covers the same timestamp that is sent.
		sign = Md5Util.MD5Encode(requestCode + requestDate + token + getResources().getString(R.string.app_key));
		driverId = UserPreferences.getValue(this, "DRIVER_ID");
		startNetWork(RequestFactory.getDestinationList(requestCode, requestDate, appVersion, token, sign, orderKey, driverId));
	}
	
	
	@Override
	public void endNetWork(NetResponse netResponse) {
		// Responses are told apart by their numeric type, which matches the code sent in
		// requestDestinationList.
		switch (netResponse.type) {
		case 8050:
			if(!netResponse.failed){
				List<Order8050> order8050List = ((Response_8050) netResponse.result).getOrderList();
				// A null or empty order list leaves the list and adapter unchanged.
				if(order8050List != null && order8050List.size() > 0){
					orderList.addAll(order8050List);
					orderAdapter.notifyDataSetChanged();
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_destination_list;
	}

	@Override
	public void initView() {
		// Injection must run before any annotated view field is used below.
		AppManager.getAppManager().addActivity(this);
		ViewUtils.inject(this);
		
		titleText.setText("收货地址");
		backButton.setOnClickListener(this);
		
		state = getIntent().getStringExtra("STATE_KEY");
		orderType = getIntent().getStringExtra("ORDER_TYPE_KEY");
		
		// Both pull gestures are off, so the list is filled only once, at creation.
		destinationListView.setPullLoadEnable(false);
		destinationListView.setPullRefreshEnable(false);
		orderKey = getIntent().getStringExtra("ORDER_KEY");
		orderAdapter = new OrderDetailAdapter(orderList, this, handler, state);
		destinationAdapter = new ReceiverAdapter(destinationList, this, handler, state);
		// The intent must carry ORDER_TYPE_KEY, since equals is called on it directly.
		if(orderType.equals("4")){
			destinationListView.setAdapter(destinationAdapter);
			// The selected receivers come ready-made from the caller, so this branch makes no
			// network request.
			List<Receivers> selectedList = (List<Receivers>) getIntent().getSerializableExtra("DESTIANTION_LIST_KEY");
			if(selectedList != null && selectedList.size() > 0){
				destinationList.addAll(selectedList);
				destinationAdapter.notifyDataSetChanged();
			}
		}
		else{
			destinationListView.setAdapter(orderAdapter);
			requestDestinationList();
		}

		destinationListView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The Umeng page end uses the same TAG as onPageStart in onResume, so the two calls pair
		// up for this screen.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
	}

}
