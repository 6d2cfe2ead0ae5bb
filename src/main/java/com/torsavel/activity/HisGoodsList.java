/*
 * Shows the redeemed-goods history as a paged, pull-to-refresh XListView, with two score values
 * read from preferences. loadOrders sends a signed opCode "8039" request for the range from offset
 * to offset+pageSize. endNetWork appends the returned rows to the orders list that
 * ScoreOrderAdapter displays, advances offset, and switches between the list and an empty-state
 * layout. onRefresh resets offset to 0 so the next reply replaces the list, and onLoadMore
 * continues from the current offset. onResume reloads the scores and requests again.
 */
package com.torsavel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.adapter.ScoreOrderAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.Constants;
import com.melvibex.bean.Response_HisGoodsList_8039_scoreOrderList;
import com.melvibex.parms_modo_response.Response_HisGoodsList_8039;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.XListViewListener;
import com.torsavel.view.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HisGoodsList extends BaseActivity implements View.OnClickListener, XListViewListener {
	
	private String opCode;
	private String clientType;
	private String timeStamp;
	private String driverId;
	private String version;
	private String token;
	private String sign;
	
	@ViewInject(R.id.imgbtn_back)
	ImageView ivBack;
	@ViewInject(R.id.tv_title)
	TextView tvTitle;
	@ViewInject(R.id.tv_a_score)
	TextView tvAScore;
	@ViewInject(R.id.tv_c_score)
	TextView tvCScore;
	private XListView listView;
	ScoreOrderAdapter adapter;
	private RelativeLayout layoutBlank;
	private TextView tvBlank;
	private ImageView ivBlank;
	/**
	 * Start index of the next page. It advances by pageSize only when a page returns rows, so
	 * after an empty page the next request uses the same offset.
	 */
	int offset = 0 ;
	int pageSize = 20;
	/**
	 * Shared with ScoreOrderAdapter by reference; changes here appear after notifyDataSetChanged.
	 */
	List<Response_HisGoodsList_8039_scoreOrderList> orders = new ArrayList<Response_HisGoodsList_8039_scoreOrderList>();
	
	/**
	 * Shows the list when it holds at least one order, otherwise the blank layout.
	 */
	final void updateEmptyView() {
		if (orders.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			layoutBlank.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			layoutBlank.setVisibility(View.VISIBLE);
		}
	}
	
	private <T> void loadOrders(){
		opCode = "8039";
		Date nowDate = new Date();
		timeStamp = Constants.DATE_FORMAT.format(nowDate)
				.toString();
		driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
		token = UserPreferences.getToken(HisGoodsList.this);
		String signStr = opCode + timeStamp + token
				+ getString(R.string.key);
		sign = Md5Util.MD5Encode(signStr);
		version = AppUtils.getVersion(getBaseContext());
		clientType="2";
		
		// The bounds are sent as strings: offset 0 with pageSize 20 sends "0" and "20", and after
		// one non-empty page it sends "20" and "40".
		startNetWork(RequestFactory.getExchangeList(opCode, timeStamp, driverId, clientType, ""+offset, ""+(offset+pageSize) , version, token, sign, true));
	}

	@Override
	public void endNetWork(NetResponse response) {
		if (response.type != 8039) {
			return;
		}
		// Stops both the refresh and load-more indicators for every 8039 reply, so a failed reply
		// also ends them.
		stopLoad();
		if (!response.failed) {
			// offset is still 0 only on the first load or after onRefresh, so this reply replaces
			// the list instead of appending to it.
			if (offset == 0) {
				orders.clear();
			}
			List<Response_HisGoodsList_8039_scoreOrderList> list = ((Response_HisGoodsList_8039) response.result).getScoreOrderList();
			if (list != null && list.size() > 0) {
				offset += pageSize;
				orders.addAll(list);
			}
			adapter.notifyDataSetChanged();
			updateEmptyView();
		}
	}

	@Override
	public int getLayoutId() {
		// Registration with AppManager happens here instead of in onCreate.
		AppManager.getAppManager().addActivity(this);
		return R.layout.activity_hisgoodslist;
	}

	@Override
	public void initView() {
		ViewUtils.inject(this);
		ivBack.setOnClickListener(this);
		tvTitle.setText("已兑换商品列表");
		tvAScore.setText(UserPreferences.getValue(getBaseContext(), "A_SCORE"));
		tvCScore.setText(UserPreferences.getValue(getBaseContext(), "C_SCORE"));
		listView = (XListView) findViewById(R.id.listView_xlist);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		adapter = new ScoreOrderAdapter(orders, this);
		listView.setAdapter(adapter);
		
		layoutBlank = (RelativeLayout) findViewById(R.id.layout_blank);
		tvBlank = (TextView) findViewById(R.id.tv_blank);
		ivBlank = (ImageView) findViewById(R.id.iv_blank);
		tvBlank.setText("您目前还没有兑换商品");
		ivBlank.setImageResource(R.drawable.emp_exchange);
	}
	
	

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imgbtn_back:
			finish();
			break;
		
		}
	}

	@Override
	public void onLoadMore() {
		loadOrders();
	}

	@Override
	public void onRefresh() {
		// Resetting offset makes endNetWork clear orders before adding the fresh first page.
		offset = 0;
		loadOrders();
	}
	@Override
	protected void onResume() {
		// The score labels are refreshed from preferences on every resume, then orders are
		// requested at the current offset.
		tvAScore.setText(UserPreferences.getValue(getBaseContext(), "A_SCORE"));
		tvCScore.setText(UserPreferences.getValue(getBaseContext(), "C_SCORE"));
		loadOrders();
		super.onResume();
	}
	
	public void stopLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	

}
