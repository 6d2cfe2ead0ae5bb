/*
 * Lists the driver's orders in a pull-to-refresh, paged XListView. initView wires the adapter over
 * the shared orders list and prepares the signed request fields. onResume and onRefresh reset
 * pageOffset to 0 and request, while onLoadMore requests at the current offset. endNetWork merges
 * each response: a "0000" result on offset 0 replaces the list, every non-empty page is appended
 * and advances the offset, and a short page after the first load turns load-more off. Tapping a
 * row opens a timer, odometer or detail screen, chosen by the order's classify and state.
 */
package com.torsavel.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.adapter.OrderResultAdapter;
import com.torsavel.common.DateFormats;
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
import com.melvibex.bean.OrderResult;
import com.melvibex.parms_modo_response.OrderListResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @类名	OrderFormListActivity.java
 */
public class OrderFormListActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, XListViewListener {

	private XListView listView;
	private ImageView backButton;
	private TextView titleView;
	private List<OrderResult> orders = new ArrayList<OrderResult>();
	private OrderResultAdapter adapter;
	private String apiCode;// 订单列表接口码
	private String driverId;// 司机ID
	private String clientType;// 客户端类型
	private String appVersion;// 应用版本号
	private String token;// 用户登录token
	private String sign;// 签名
	private String requestTime;// 请求时间
	/**
	 * Index of the next record to fetch. After two full pages of 10 it is 20.
	 */
	private int pageOffset = 0; // 计算分页的偏移量
	private int pageSize = 10; // 每一页10条记录
	private Context context;
	/**
	 * True until a response with a non-null order list has been handled. It is passed with each
	 * request and suppresses the no-more-data toast on the first load.
	 */
	private boolean firstLoad = true;
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	private ImageView emptyImage;
	private final String tag = "OrderFormListActivity";

