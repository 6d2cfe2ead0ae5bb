/*
 * Shows the account balance and a paged, pull-to-refresh list of transaction records.
 * requestDetails sends a signed request for pageSize records starting at pageOffset. endNetWork
 * sets the balance, appends the page to the details list that the adapter shows, and moves the
 * offset forward. onResume and onRefresh reset the offset to 0 so the next reply replaces the
 * list, while onLoadMore keeps it. Recharge and withdraw buttons appear only when the stored
 * USER_TYPE is "1".
 */
package com.torsavel.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.adapter.TransactionAdapter;
import com.torsavel.config.AppConfig;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ValidateUtils;
import com.torsavel.view.XListView;
import com.torsavel.view.XListViewListener;
import com.melvibex.bean.TransactionDetail;
import com.melvibex.parms_modo_response.Response_8044;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionDetailsActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener {
	@ViewInject(R.id.back)
	ImageView backImage;
	@ViewInject(R.id.title)
	TextView titleText;

	@ViewInject(R.id.txtView_left)
	TextView balanceText;

	@ViewInject(R.id.xListView)
	XListView listView;

	@ViewInject(R.id.btn_right)
	Button rechargeButton;

	@ViewInject(R.id.btn_right_bottom)
	Button withdrawButton;

	@ViewInject(R.id.bottom)
	LinearLayout bottomLayout;

	TransactionAdapter detailAdapter;

	private String requestCode;
	private String dateTime;
	private String driverId;
	private String version, token, sign;
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	private ImageView emptyImage;
	private Context context;
	private final String tag = "TransactionDetailsActivity";

	List<TransactionDetail> details = new ArrayList<TransactionDetail>();
	/**
	 * pageOffset counts the records already loaded and is where the next page starts. It grows by
	 * pageSize, not by the number of rows received.
	 */
	private int pageOffset = 0, pageSize = 10;
	/**
	 * True until the first successful reply. It is sent with the request and keeps the first reply
	 * from showing the no-more-data toast.
	 */
	private boolean firstLoad = true;

	/**
	 * Picks the list or the empty layout by the size of details, so it must run after the list has
	 * been updated.
	 */
	private void updateEmptyView() {
		if (details.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Signs the request with the MD5 of code, timestamp, token and the md5_safe_string resource.
	 * Offset and size are sent as strings, e.g. "20" and "10".
	 */
	private <T> void requestDetails() {
		requestCode = "8044";
		Date date = new Date();
		dateTime = AppConfig.DATE_FORMAT.format(date);
		driverId = UserPreferences.getValue(getBaseContext(),
				"DRIVER_ID");
		version = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		StringBuilder builder = new StringBuilder();
		builder.append(requestCode).append(dateTime);
		builder.append(token);
		builder.append(getResources().getString(R.string.md5_safe_string));
		sign = Md5Util.MD5Encode(builder.toString());
		startNetWork(RequestFactory.getTransaction(requestCode, dateTime,
				version, token, sign, driverId, "2", pageOffset + "", pageSize
						+ "", firstLoad));
	}

	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		case 8044:
			if (!response.failed) {
				// stopLoad runs on both success and failure, so the refresh and load-more
				// indicators stop and the refresh time is saved either way.
				stopLoad();
				Response_8044 transactionDetailResponse = (Response_8044) response.result;
				if (transactionDetailResponse != null) {
					String balance = transactionDetailResponse.getC_amount();
					if (!TextUtils.isEmpty(balance)) {
						balanceText.setText(balance);
					}
					// Offset 0 means a refresh or a resume, so the old rows are cleared before the
					// new page is added.
					if (pageOffset == 0) {
						details.clear();
					}
					List<TransactionDetail> list = transactionDetailResponse
							.getConsumeDetail();
							
							
					// A short page after the first load and past offset 0 turns off load-more; for
					// example, 4 rows at offset 10 with size 10. An empty non-null list also
					// counts as short.
					if (list != null && list.size() < pageSize && !firstLoad && pageOffset>0) {
						ToastUtils.showShortToast(this, getResources().getString(R.string.no_more_data));
						listView.setPullLoadEnable(false);
					}
					// The offset moves only when rows arrive, so an empty page leaves it in place
					// for the next request.
					if (list != null && list.size() > 0) {
						pageOffset += pageSize;
						details.addAll(list);
						detailAdapter.notifyDataSetChanged();
					}
				}
				updateEmptyView();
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
		return R.layout.activity_personal_account;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		ViewUtils.inject(this);
		context = this;
		backImage.setOnClickListener(this);
		titleText.setText("我的账户");
		// 空白页布局
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyImage = (ImageView) findViewById(R.id.empty_image);
		emptyText.setText("您目前还没有交易明细");
		emptyImage.setImageResource(R.drawable.empty_to_receive);
		String userType = UserPreferences.getValue(this,
				"USER_TYPE");
		if (!TextUtils.isEmpty(userType) && userType.equals("1")) {
			bottomLayout.setVisibility(View.VISIBLE);
			rechargeButton.setOnClickListener(this);
			withdrawButton.setOnClickListener(this);
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		detailAdapter = new TransactionAdapter(details, this);
		listView.setAdapter(detailAdapter);
		listView.setRefreshTime(ValidateUtils.getFriendlyTime(context, tag));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_right:
			intent.setClass(this, SelectRechargeTypeActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_right_bottom:
			intent.setClass(this, WithdrawCashActivity.class);
			// Passes the balance text currently on screen, which the last successful reply set.
			intent.putExtra("CASH_KEY", balanceText.getText()
					.toString());
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Turns load-more back on, since a short page may have disabled it, then restarts from
		// offset 0.
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(ValidateUtils.getFriendlyTime(context, tag));
		pageOffset = 0;
		requestDetails();
	}

	@Override
	public void onLoadMore() {
		requestDetails();
	}

	public void stopLoad() {
		UserPreferences.saveTime(context, tag);
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// Every resume reloads from the first page, so returning from the recharge or withdraw
		// screen fetches the balance and the rows again.
		listView.setPullLoadEnable(true);
		pageOffset = 0;
		requestDetails();
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}

}
