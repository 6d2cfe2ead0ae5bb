/*
 * Runs a delivery fare meter: it turns location fixes into a distance, prices that distance from
 * the chosen vehicle's fees, and tracks which delivery addresses of the order are done. initView
 * reads the intent extras, loads the prices and sets the start button; confirming the start dialog
 * posts refreshRunnable, and each accepted fix in updateLocation adds a leg to totalDistance and
 * refreshes the shown fare. Signed requests 8013 (vehicles), 8050 (addresses), 8052 (meter) and
 * 8053 (sub-order done) share the request fields, and their replies all come back through
 * endNetWork. Stopping sends a final 8052, and its reply opens the order detail screen and closes
 * this one.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.BNaviPoint;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.adapter.OrderAdapter;
import com.torsavel.application.App;
import com.torsavel.common.DateFormatter;
import com.torsavel.callback.GuideListener;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.AppUtils;
import com.torsavel.util.CommonUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.NavigatorLauncher;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ConfirmDialog;
import com.torsavel.view.OrderInfoDialog;
import com.torsavel.view.XListView;
import com.melvibex.bean.Address;
import com.melvibex.bean.Order8050;
import com.melvibex.bean.VehiclesTruckBean;
import com.melvibex.guide.GuideImageHelper;
import com.melvibex.parms_modo_response.Response_8013;
import com.melvibex.parms_modo_response.Response_8050;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Also serves as the click listener for both dialogs, so the dialog buttons btn_ok,
 * confirm_cancel, order_no, order_yes and order_info_mobile all arrive in onClick.
 */
public class OdometerActivity extends BaseActivity implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, GuideListener {
	@ViewInject(R.id.back_btn)
	ImageView backButton;// 返回按钮
	@ViewInject(R.id.title)
	TextView titleView; // 标题
	@ViewInject(R.id.iv_toggle)
	ImageView expandToggle;// 展开收缩
	@ViewInject(R.id.iv_down)
	ImageView decreaseCountButton;// 减
	@ViewInject(R.id.iv_up)
	ImageView increaseCountButton;// 加

	@ViewInject(R.id.iv_up2)
	ImageView increaseExtraButton;// 搬运工数量
	@ViewInject(R.id.iv_down2)
	ImageView decreaseExtraButton;// 搬运工数量

	@ViewInject(R.id.ll_panel)
	LinearLayout panelLayout;
	@ViewInject(R.id.editText_count)
	EditText countInput;// 补加
	@ViewInject(R.id.btn_start)
	Button startButton; // 开始 or 停止计费
	@ViewInject(R.id.listView)
	XListView listView;
	/** 搬运工数量编辑框 */
	@ViewInject(R.id.editText_count2)
	EditText extraInput;
	@ViewInject(R.id.textView_kilometres)
	TextView distanceView;// 公里数
	@ViewInject(R.id.textView_placeCount)
	TextView addressCountView;// 地址数
	@ViewInject(R.id.textView_completedCount)
	TextView completedCountView;// 完成数
	@ViewInject(R.id.textView_money)
	TextView priceView;// 金额
	/**
	 * Total in metres. initView restores it from the DISTANCE_TAXI preference, which stores it
	 * truncated to an int. The final meter reply resets that preference to 0.
	 */
	double totalDistance;// 总长
	String currentAddress;// 当前地址
	boolean navigating; // 是否正在导航中
	BNaviPoint currentPoint;// 起始点
	BNaviPoint destinationPoint;// 目标点
	BNaviPoint startPoint;
	String receiverPhone;// 电话
	String destLatitude, destLongitude, destinationAddress;// 目的地经纬度与地址
	String parentId; // 父订单id
	private final String TAG = "OdometerActivity";
	/**
	 * The previous accepted fix. A value of 0,0 means there is none yet, so the next fix only
	 * seeds it and adds no distance.
	 */
	double lastLatitude, lastLongitude;// 记录
	private boolean panelExpanded = false;
	/**
	 * Cleared by the first fix that updateLocation accepts. That fix is the one that requests the
	 * address list for classify "3".
	 */
	private boolean firstLocation = true;// 初始化
	private Double currentLatitude = 0.0, currentLongitude = 0.0;
	Handler handler = new Handler();
	/**
	 * Posted on handler when metering starts or resumes. Removed when the trip is stopped and in
	 * onDestroy.
	 */
	Runnable refreshRunnable = new PeriodicRefreshTask(this);
	private Handler adapterHandler = new NavigationHandler(this);
	Handler timerHandler = new OdometerValueHandler(this);
	/**
	 * Set by startGuide or the order_no button. The next fix accepted by updateLocation clears it
	 * and launches the navigator.
	 */
	boolean needGuide;// 是否需要引导
	private String orderId, vehicleId, driverId;
	String progressState, orderClassify;
	/**
	 * Shared by every request method and overwritten on each call. The signature is the MD5 of
	 * code, time, token and the secret resource string.
	 */
	private String requestCode, requestTime, appVersion, token, signature;

