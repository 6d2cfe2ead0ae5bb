package com.torsavel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.adapter.ScoreOrderAdapter;
import com.torsavel.api.ApiClient;
import com.torsavel.application.BaseListActivity;
import com.torsavel.config.Constants;
import com.torsavel.parms_modo_response.Response_HisGoodsList_8039_scoreOrderList;
import com.torsavel.utils.AppContext;
import com.torsavel.utils.AppUtils;
import com.torsavel.utils.Md5Utils;
import com.torsavel.utils.PrefUtils;
import com.torsavel.view.IXListViewListener;
import com.torsavel.view.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HisGoodsList extends BaseListActivity implements View.OnClickListener, IXListViewListener {
	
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
	int offset = 0 ;
	int pageSize = 20;
	List<Response_HisGoodsList_8039_scoreOrderList> orders = new ArrayList<Response_HisGoodsList_8039_scoreOrderList>();
	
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
		driverId = PrefUtils.getValue(getBaseContext(), "DRIVER_ID");
		token = PrefUtils.getToken(HisGoodsList.this);
		String signStr = opCode + timeStamp + token
				+ "YOUR_SIGN_KEY";
		sign = Md5Utils.MD5Encode(signStr);
		version = AppUtils.getVersion(getBaseContext());
		clientType="2";
		
		ApiClient.Get8039API(opCode, timeStamp, driverId, clientType, ""+offset, ""+(offset+pageSize) , version, token, sign, new OrderListCallback(HisGoodsList.this));
	}

	@Override
	public int getLayoutId() {
		AppContext.getAppManager().addActivity(this);
		return R.layout.activity_hisgoodslist;
	}

	@Override
	public void initView() {
		ViewUtils.inject(this);
		ivBack.setOnClickListener(this);
		tvTitle.setText("已兑换商品列表");
		tvAScore.setText(PrefUtils.getValue(getBaseContext(), "A_SCORE"));
		tvCScore.setText(PrefUtils.getValue(getBaseContext(), "C_SCORE"));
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
		offset = 0;
		loadOrders();
	}
	@Override
	protected void onResume() {
		tvAScore.setText(PrefUtils.getValue(getBaseContext(), "A_SCORE"));
		tvCScore.setText(PrefUtils.getValue(getBaseContext(), "C_SCORE"));
		loadOrders();
		super.onResume();
	}
	
	public void stopLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	

}
