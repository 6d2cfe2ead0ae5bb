/*
 * Shows a paged list of exchanged score orders under a header with the user's two stored score
 * values. loadOrders signs and sends a request for pageSize rows starting at pageOffset.
 * endNetWork appends the returned rows to orderList, which was handed to the adapter, and moves
 * pageOffset forward. Pull-to-refresh sets the offset back to 0 so the next reply replaces the
 * list, pull-up loads the next page, and onResume rereads the scores and requests a page.
 */
package com.torsavel.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.adapter.ScoreOrderAdapter;
import com.torsavel.common.DateFormatter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ValidateUtils;
import com.torsavel.view.XListView;
import com.torsavel.view.XListViewListener;
import com.melvibex.bean.Response_HisGoodsList_8039_scoreOrderList;
import com.melvibex.parms_modo_response.Response_HisGoodsList_8039;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HisGoodsListActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener {
	private final String tag = "HisGoodsList";
	@ViewInject(R.id.back_button)
	ImageView backButton;
	@ViewInject(R.id.title_text)
	TextView titleText;
	@ViewInject(R.id.score_a_text)
	TextView scoreAText;
	@ViewInject(R.id.score_c_text)
	TextView scoreCText;
	@ViewInject(R.id.divider_view)
	View dividerView;
	private String requestCode;
	private String currentTime;
	/**
	 * True until the first reply is handled; only then can an empty result switch the screen to
	 * the empty layout.
	 */
	private boolean firstLoad = true;
	private Context context;
	private String driverId;
	private String sourceType;
	private String signature;
	private String appKey;
	private String appVersion;
	private String token;
	private ScoreOrderAdapter adapter;
	/**
	 * Passed to ScoreOrderAdapter in initView and changed in place afterwards; endNetWork calls
	 * notifyDataSetChanged after each change.
	 */
	private List<Response_HisGoodsList_8039_scoreOrderList> orderList = new ArrayList<Response_HisGoodsList_8039_scoreOrderList>();
	private XListView listView;
	/**
	 * Start row of the next request. It grows by pageSize only when a reply brings rows, so it
	 * runs 0, 20, 40.
	 */
	private int pageOffset = 0;
	private int pageSize = 20;
	private RelativeLayout emptyLayout;

	/**
	 * Reads pageOffset when called, so callers must set it first. The signature is the MD5 of
	 * "8039", time, token and c_key; the trailing true is passed straight to RequestFactory.
	 */
	private <T> void loadOrders() {
		// stopLoad and onRefresh read context. It is first set here, and onResume calls this
		// method on every resume.
		context = this;
		requestCode = "8039";
		String dateString;
		Date date = new Date();
		dateString = DateFormatter.TIME_FORMAT.format(date);
		currentTime = dateString;
		driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
		token = UserPreferences.getToken(this);
		appKey = getResources().getString(R.string.c_key);
		signature = requestCode + currentTime + token + appKey;
		signature = Md5Util.MD5Encode(signature);
		appVersion = AppUtils.getVersion(getBaseContext());
		sourceType = "2";
		netHelper.startNetWork(RequestFactory.getExchangeList(requestCode,
				currentTime, driverId, sourceType, String.valueOf(pageOffset),
				String.valueOf(pageSize), appVersion, token,
				signature, true));
	}

	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		case 8039:
			// The indicators stop before the null check, so a reply without a result still ends
			// the refresh or load-more state.
			stopLoad();
			Response_HisGoodsList_8039 response8039 = (Response_HisGoodsList_8039) response.result;
			if (response8039 == null) {
				break;
			}
			// Offset 0 means a refresh or first load, so old rows are dropped before the new ones
			// are appended.
			if (pageOffset == 0) {
				orderList.clear();
			}
			List<Response_HisGoodsList_8039_scoreOrderList> scoreOrderList = response8039
					.getScoreOrderList();
			if (this.firstLoad && scoreOrderList.size() == 0) {
				this.emptyLayout.setVisibility(View.VISIBLE);
				this.listView.setVisibility(View.GONE);
				this.dividerView.setVisibility(View.GONE);
			}
			// A full page of exactly 20 rows keeps pull-up loading on, while 13 rows turns it off.
			// If the last page holds exactly 20, the next load returns 0 rows and switches it off
			// then.
			if (scoreOrderList.size() == pageSize) {
				listView.setPullLoadEnable(true);
			}else {
				listView.setPullLoadEnable(false);
			}
			if (scoreOrderList != null && scoreOrderList.size() > 0) {
				dividerView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				this.pageOffset += pageSize;
				orderList.addAll(scoreOrderList);
			}
			adapter.notifyDataSetChanged();
			// Cleared after the first reply whatever it held, so later empty pages keep the list
			// visible.
			firstLoad = false;
			break;

		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		AppManager.getAppManager().addActivity(this);
		return R.layout.activity_goods_score_list;
	}

	@Override
	public void initView() {
		ViewUtils.inject(this);
		AppManager.getAppManager().addActivity(this);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		backButton.setOnClickListener(this);
		titleText.setText("已兑换商品");
		scoreAText
				.setText(UserPreferences.getValue(getBaseContext(), "A_SCORE"));
		scoreCText
				.setText(UserPreferences.getValue(getBaseContext(), "C_SCORE"));
		listView = (XListView) findViewById(R.id.order_list);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		adapter = new ScoreOrderAdapter(orderList, this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		}
	}

	@Override
	public void onLoadMore() {
		loadOrders();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		listView.setRefreshTime(ValidateUtils.getFriendlyTime(context, tag));
		// Resetting the offset makes the reply clear the list. Load-more is switched back on
		// because an earlier short page may have turned it off.
		pageOffset = 0;
		listView.setPullLoadEnable(true);
		loadOrders();
	}

	@Override
	protected void onResume() {
		scoreAText
				.setText(UserPreferences.getValue(getBaseContext(), "A_SCORE"));
		scoreCText
				.setText(UserPreferences.getValue(getBaseContext(), "C_SCORE"));
		// Each resume requests the page at the current pageOffset, which is 0 only on the first
		// resume or after a refresh.
		loadOrders();
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}

	public void stopLoad() {
		// Saves the time under the same tag that onRefresh passes to getFriendlyTime, then ends
		// both list indicators.
		UserPreferences.saveTime(context, tag);
		listView.stopRefresh();
		listView.stopLoadMore();
	}
}