	/**
	 * Left unset until loadVehicleFees finds the vehicle that matches vehicleId. requestTaximeter
	 * and refreshFare do nothing while any of them is empty.
	 */
	String startingPrice, unitPrice, startingUnit;// -起步价，-后面每公里，-起步公里
	private Order8050 selectedOrder;
	private String selectedOrderId;
	private ConfirmDialog messageDialog;
	private OrderInfoDialog orderDetailDialog;// 订单详情
	/**
	 * orderList holds the server's latest list. visibleOrders backs the adapter and lists pending
	 * orders, sorted, followed by completed ones.
	 */
	List<Order8050> orderList, visibleOrders = new ArrayList<Order8050>();// 所有的订单
	/**
	 * Set only on the stop confirmation. It makes requestTaximeter send state "3", and it makes
	 * the 8052 reply leave this screen.
	 */
	private boolean endTrip = false;// 结束行程
	/**
	 * Cleared by onTouch on ACTION_UP. Set by onLongClick before it starts a repeater thread.
	 */
	public boolean pressing = false; // 计时
	boolean pendingFlag = false;
	/**
	 * Written together with the repeater thread in onLongClick: 1 for the parcel count buttons, 2
	 * for the porter buttons.
	 */
	int pressType = 0; // 1 count 2extra
	/**
	 * order_yes refuses to finish a sub-order until this is true.
	 */
	private boolean started = false; // 是否开始过
	/**
	 * Decides whether the start button asks to start or to stop, and whether an 8053 reply sends
	 * the final meter request.
	 */
	private boolean allDelivered = false; // 所有包裹配送已完成
	List<Order8050> pendingOrders = new ArrayList<Order8050>();// 配送中订单
	List<Order8050> completedOrders = new ArrayList<Order8050>();// 配送完成订单
	private OrderAdapter adapter;

	/**
	 * Dispatches on response.type. A failed response of any type is ignored, and no state changes.
	 */
	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		case 8013:// 车类型
			if (!response.failed) {
				Response_8013 response8013 = (Response_8013) (response.result);
				// The list is cached in App, so the loadVehicleFees call below finds it and fills
				// the prices.
				App.getInstance().vehicles = response8013.getVehicles();
				loadVehicleFees();
			}
			break;
		case 8050:// 返回地址
			if (!response.failed) {
				orderList = ((Response_8050) (response.result)).getOrderList();
				refreshOrderList(orderList);
			}
			break;

