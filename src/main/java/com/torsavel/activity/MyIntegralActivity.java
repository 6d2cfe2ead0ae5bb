/*
 * Shows the driver's A and C point balances and a paged history of point records in a
 * pull-to-refresh list. onResume reads the balances from preferences, resets the page offset and
 * calls requestScores, which signs and starts a request of type 8008. endNetWork receives the
 * reply, appends records to the shared scores list or replaces them, and switches between the list
 * and the empty page. onRefresh starts again from offset zero, while onLoadMore asks for the next
 * page at the current offset. initView must have run before onResume, because listView and the
 * adapter are created there.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.adapter.ScoreRecordAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.XListView;
import com.torsavel.view.XListViewListener;
import com.melvibex.bean.Response_MyIntegral_Scores;
import com.melvibex.parms_modo_response.Response_MyIntegral;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的积分界面
 * 
 */
public class MyIntegralActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener {
	private final String tag = "MyIntegralActivity";

	// 返回
	@ViewInject(R.id.acv_iv_back)
	ImageView backButton;
	// 标题
	@ViewInject(R.id.acv_tv_title)
	TextView titleView;
	// A积分
	@ViewInject(R.id.amintegral_tv_ascore)
	TextView aScoreView;
	// C积分
	@ViewInject(R.id.amintegral_tv_cscore)
	TextView cScoreView;
	// 积分规则按钮
	@ViewInject(R.id.acv_tv_more_text)
	TextView ruleButton;
	// 积分兑换按钮
	@ViewInject(R.id.amintegral_btn_exchange)
	Button exchangeButton;
	// 规则帮助图标
	@ViewInject(R.id.acv_iv_help)
	ImageView helpIcon;

	private ScoreRecordAdapter scoreAdapter;

	private String requestType;// 请求码
	private String requestTime;// 请求时间
	private String driverId;// 司机ID
	private String userType;// 用户类型
	private String appVersion;
	private String token;
	private String sign;
	/** 积分流水记录表 */
	private XListView listView;
	/** 空白页 */
	private RelativeLayout emptyView;
	/** 显示空白页内容 */
	private TextView emptyText;
	/** 显示空白页内容 */
	private ImageView emptyImage;

	private Response_MyIntegral response;
	/** 积分列表 */
	List<Response_MyIntegral_Scores> scores = new ArrayList<Response_MyIntegral_Scores>();

	/**
	 * Offset of the next page to request. It grows by pageSize only when a reply brings records,
	 * so an empty reply leaves it where it was.
	 */
	private int pageOffset = 0;
	private int pageSize = 10;
	/**
	 * True until the first successful 8008 reply is handled. It is sent with the request and keeps
	 * the "no more" notice from showing on the first page.
	 */
	private boolean firstLoad = true;

	/**
	 * Decided from scores alone, so it must run after the list has been updated for the current
	 * reply.
	 */
	private void updateEmptyState() {
		if (scores.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {// 显示空白页面
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	private <T> void requestScores() {
		requestType = "8008";// 司机端获取个人积分
		Date date = new Date();
		appVersion = AppUtils.getVersion(getBaseContext());
		requestTime = DateFormats.DateFormatter.format(date);

		// 司机ID
		driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
		// 用户类型
		userType = "2";
		token = UserPreferences.getToken(this);
		// The signature is an MD5 of the request type, timestamp, token and a key string from
		// resources, joined in that order. The receiving side must join them the same way.
		sign = Md5Util.MD5Encode(requestType + requestTime + token
				+ getResources().getString(R.string.net_key_seven));
		// Paging values are sent as strings. With pageOffset 20 and pageSize 10, the request asks
		// for records from 20 onward, ten at a time.
		startNetWork(RequestFactory.getPersonnalIntegral(requestType,
				requestTime, driverId, userType, pageOffset + "", pageSize + "",
				appVersion, token, sign, firstLoad));
	}

	/**
	 * Ends both the refresh and the load-more indicators, since either gesture may have started
	 * the request.
	 */
	public void stopLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void endNetWork(NetResponse netResponse) {
		switch (netResponse.type) {
		case 8008:
			if (!netResponse.failed) {
				stopLoad();
				response = (Response_MyIntegral) netResponse.result;
				if (response != null) {
					// Offset zero means a fresh load from onResume or onRefresh, so old records
					// are dropped rather than duplicated.
					if(pageOffset==0){
						scores.clear();
					}
					List<Response_MyIntegral_Scores> temp = response.getScores();
					// This is checked before the offset is advanced, so pageOffset above zero
					// marks a load-more reply. Example: the first page returns 10 records and
					// offset becomes 10. The next returns 4, which is under 10, so the toast
					// shows, loading more is disabled, offset becomes 20 and the list holds 14.
					if (temp != null && temp.size() < pageSize && !firstLoad && pageOffset > 0) {
						//给一个提示已经是底部了
						ToastUtils.showShortToast(this,
								getResources().getString(R.string.nomore));
						listView.setPullLoadEnable(false);
					}
					if (temp != null && temp.size() > 0) {
						pageOffset += pageSize;
						scores.addAll(temp);
						scoreAdapter.notifyDataSetChanged();
					}
				}
				// Failed requests skip this, so the list or the empty page stays as it was.
				updateEmptyState();
				firstLoad = false;
			} else {
				stopLoad();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mystudent;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		ViewUtils.inject(this);

		backButton.setOnClickListener(this);

		emptyView = (RelativeLayout) findViewById(R.id.mystudentdetail_rl_empty);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyImage = (ImageView) findViewById(R.id.mystudentdetail_iv_image);
		emptyText.setText("您目前还没有积分消费明细");
		emptyImage.setImageResource(R.drawable.no_integralcontent);

		exchangeButton.setOnClickListener(this);
		helpIcon.setVisibility(View.VISIBLE);
		ruleButton.setVisibility(View.VISIBLE);
		ruleButton.setText("规则");
		ruleButton.setOnClickListener(new IntegralRuleClickListener(this));
		titleView.setText("积分兑换记录");
		listView = (XListView) findViewById(R.id.aml_lv_records);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		scoreAdapter = new ScoreRecordAdapter(scores, this);
		listView.setAdapter(scoreAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.acv_iv_back:
			finish();
			break;
		case R.id.amintegral_btn_exchange:
			startActivity(new Intent(getBaseContext(),
					ShoppingNewActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onLoadMore() {
		requestScores();

	}

	@Override
	public void onRefresh() {
		// Pull-to-load may have been disabled after a short page. A refresh starts again from the
		// first page and allows it.
		listView.setPullLoadEnable(true);
		pageOffset = 0;
		requestScores();
	}

	@Override
	protected void onResume() {
		listView.setPullLoadEnable(true);
		// An absent or empty stored value shows as "0".
		String aScore = UserPreferences.getValue(getBaseContext(), "A_SCORE");
		if (!TextUtils.isEmpty(aScore)) {
			aScoreView.setText(aScore);
		} else {
			aScoreView.setText("0");
		}

		String cScore = UserPreferences.getValue(getBaseContext(), "C_SCORE");
		if (!TextUtils.isEmpty(cScore)) {
			cScoreView.setText(cScore);
		} else {
			cScoreView.setText("0");
		}
		pageOffset=0;
		requestScores();
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}
}