	/**
	 * Shows the list when it holds any order, otherwise the empty placeholder.
	 */
	private void updateEmptyView() {
		if (orders.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only called from initView, so the timestamp and sign computed here are reused by every later
	 * request this activity makes.
	 */
	private void prepareRequestParams() {
		apiCode = "8021";
		requestTime = DateFormats.DateFormatter.format(new Date());
		driverId = UserPreferences.getValue(getBaseContext(), "DRIVER_ID");
		clientType = "2";
		appVersion = AppUtils.getVersion(OrderFormListActivity.this);
		token = UserPreferences.getToken(this);
		// MD5 of api code, timestamp, token and the app key string, in that order.
		sign = Md5Util.MD5Encode(new StringBuilder(apiCode)
				.append(requestTime).append(token)
				.append(getResources().getString(R.string.key)).toString());
	}

	/**
	 * Offset and size are sent as strings. The second page, for example, sends "10" and "10".
	 */
	private <T> void requestOrders() {
		startNetWork(RequestFactory.getOrderListApi(apiCode, requestTime,
				driverId, clientType, String.valueOf(pageOffset),
				String.valueOf(pageSize), appVersion, token, sign, firstLoad));
	}

	@Override
	public void endNetWork(NetResponse result) {
		switch (result.type) {
		case 8021:
			OrderListResult orderResult;
			if (!result.failed) {
				// stopLoad runs on both success and failure, ending the refresh and load-more
				// indicators and saving the refresh time.
				stopLoad();
				orderResult = (OrderListResult) result.result;
				// A null result or a null order list leaves the current orders untouched and only
				// refreshes the empty view; firstLoad also stays true here.
				if (orderResult == null) {
					updateEmptyView();
					return;
				}
				if (orderResult.getOrders() == null) {
					updateEmptyView();
					return;
				}
				// Only the "0000" result code changes the list. Any other code just refreshes the
				// empty view.
				if (orderResult.getResult().equals("0000")) {
					// Offset 0 means a refresh or resume, so old rows are cleared before the new
					// first page is added.
					if (pageOffset == 0) {
						orders.clear();
					}
					List<OrderResult> results = orderResult.getOrders();
					if (results != null) {
						// With pageSize 10, a later page of 4 rows shows the no-more-data toast
						// and disables load-more. Those 4 rows are still appended below.
						if (results.size() < pageSize) {
							if (!firstLoad && pageOffset > 0) {
								ToastUtils.showShortToast(this, getResources().getString(R.string.no_history_data));
								// 没有更多数据，禁止加载更多
								listView.setPullLoadEnable(false);
							}
						}
					}
					if (results != null && results.size() > 0) {
						// The offset grows by pageSize, not by the rows received, so a 4-row page
						// still moves it from 20 to 30.
						pageOffset += pageSize;
						orders.addAll(results);
						adapter.notifyDataSetChanged();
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
		return R.layout.activity_order_list;
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		context = this;
		emptyLayout = (RelativeLayout) findViewById(R.id.order_empty_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyImage = (ImageView) findViewById(R.id.empty_image);
		emptyText.setText("您目前还没有订单");
		emptyImage.setImageResource(R.drawable.icon_order_detail);
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		listView = (XListView) findViewById(R.id.order_listview);
		adapter = new OrderResultAdapter(this, orders);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		titleView.setText("我的订单");
		backButton.setOnClickListener(this);
		listView.setXListViewListener(this);
		listView.setRefreshTime(ValidateUtils.getFriendlyTime(context, tag));
		prepareRequestParams();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// 第0项为列表头
		if (position == 0) {
			return;
		}
		// The list header shifts rows by one, so position 3 maps to orders[2].
		OrderResult order = orders.get(position - 1);
		String timerMeterState = order.getOrder_meter_state();
		// For classify "2", state "4" with a meter state that is null or not "3" opens
		// TimerMachineActivity with the id, expected time and meter state. Any other combination
		// opens the detail screen.
		if (order.getClassify() != null && order.getClassify().equals("2")) {
			if (order.getState() != null && order.getState().equals("4")
					&& (timerMeterState == null || !timerMeterState.equals("3"))) {

				Intent intent = new Intent();
				intent.setClass(this, TimerMachineActivity.class);
				intent.putExtra(TimerMachineActivity.orderIdKey,
						order.getOrder_id());
				intent.putExtra(TimerMachineActivity.timeProgressKey,
						order.getExpected_time());
				intent.putExtra(TimerMachineActivity.progressStateKey,
						timerMeterState);
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(this, OrderDetailActivity.class);
				intent.putExtra("ORDER_KEY", order.getOrder_id());
				startActivity(intent);
			}

		} else if (order.getClassify() != null
				&& (order.getClassify().equals("3") || order.getClassify()
						.equals("5"))) {
			// Classify "3" or "5" uses the same state test, but opens OdometerActivity and also
			// passes classify and vehicle id.
			if (order.getState() != null && order.getState().equals("4")

					&& (timerMeterState == null || !timerMeterState.equals("3"))) {

				Intent intent = new Intent();
				intent.setClass(this, OdometerActivity.class);
				intent.putExtra(OdometerActivity.orderIdKey, order.getOrder_id());
				intent.putExtra(OdometerActivity.progressStateKey,
						timerMeterState);
				intent.putExtra(OdometerActivity.classifyKey,
						order.getClassify());
				intent.putExtra(OdometerActivity.vehicleIdKey,
						order.getVehicle_id());
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(this, OrderDetailActivity.class);
				intent.putExtra("ORDER_KEY", order.getOrder_id());
				startActivity(intent);
			}
		} else {
			// A null or other classify always opens the detail screen, keyed by "ORDER_KEY", the
			// same extra name OrderCancelActivity reads.
			Intent intent = new Intent();
			intent.setClass(this, OrderDetailActivity.class);
			intent.putExtra("ORDER_KEY", order.getOrder_id());
			startActivity(intent);
		}

	}

	@Override
	public void onLoadMore() {
		requestOrders();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		// Turns load-more back on after a short page may have disabled it. The reset offset makes
		// the coming response replace the list.
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(ValidateUtils.getFriendlyTime(context, tag));
		pageOffset = 0;
		requestOrders();
	}

	@Override
	protected void onResume() {
		// Every return to the screen reloads from the first page; the request is started before
		// super.onResume.
		listView.setPullLoadEnable(true);
		pageOffset = 0;
		requestOrders();
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}

	/**
	 * Saves the current time under this screen's tag, the same key passed to getFriendlyTime for
	 * the refresh label.
	 */
	public void stopLoad() {
		UserPreferences.saveTime(context, tag);
		listView.stopRefresh();
		listView.stopLoadMore();
	}
}