		case 8053:// 订单完成
			if (!response.failed) {
				// Once every address is done, a finished sub-order triggers a meter request.
				// Otherwise the order is marked "5" here and the lists are rebuilt, which can set
				// allDelivered.
				if (allDelivered) {
					requestTaximeter();
				} else {
					selectedOrder.setState("5");
					if (orderList.size() > 0) {
						refreshOrderList(orderList);
					}
				}
			}
			break;
		case 8052:// 计费器
			if (!response.failed) {
				// The four ± buttons that initView hides become visible after the first successful
				// meter reply.
				decreaseCountButton.setVisibility(View.VISIBLE);
				increaseCountButton.setVisibility(View.VISIBLE);
				increaseExtraButton.setVisibility(View.VISIBLE);
				decreaseExtraButton.setVisibility(View.VISIBLE);

				// The first successful reply moves a fresh trip from state "1" to state "2".
				if (progressState.equals("1")) { // 改为行程开始
					progressState = "2";
				}
				// 更新按钮显示
				if (!TextUtils.isEmpty(progressState)
						&& !progressState.equals("1")) {
					if (progressState.equals("2")) {// 行程开始
						startButton.setText("停止计费");
						// In state "2" the stop button is enabled only for classify "5" or after
						// all addresses are done. Otherwise it stays disabled until
						// refreshOrderList enables it.
						if ((!TextUtils.isEmpty(orderClassify) && orderClassify
								.equals("5")) || allDelivered) {
							startButton.setClickable(true);
							startButton
									.setBackgroundResource(R.drawable.btn_orange);
						} else {
							startButton.setClickable(false);
							startButton
									.setBackgroundResource(R.drawable.btn_unclicked);
						}
					} else if (progressState.equals("3")) {// 结束行程
						startButton.setText("停止计费");
						startButton.setClickable(true);
						startButton.setBackgroundResource(R.drawable.btn_orange);
					}
				}
				// On the final reply, the stored distance is cleared so the next trip starts at 0.
				// The detail screen gets the order id and the last known position, the order
				// screen is told to update, and this activity closes.
				if (endTrip) {// 跳转到订单处理页面
					UserPreferences.setIntValue(this, "DISTANCE_TAXI",
							0);
					Intent intent = new Intent();
					intent.setClass(OdometerActivity.this,
							OrderDetailActivity.class);

					intent.putExtra("ORDER_KEY", orderId);
					Address address = new Address();
					address.setAddress(currentAddress);
					address.setLatitude(currentLatitude + "");
					address.setLongitude(currentLongitude + "");
					intent.putExtra("ADDRESS_KEY", address);
					startActivity(intent);

					// 发送广播跟新订单界面
					sendBroadcast(new Intent("update_order_info"));
					finish();
				}
			}
			break;
		}
	}

	/*
	 * 
	 * 获取车类型
	 */
	private void requestVehicles() {
		requestCode = "8013";
		Date date = new Date();
		requestTime = DateFormatter.DATE_TIME_FORMAT.format(date);// 获取当前时间
		String cityCode = UserPreferences.getValue(this, "CITY_CODE");
		appVersion = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		signature = Md5Util.MD5Encode(requestCode + requestTime + token
				+ (getResources().getString(R.string.secret)));// 数据校验
		startNetWork(RequestFactory.GetvehiclesList(requestCode,
				requestTime, cityCode, appVersion, token, signature, false));
	}

	/**
	 * Builds the dialog only once, so a title only takes effect on the first call. Later calls
	 * reuse the dialog, and callers set its content each time.
	 */
	private void showMessageDialog(String title) {
		if (messageDialog == null) {
			messageDialog = new ConfirmDialog(OdometerActivity.this, title);
			messageDialog.setNegativeButton(this);
			messageDialog.setPositiveButton(this);
		}
	}

	/*
	 * 刷新订单列表
	 */
	private void refreshOrderList(List<Order8050> list) {
		if (currentLatitude == 0.0 || currentLongitude == 0.0) {
			return;

		}
		completedOrders.clear();

		pendingOrders.clear();
		for (int i = 0; i < list.size(); i++) {
			// 设置距离
			Double destLati = Double.parseDouble(list.get(i).getLatitude()), destLong = Double
					.parseDouble(list.get(i).getLongitude());
			LatLng startPoint = new LatLng(destLati, destLong);
			// DistanceUtil returns metres, so dividing by 1000 gives km. For example, 1234.5 m
			// becomes 1.2345, which is formatted to two decimals before it is stored on the order.
			double distance = DistanceUtil.getDistance(startPoint,
					new LatLng(currentLatitude, currentLongitude)) / 1000;
			String dis = CommonUtils.formatNumber(distance, 2);
			list.get(i).setDistance(dis);
			// Overwritten on every pass, so after the loop it holds the last order's parent id.
			parentId = list.get(i).getParent_id(); // 父ID
			if (list.get(i).getState().equals("5")) {
				completedOrders.add(list.get(i)); // 已完成地址
			} else {
				pendingOrders.add(list.get(i)); // 将要配送地址
			}
		}
		visibleOrders.clear();
		visibleOrders.addAll(pendingOrders);
		addressCountView.setText("将配送至" + list.size() + "个地址");

		// Only the pending part is sorted. Completed orders are appended afterwards in server
		// order, so they always stay at the bottom.
		Collections.sort(visibleOrders);
		visibleOrders.addAll(completedOrders);
		completedCountView.setText("配送完成" + completedOrders.size() + "个地址");
		adapter.notifyDataSetChanged(); // 通知OrderAdapter更新

		// True when every visible order is completed, including when the list is empty. The panel
		// is then opened and the button becomes an enabled stop button.
		if (completedOrders.size() == visibleOrders.size()) { // 都已完成
			ToastUtils.showShortToast(this, "订单已全部配送完成");
			allDelivered = true;
			// 展开面板
			if (!panelExpanded) {
				panelLayout.setVisibility(View.VISIBLE);
				expandToggle.setImageResource(R.drawable.ic_up);
				panelExpanded = true;
			}
			startButton.setText("停止计费");
			startButton.setClickable(true);
			startButton.setBackgroundResource(R.drawable.btn_orange);
		}
	}

	/*
	 * 加载车类型数据
	 */
	private void loadVehicleFees() {
		List<VehiclesTruckBean> vehicleList = App.getInstance().vehicles;
		if (vehicleList == null || vehicleList.size() <= 0) {
			requestVehicles();
			return;
		}
		for (int i = 0; i < vehicleList.size(); i++) {
			if (vehicleList.get(i).getVehicle_id().equals(vehicleId)) {
				startingPrice = vehicleList.get(i).getStarting_price();// 起步价
				unitPrice = vehicleList.get(i).getUnit_price();// 一公里
				startingUnit = vehicleList.get(i).getStarting_unit();// 起步公里
				break;
			}
		}
	}

	// 更新位置
	final void updateLocation() {
		if (App.currentLocation == null) {
			return;
		}
		BDLocation mLocation = App.currentLocation;
		currentAddress = mLocation.getAddrStr();
		currentLatitude = mLocation.getLatitude();
		currentLongitude = mLocation.getLongitude();
		if (currentLatitude == 0.0 || currentLongitude == 0.0
				|| mLocation.getLocType() >= 162
				&& mLocation.getLocType() <= 167) {
			return;
		}

		// Only classify "3" loads the address list. It waits for this first good fix, because
		// refreshOrderList needs a position.
		if (firstLocation) {
			if (!TextUtils.isEmpty(orderClassify)
					&& orderClassify.equals("3")) {
				requestDestinations();
			}
			firstLocation = false;
		}
		// There are three cases: metering with a guide pending adds a leg, launches the navigator
		// and refreshes the fare; metering alone adds a leg and refreshes the fare; a guide
		// pending without metering only launches the navigator.
		if (navigating && needGuide) {
			needGuide = false;
			// 设置起始点
			if (lastLatitude == 0.0 && lastLongitude == 0.0) {
				lastLatitude = currentLatitude;
				lastLongitude = currentLongitude;
			} else {
				LatLng pt1 = new LatLng(lastLatitude, lastLongitude), pt2 = new LatLng(
						currentLatitude, currentLongitude);
				// Each leg is the distance in metres between the last and current fix. For
				// example, 1500 m plus a 250 m leg gives 1750, which is stored as 1750 and shown
				// as 1.75 km.
				double now = DistanceUtil.getDistance(pt1, pt2);
				totalDistance += now;
				UserPreferences.setIntValue(OdometerActivity.this,
						"DISTANCE_TAXI", (int) totalDistance);
				distanceView.setText(CommonUtils.formatNumber(
						totalDistance / 1000, 2) + "");
				lastLatitude = currentLatitude;
				lastLongitude = currentLongitude;
			}
			// The navigator starts only with positive coordinates and a non-empty address.
			// Otherwise the user sees a toast and needGuide stays cleared.
			if (currentLatitude > 0 && currentLongitude > 0
					&& !TextUtils.isEmpty(currentAddress)) {
				currentPoint = new BNaviPoint(currentLongitude, currentLatitude,
						currentAddress, BNaviPoint.CoordinateType.BD09_MC);

				NavigatorLauncher.getInstance().launchNavigator(currentPoint,
						destinationPoint, OdometerActivity.this);
			} else {
				ToastUtils.showShortToast(this, "无法获取你的位置信息");
			}
			refreshFare();
		} else if (navigating && !needGuide) {// 刷新公里数
			// 设置起始点
			if (lastLatitude == 0.0 && lastLongitude == 0.0) {
				lastLatitude = currentLatitude;
				lastLongitude = currentLongitude;
			} else {
				LatLng pt1 = new LatLng(lastLatitude, lastLongitude), pt2 = new LatLng(
						currentLatitude, currentLongitude);
				double now = DistanceUtil.getDistance(pt1, pt2);
				totalDistance += now;
				UserPreferences.setIntValue(OdometerActivity.this,
						"DISTANCE_TAXI", (int) totalDistance);
				distanceView.setText(CommonUtils.formatNumber(
						totalDistance / 1000, 2) + "");
				lastLatitude = currentLatitude;
				lastLongitude = currentLongitude;
			}
			refreshFare();
		} else if (!navigating && needGuide) {
			// 设置起始点
			needGuide = false;
			if (currentLatitude > 0 && currentLongitude > 0
					&& !TextUtils.isEmpty(currentAddress)) {
				currentPoint = new BNaviPoint(currentLongitude, currentLatitude,
						currentAddress, BNaviPoint.CoordinateType.BD09_MC);

				NavigatorLauncher.getInstance().launchNavigator(currentPoint,
						destinationPoint, OdometerActivity.this);
			}

		}
	}

	/*
	 * 刷新地址列表
	 */
	final void requestDestinations() {
		requestCode = "8050";
		Date date = new Date();
		requestTime = DateFormatter.DATE_TIME_FORMAT.format(date);
		appVersion = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		signature = Md5Util.MD5Encode(requestCode + requestTime + token
				+ (getResources().getString(R.string.secret)));// 数据校验

		startNetWork(RequestFactory.getDestinationList(requestCode,
				requestTime, appVersion, token, signature, orderId, driverId));
	}

	/*
	 * 子订单结束完成
	 */
	private void requestSonOrderFinish() {
		requestCode = "8053";
		Date date = new Date();
		requestTime = DateFormatter.DATE_TIME_FORMAT.format(date);
		appVersion = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		signature = Md5Util.MD5Encode(requestCode + requestTime + token
				+ (getResources().getString(R.string.secret)));// 数据校验

		startNetWork(RequestFactory.getSonOrderfinsh(requestCode,
				requestTime, appVersion, token, signature, selectedOrderId,
				driverId));
	}

	/*
	 * 计费服务
	 */
	final void requestTaximeter() {
		if (TextUtils.isEmpty(startingPrice) || TextUtils.isEmpty(unitPrice)
				|| TextUtils.isEmpty(startingUnit)) {
			return;
		}
		requestCode = "8052";
		Date date = new Date();
		requestTime = DateFormatter.DATE_TIME_FORMAT.format(date);
		appVersion = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		signature = Md5Util.MD5Encode(requestCode + requestTime + token
				+ (getResources().getString(R.string.secret)));// 数据校验
		String distanceString = CommonUtils.formatNumber(totalDistance / 1000, 2), // 单位 公里
		countString = countInput.getText().toString(), // 件
		extraString = extraInput.getText().toString(), // 搬运工
		feeString; // 金额


		double distance = Double.parseDouble(distanceView.getText().toString()); // 公里

		double basePrice = Double.parseDouble(startingPrice), // 起步价
		agent = Double.parseDouble(unitPrice), baseDis = Double
				.parseDouble(startingUnit);

		// Below the starting km the fee is the starting price. Above it, each started km beyond is
		// charged in full. For example, with price 10, unit 2, start 3 km and 4.2 km driven,
		// ceil(1.2) = 2 and 2 × 2 + 10 gives "14.0".
		if (distance < baseDis) {
			feeString = basePrice + "";
		} else {
			double dif = Math.ceil(distance - baseDis); // 增量
			feeString = dif * agent + basePrice + ""; // 总价=起步加增量
		}

		// A stop sends state "3" with the last flag true. Every other call sends the current state
		// with false.
		if (endTrip) {
			progressState = "3";
			startNetWork(RequestFactory.getTaximeter(requestCode,
					requestTime, appVersion, token, signature, orderId,
					distanceString, progressState, countString, extraString,
					feeString, true));
		} else {
			startNetWork(RequestFactory.getTaximeter(requestCode,
					requestTime, appVersion, token, signature, orderId,
					distanceString, progressState, countString, extraString,
					feeString, false));
		}
	}

	/**
	 * Uses the same distance price as requestTaximeter and adds 1 per parcel and per porter. In
	 * the 14 example, 2 parcels and 1 porter show 17.00.
	 */
	private void refreshFare() {
		if (TextUtils.isEmpty(startingPrice) || TextUtils.isEmpty(unitPrice)
				|| TextUtils.isEmpty(startingUnit)) {
			return;
		}
		double basePrice = Double.parseDouble(startingPrice), agent = Double
				.parseDouble(unitPrice), baseDis = Double
				.parseDouble(startingUnit);
		double distance = Double.parseDouble(distanceView.getText().toString()); // 公里
		// An empty input counts as 0. Each parcel and each porter adds 1 to the displayed fare,
		// matching the ±1 steps in onClick.
		double count = countInput.length() == 0 ? 0 : Double.parseDouble(countInput.getText().toString()); // 件
		double extra = extraInput.length() == 0 ? 0 : Double.parseDouble(extraInput.getText().toString()); // 搬运工
		if (distance < baseDis) {
			priceView.setText(CommonUtils.formatNumber(basePrice + count + extra,
					2));
		} else {
			double dif = Math.ceil(distance - baseDis);
			priceView.setText(CommonUtils.formatNumber(dif * agent + basePrice
					+ count + extra, 2));
		}
	}

	/**
	 * These are the intent extra keys that callers must use for the order, vehicle, classify and
	 * progress state.
	 */
	public static String orderIdKey = "ORDER_ID", vehicleIdKey = "VEHICLE_ID",
			classifyKey = "CLASSIFY", progressStateKey = "PROGRESS_STATE_KEY";

	@Override
	public int getLayoutId() {
		return R.layout.activity_odometer;
	}

	@Override
	public void initView() {
		// Injection has to come first, because every view field used below is filled by it.
		ViewUtils.inject(this);
		totalDistance = UserPreferences.getIntValue(this,
				"DISTANCE_TAXI", 0);

		final GuideImageHelper guideImageHelper = new GuideImageHelper();

		guideImageHelper.setGuideImage(this, R.id.rl_odometer,
				new int[] { R.drawable.guid01_daojishi,
						R.drawable.guid02_daojishi, R.drawable.guid03_daojishi,
						R.drawable.guid04_daojishi }, "DFC",
				"ISFIRSTODOMETE");

		orderId = getIntent().getStringExtra(orderIdKey); // 订单ID

		driverId = UserPreferences.getValue(getApplicationContext(),
				"DRIVER_ID");// 司机ID
		vehicleId = getIntent().getStringExtra(vehicleIdKey); // 车型ID
		orderClassify = getIntent().getStringExtra(classifyKey); // 订单种类
		loadVehicleFees();
		titleView.setText("计价器");
		backButton.setVisibility(View.INVISIBLE);

		startButton.setOnClickListener(this);

		expandToggle.setOnClickListener(this);
		increaseCountButton.setOnClickListener(this);

		increaseCountButton.setOnLongClickListener(this);
		increaseCountButton.setOnTouchListener(this);
		decreaseCountButton.setOnClickListener(this);
		decreaseCountButton.setOnLongClickListener(this);
		decreaseCountButton.setOnTouchListener(this);

		increaseExtraButton.setOnClickListener(this);
		increaseExtraButton.setOnLongClickListener(this);
		increaseExtraButton.setOnTouchListener(this);
		decreaseExtraButton.setOnClickListener(this);
		decreaseExtraButton.setOnLongClickListener(this);
		decreaseExtraButton.setOnTouchListener(this);

		// Classify "5" always shows the panel and hides the toggle and address counters. This line
		// needs a non-null classify extra.
		if (orderClassify.equals("5")) {
			panelLayout.setVisibility(View.VISIBLE);
			expandToggle.setVisibility(View.GONE);
			addressCountView.setVisibility(View.GONE);
			completedCountView.setVisibility(View.GONE);
		}

		// The ± buttons stay hidden until the first successful 8052 reply.
		decreaseCountButton.setVisibility(View.GONE);
		increaseCountButton.setVisibility(View.GONE);
		increaseExtraButton.setVisibility(View.GONE);
		decreaseExtraButton.setVisibility(View.GONE);

		// The adapter holds the visibleOrders list itself. refreshOrderList changes it in place
		// and then notifies the adapter.
		adapter = new OrderAdapter(visibleOrders, this, adapterHandler);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		progressState = getIntent().getStringExtra(progressStateKey);

		// Entering in state "1" or "2" resumes a running trip at once. allDelivered starts false
		// for classify 3, whose order list decides it, and true otherwise; the button stays
		// disabled until a meter response.
		if (progressState != null
				&& (progressState.equals("1") || progressState.equals("2"))) {
			if (!TextUtils.isEmpty(orderClassify)
					&& orderClassify.equals("3"))
				allDelivered = false;
			else
				allDelivered = true;
			progressState = "2";
			navigating = true;
			handler.postDelayed(refreshRunnable, 0); // 启动计时
			started = true;
			startButton.setText("停止计费");
			startButton.setClickable(false);
			startButton.setBackgroundResource(R.drawable.btn_unclicked);
		} else {
			allDelivered = false;
			progressState = "1";
			startButton.setText("开始计费");
			startButton.setClickable(true);
			startButton.setBackgroundResource(R.drawable.btn_orange);
		}
	}

	/*
	 * 屏幕点击
	 */
	@Override
	public void onClick(View view) {
		// The current fare is read before the switch. Each ± step changes it by exactly 1 rather
		// than recomputing it, and counts stay within 0 to 999. For example, porters at 998 become
		// 999 and the fare goes up 1; at 999 the count stays and the fare does not change.
		String text = priceView.getText().toString();
		double fare = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
		switch (view.getId()) {
		case R.id.back_btn: // 点击返回
			finish();
			break;
		case R.id.iv_up2: // 点击搬运工数量加号
			text = extraInput.getText().toString();
			int typeValue = TextUtils.isEmpty(text) ? 0 : Integer
					.parseInt(text);
			if (typeValue <= 998) {
				typeValue++;
				extraInput.setText(typeValue + "");
				priceView.setText(CommonUtils.formatNumber(fare + 1, 2)); // 加1
			} else {
				extraInput.setText("999");
			}
			break;
		case R.id.iv_down2:// 点击搬运工数量减号
			text = extraInput.getText().toString();
			typeValue = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
			if (typeValue > 0) {
				typeValue--;
				extraInput.setText(typeValue + "");
				priceView.setText(CommonUtils.formatNumber(fare - 1, 2)); // 减1

			} else {
				extraInput.setText("0");
			}
			break;
		case R.id.iv_up:// 点击包裹数量加号
			text = countInput.getText().toString();
			typeValue = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
			if (typeValue <= 998) {
				typeValue++;
				countInput.setText(typeValue + "");
				priceView.setText(CommonUtils.formatNumber(fare + 1, 2)); // 加1
			} else {
				countInput.setText("999");
			}
			break;
		case R.id.iv_down:// 点击包裹数量减号
			text = countInput.getText().toString();
			typeValue = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
			if (typeValue > 0) {
				typeValue--;
				countInput.setText(typeValue + "");
				priceView.setText(CommonUtils.formatNumber(fare - 1, 2)); // 减1

			} else {
				countInput.setText("0");
			}
			break;
		case R.id.iv_toggle: // 收缩面板
			if (!panelExpanded) {
				panelLayout.setVisibility(View.VISIBLE);
				expandToggle.setImageResource(R.drawable.ic_up);
				panelExpanded = true;
			} else {
				panelLayout.setVisibility(View.GONE);
				panelExpanded = false;
				expandToggle.setImageResource(R.drawable.ic_down);
			}
			break;

		// Both cases show the same reused dialog, worded as stop or start depending on
		// allDelivered.
		case R.id.btn_start:// 开始结束
			if (allDelivered) {
				showMessageDialog(null);
				messageDialog.setContent("确认停止计费吗？");
				messageDialog.hideTitle();
				messageDialog.show();
			} else {
				showMessageDialog(null);
				messageDialog.setContent("确认开始计费吗？");
				messageDialog.hideTitle();
				messageDialog.show();
			}
			break;
		case R.id.btn_ok:
			messageDialog.dismiss();
			// endTrip must be set before requestTaximeter so the final request carries state "3".
			// Stopping the runnable and navigating ends distance counting.
			if (allDelivered) {
				endTrip = true;
				handler.removeCallbacks(refreshRunnable);
				requestTaximeter();
				navigating = false;
			} else {
				// Classify "5" has no address list, so starting counts it as delivered at once,
				// and the next press becomes the stop.
				if (!TextUtils.isEmpty(orderClassify)
						&& orderClassify.equals("5") && !allDelivered) {
					allDelivered = true;
				}
				// Prices are not loaded yet. The start is refused and the delivered flag is reset,
				// so the press can be tried again.
				if (startingPrice == null) {
					ToastUtils.showShortToast(this, "请稍候重试");
					allDelivered = false;
				} else {
					navigating = true; // 启动刷新
					priceView.setText(CommonUtils.formatNumber(
							Double.parseDouble(startingPrice), 2)); // 刷新金额

					handler.postDelayed(refreshRunnable, 0); // 启动计时

					messageDialog.dismiss();

					started = true;
				}
			}
			break;
		case R.id.confirm_cancel:
			messageDialog.dismiss();
			break;

		case R.id.order_info_mobile:
			if (!TextUtils.isEmpty(receiverPhone)) {
				CommonUtils.call(this, receiverPhone);
			}
			break;
		// Comes from the order info dialog. It builds the destination from the tapped order and
		// sets needGuide, and updateLocation launches the navigator from the current fix.
		case R.id.order_no:// 目的地不为空切目的地有经纬
			needGuide = true;

			startPoint = new BNaviPoint(Double.parseDouble(destLatitude),
					Double.parseDouble(destLongitude), destinationAddress,
					BNaviPoint.CoordinateType.BD09_MC);
			destinationPoint = startPoint;
			if (destinationPoint == null) {
				ToastUtils.showShortToast(this, "目的地暂时不支持导航");
				return;
			}
			updateLocation();

			break;

		case R.id.order_yes:
			// A sub-order can only be finished after one is selected and metering has started. The
			// dialog closes either way.
			if (TextUtils.isEmpty(selectedOrderId) || !started) {
				ToastUtils.showShortToast(this, "请点击“开始计费”按钮");
			} else {
				requestSonOrderFinish();
			}
			orderDetailDialog.dismiss();
			break;

		}

	}

	@Override
	protected void onDestroy() {
		// Removing the runnable stops further refresh posts to this destroyed activity. Any dialog
		// still showing is dismissed.
		handler.removeCallbacks(refreshRunnable);
		if (orderDetailDialog != null && orderDetailDialog.isShowing()) {
			orderDetailDialog.dismiss();
		}
		if (messageDialog != null && messageDialog.isShowing()) {
			messageDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is ignored and row n maps to visibleOrders[n-1], so the list has one leading
		// item. An order with an empty coordinate gets a toast instead of the dialog.
		if (position != 0) {
			selectedOrder = visibleOrders.get(position - 1);
			destLatitude = selectedOrder.getLongitude();
			destLongitude = selectedOrder.getLatitude();
			destinationAddress = selectedOrder.getDelivery_address();
			selectedOrderId = selectedOrder.getId();
			receiverPhone = selectedOrder.getReceiver_mobileno();
			if (TextUtils.isEmpty(destLatitude)
					|| TextUtils.isEmpty(destLongitude)) {
				ToastUtils.showShortToast(this, "目的地无法导航");
				return;
			}
			// The detail dialog is created once, and each tap shows it and loads the tapped order.
			if (orderDetailDialog == null) {
				orderDetailDialog = new OrderInfoDialog(OdometerActivity.this,
						R.style.common_dialog, this);
			}
			orderDetailDialog.show();
			orderDetailDialog.UpdateView(selectedOrder);
		}

	}

	/** 返回键拦截 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, and the back button is hidden in initView, so the screen is left only
		// through the final meter reply.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onLongClick(View view) {
		switch (view.getId()) {
		case R.id.iv_up:
			pressType = 1;
			increaseRepeater = new SpinnerTickThread(this);
			pressing = true;
			increaseRepeater.start();
			break;
		case R.id.iv_up2:
			pressType = 2;
			increaseRepeater = new SpinnerTickThread(this);
			pressing = true;
			increaseRepeater.start();
			break;
		case R.id.iv_down:
			pressType = 1;
			decreaseRepeater = new SpinnerPulseThread(this);
			pressing = true;
			decreaseRepeater.start();
			break;
		case R.id.iv_down2:
			pressType = 2;
			decreaseRepeater = new SpinnerPulseThread(this);
			pressing = true;
			decreaseRepeater.start();
			break;
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page tracking is paired with onResume under the same TAG.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	/** 触屏监听 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Releasing a ± button clears pressing. Returning false lets the click and long-click
		// handlers still run.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			pressing = false;
			break;
		}
		return false;
	}

	// 数量加一
	SpinnerTickThread increaseRepeater;
	// 数值减一
	SpinnerPulseThread decreaseRepeater;

	@Override
	public void startGuide(BNaviPoint point) {
		destinationPoint = point;
		if (destinationPoint == null) {
			ToastUtils.showShortToast(this, "目的地暂时不支持导航");
			return;
		}
		needGuide = true;
		updateLocation();

	}
}
