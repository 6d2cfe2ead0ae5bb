/*
 * Runs the driver's home screen: a status button switches between driving and off duty, and while
 * driving the screen asks for the list of orders that can be grabbed, fills the list adapter, and
 * speaks each order it has not announced before. Every network reply comes back through
 * endNetWork, which branches on response.type to update orders, the server's copy of the car
 * position, notices, recruitment, task points, ads or driver info. The notDriving and firstLoad
 * flags and receiveTimer tie these paths together. refreshLocation reports the position and makes
 * the first list request after driving starts. The status button, the UPDATE broadcast and a
 * taken-order reply each restart receiveTimer before requesting the list again. Tapping an order
 * first fetches its detail and opens the detail screen only if that order is still in state 1.
 */
package com.torsavel.activity;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.AnimatorSet;
import com.torsavel.R;
import com.torsavel.adapter.OrderListAdapter;
import com.torsavel.adapter.OrderViewHolder;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.application.App;
import com.torsavel.callback.NetworkListener;
import com.torsavel.common.DateFormats;
import com.torsavel.fragment.LeftFragment;
import com.torsavel.service.CheckService;
import com.torsavel.service.LocationService;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.AppUtils2;
import com.torsavel.util.Md5Util;
import com.torsavel.util.NetworkRequester;
import com.torsavel.util.PreferenceUtils;
import com.torsavel.util.ScreenUtils;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.AdDialog;
import com.torsavel.view.CircleImageView;
import com.torsavel.view.ConfirmDialog;
import com.torsavel.view.OnAdItemClickListener;
import com.torsavel.view.LoadingDialog;
import com.melvibex.bean.AdvBean;
import com.melvibex.bean.Depart_Driver_Model;
import com.melvibex.bean.Order;
import com.melvibex.bean.Receivers;
import com.melvibex.bean.Response_list_orders;
import com.melvibex.bean.SdNotice;
import com.melvibex.parms_modo_request.DepartModel;
import com.melvibex.parms_modo_response.DriverRecruitResponse;
import com.melvibex.parms_modo_response.OrderSummaryResponse;
import com.melvibex.parms_modo_response.Response_8041;
import com.melvibex.parms_modo_response.Response_8069;
import com.melvibex.parms_modo_response.Response_8069.ADNotice;
import com.melvibex.parms_modo_response.Response_UserInformation;
import com.melvibex.parms_modo_response.Response_list;
import com.melvibex.parms_modo_response.TaskResponse;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends SlidingFragmentActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, NetworkListener, OnAdItemClickListener {

	/**
	 * Filled by the 8040 reply; when it carries a driver, the info is saved and the driving state
	 * is restored from preferences.
	 */
	private Response_UserInformation userInfo; // 查询司机信息用
	/**
	 * Id of the first notice in the latest 8069 reply, compared with the stored NOTICE_ID to
	 * decide whether the empty-state hint appears.
	 */
	private long noticeId;
	/**
	 * Shared by every signed request: each request builder overwrites these before sending, so
	 * they only hold the values of the last request built.
	 */
	private String requestTime;
	private String appVersion;
	private String token;
	private String requestSign;
	/**
	 * Metres between the current fix and the server's recorded car position; set to zero while no
	 * 8032 reply has supplied that position.
	 */
	protected double distanceMeters;

	Handler mainHandler = new MainOrderHandler(this);  // 订单列表适配器使用的主线程Handler
	/**
	 * Posted with zero delay when driving starts, removed when driving stops and in onDestroy.
	 */
	Runnable refreshTask = new MainRefreshRunnable(this);
	private BNaviEngineManager.NaviEngineInitListener naviListener = new NaviEngineReadyListener(this);  // 导航引擎初始化
	private SynthesizerListener speechListener = new SpeechSynthesizerListener(this);

	private CircleImageView avatarView;
	private MsgReceiver msgReceiver;
	public static Context appContext; // 全局上下文

	@ViewInject(R.id.toggle_icon)
	ImageView toggleIcon;
	@ViewInject(R.id.client_good_count)
	TextView goodCommentCountText;
	@ViewInject(R.id.star_count_text)
	TextView starCountText;
	@ViewInject(R.id.star_point_text)
	TextView starPointText;
	@ViewInject(R.id.order_complete_count_text)
	TextView completeCountText;
	@ViewInject(R.id.order_complete_point_text)
	TextView completePointText;
	@ViewInject(R.id.transport_count_text)
	TextView transportCountText;
	@ViewInject(R.id.transport_point_text)
	TextView transportPointText;
	@ViewInject(R.id.ontime_count_text)
	TextView ontimeCountText;
	@ViewInject(R.id.ontime_point_text)
	TextView ontimePointText;
	@ViewInject(R.id.task_status_text)
	TextView taskStatusText;
	@ViewInject(R.id.recruit_divider)
	View recruitDivider;
	@ViewInject(R.id.left_bar)
	ImageView pointsBarLeft;
	@ViewInject(R.id.right_bar)
	ImageView pointsBarRight;
	@ViewInject(R.id.task_panel)
	LinearLayout taskPanel;
	
	@ViewInject(R.id.notice_text)
	TextView noticeText;
	@ViewInject(R.id.empty_hint_layout)
	LinearLayout emptyHintLayout;
	@ViewInject(R.id.recruit_item)
	TextView recruitTitleText;
	@ViewInject(R.id.notice_layout)
	RelativeLayout noticeLayout;
	@ViewInject(R.id.recruit_layout)
	RelativeLayout recruitLayout;
	@ViewInject(R.id.no_order_layout)
	LinearLayout noOrderLayout;
	@ViewInject(R.id.points_value_text)
	TextView pointsValueText;
	@ViewInject(R.id.task_toggle_layout)
	LinearLayout taskToggleLayout;
	@ViewInject(R.id.hint_close)
	LinearLayout hintCloseLayout;
	@ViewInject(R.id.driving_icon)
	ImageView drivingIcon;
	@ViewInject(R.id.notice_divider)
	View noticeDivider;
	@ViewInject(R.id.status_layout)
	RelativeLayout statusButtonLayout;


	/**
	 * Intent extra read once in onCreate; true sends an 8040 driver-info request and restores the
	 * driving state only after its reply, false restores it at once.
	 */
	public static String needInfoExtraKey = "ISNEEDINFO_KEY"; // 是否需要查询司机信息的标志key
	public static String customMessageKey = "CUSTOMMESSAGE_KEY";
	private boolean needInfo = false;
	private boolean firstNotice = true;
	private boolean firstRecruit = true;
	/**
	 * Set false only by the close tap; after that an empty order list keeps the hint hidden.
	 */
	private boolean hintClosed = true; // 空状态提示是否显示
	/**
	 * Chooses the arrow on the task toggle; flipped on every toggle tap and forced false when
	 * orders arrive and the task panel is collapsed.
	 */
	private boolean panelExpanded = true;
	/**
	 * Time of the previous back press, used by exit() with a 2000 ms double-press window.
	 */
	private long lastBackTime = 0;
	GainRefreshTimer receiveTimer;
	private RestartingGainTimer waitTimer;
	private List<ADNotice> adNotices = new ArrayList<ADNotice>();
	/**
	 * Off-duty flag read by MsgReceiver and the list reply: while true the list stays hidden and
	 * UPDATE broadcasts are ignored, and it is reported as state 2 rather than 1 in the 8032
	 * request.
	 */
	boolean notDriving = true;
	private String pageStart = "0";
	private String pageSize = "10";
	private TextView statusText;
	Animation animation = null;
	private List<Response_list_orders> orders = new ArrayList<Response_list_orders>();  // 订单数据列表
	/**
	 * Ids of orders in a state above 1 from the latest list, sent together as read notices;
	 * cleared on each pass of handleOrderList.
	 */
	private List<String> readIds = new ArrayList<String>();
	private AnimationSet animationSet;
	private List<DriverRecruitResponse.Recruit> recruitList = new ArrayList<DriverRecruitResponse.Recruit>();
	private int currentTime = -1; // 列表中的倒计时，传给订单详情页面

	/**
	 * True until refreshLocation has run once with a fix; set again whenever driving starts, so
	 * the next fix re-reports the position and requests the list again.
	 */
	private boolean firstLoad = true;
	/**
	 * True while the task panel shows loaded data; the toggle tap hides the panel when true and
	 * sends a task request when false.
	 */
	private boolean taskLoaded = false;
	private int existPoint, totalPoint, orderCompleteCount,
			orderCompletePoint, ontimeCount, ontimePoint, transportCount,
			transportPoint, starCount5, star5Point, starCount4, star4Point;
	private int clGoodCount;

	private KeyguardManager keyguardManager;
	private List<AdvBean> advList = new ArrayList<AdvBean>();
	private Intent locationIntent;
	ConfirmDialog gpsDialog,authDialog;
	
	/**
	 * Static, so shared by all instances; recruitUrl and recruitId are handed to the web page when
	 * the recruitment row is tapped.
	 */
	public static String driverId, recruitId, recruitTitle, recruitUrl;

	protected Order order;
	protected OrderSummaryResponse orderSummary;
	public NetworkRequester netWorkManager; 
	Timer refreshTimer;
	TimerTask refreshTimerTask;
	AnimatorSet animatorSet;
	SpeechSynthesizer speechSynthesizer;  // 科大讯飞提供播报接口
	private Response_list responseList;
	private AdDialog adDialog;
	private ListView orderListView;
	private OrderListAdapter orderAdapter;
	private RoutePlanSearch routeSearch; // 路径规划搜索
	private AQuery queryClient;
	private SdNotice sdNotice;
	private ImageView refreshIcon;
	private SoundPool soundPool;
	private String requestType;
	private String userType;
	private String requestDriverId;
	private String startParam;
	private String orderId;
	private String noticeLink;
	private OrderViewHolder selectedHolder;
	Handler handler;
	private AlphaAnimation blinkAnimation;
	/**
	 * Car position as recorded by the server, parsed from the 8032 reply; both stay zero until
	 * then, which makes refreshLocation treat the distance as zero.
	 */
	private double driverLatitude;
	private double driverLongitude;

	/**
	 * 上报司机当前位置和出车状态，获取服务端记录的司机坐标
	 */
	private <T> void requestTodayCar(double latitude,double longitude,String address) {
		// A coordinate of exactly zero counts as no fix, and then nothing is sent.
		if(latitude!=0 && longitude!=0){
			Date date = new Date();
			String requestType = "8032";
			requestTime = DateFormats.DateFormatter.format(date);
			driverId = UserPreferences.getValue(appContext, "DRIVER_ID");
			appVersion = AppUtils.getVersion(this);
			token = UserPreferences.getToken(this);
			// The signature is the MD5 of type, time, token and the sign_key resource concatenated
			// in that order; the same scheme is used by requestUserInfo and requestOrderDetail.
			requestSign = Md5Util.MD5Encode(requestType + requestTime+ token + this.getResources().getString(R.string.sign_key));
			String stateFlag = "";
			// Off duty is sent as 2, driving as 1.
			if (notDriving) {
				stateFlag = "2";
			} else {
				stateFlag = "1";
			}

			netWorkManager.startNetWork(RequestFactory.getTodayCarAPI(requestType,
					requestTime, appVersion, token, requestSign, driverId, longitude + "",
					latitude + "", stateFlag, address,
					AppUtils.getVersionRelease(), false));
		}
	}

	/**
	 * 科大语音播新订单通知
	 * 
	 * @param order
	 * @param distance
	 */
	private void speakOrder(Response_list_orders order, String distance) {
		String lineName = order.getLine_name();
		if (TextUtils.isEmpty(lineName)) {
			// A missing line name is spoken as 未填写 in the large-client wording.
			lineName = "未填写";
		}
		int addressCount = order.getAddress_count();
		String orderClassify = order.getClassify(); // 订单类别
		String orderType = order.getType(); // 预约标志

		String senderAdd = order.getSender_add();
		String receiverAdd = order.getReceiver_add();
		String reserveTime = order.getReserve_time();

		// For orders with receivers, the last receiver's address replaces receiver_add as the
		// spoken destination.
		List<Receivers> receivers = order.getReceivers();
		if (receivers != null && receivers.size() > 0) {
			Receivers receiver = receivers.get(receivers.size() - 1);
			receiverAdd = receiver.getReceiver_add();
		}
		// Null or empty addresses become empty strings, so the later replaceAll calls never run on
		// null.
		if (TextUtils.isEmpty(senderAdd)) {
			senderAdd = "";
		}
		if (TextUtils.isEmpty(receiverAdd)) {
			receiverAdd = "";
		}

		// Classify chooses the wording: 2 speaks 包时 with start and end, 3 a metered order with the
		// drop-point count, 4 multi-point, 5 moving, 7 and 8 large-client, and any other value the
		// plain form; a null classify speaks nothing. Type 2 marks a reservation throughout.
		if (orderClassify != null) {
			if (orderClassify.equals("2")) {
				String start = order.getReserve_time();
				String end = order.getEnd_time();
				if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
					// Nothing is spoken unless both the start and end times are present.
					speechSynthesizer.startSpeaking("包时，从" + start + "到" + end,
							speechListener);
				}
			} else if (orderClassify.equals("3")) {
				int point_count = order.getAddress_count();
				String time = order.getReserve_time();
				if (!TextUtils.isEmpty(time)) {

				}
				if (!TextUtils.isEmpty(orderType) && orderType.equals("2")) {
					speechSynthesizer.startSpeaking("预约计程，距离您" + distance
							+ "公里，" + point_count + "个收货地点，" + senderAdd
							+ "接车", speechListener);
				} else {
					speechSynthesizer.startSpeaking("实时计程，距离您" + distance
							+ "公里，" + point_count + "个收货地点，" + senderAdd
							+ "接车", speechListener);
				}
			} else if (orderClassify.equals("4")) {
				if (!TextUtils.isEmpty(orderType) && orderType.equals("2")) {
					if (!TextUtils.isEmpty(reserveTime)) {
						// Dashes in addresses are replaced by Chinese commas in the spoken text,
						// e.g. A-B-C is read as A，B，C.
						speechSynthesizer.startSpeaking("预约，多点，"
								+ reserveTime + "从"
								+ senderAdd.replaceAll("-", "，") + "到"
								+ receiverAdd.replaceAll("-", "，"),
								speechListener);
					} else {
						speechSynthesizer.startSpeaking("预约，多点，"
								+ "从" + senderAdd.replaceAll("-", "，") + "到"
								+ receiverAdd.replaceAll("-", "，"),
								speechListener);
					}

				} else {
					speechSynthesizer.startSpeaking("实时，多点，" + "从"
							+ senderAdd.replaceAll("-", "，") + "到"
							+ receiverAdd.replaceAll("-", "，"), speechListener);
				}
			} else if (orderClassify.equals("5")) {
				if (TextUtils.isEmpty(receiverAdd)) {
					speechSynthesizer.startSpeaking("搬家，" + "距您" + distance
							+ "公里，从" + senderAdd.replaceAll("-", "，")
							+ "出发", speechListener);
				} else {
					speechSynthesizer.startSpeaking("搬家，" + "距您" + distance
							+ "公里，从" + senderAdd.replaceAll("-", "，") + "到"
							+ receiverAdd.replaceAll("-", "，"), speechListener);
				}
			} else if (orderClassify.equals("7") || orderClassify.equals("8")) {
				if (!TextUtils.isEmpty(orderType) && orderType.equals("2")) {
					// An addressCount of zero switches the phrase to 未导入地址 instead of a count.
					if (addressCount > 0) {
						speechSynthesizer.startSpeaking("大客户单，" + reserveTime
								+ "开始，线路：" + lineName + "，" + addressCount
								+ "个收货地址", speechListener);
					} else {
						speechSynthesizer.startSpeaking("大客户单，" + reserveTime
								+ "开始，线路：" + lineName + "，未导入地址",
								speechListener);
					}

				} else {
					if (addressCount > 0) {
						speechSynthesizer.startSpeaking("大客户单，" + "距您"
								+ distance + "公里，线路：" + lineName + "，"
								+ addressCount + "个收货地址", speechListener);
					} else {
						speechSynthesizer.startSpeaking("大客户单，" + "距您"
								+ distance + "公里，线路：" + lineName + "，未导入地址",
								speechListener);
					}
				}

			} else {
				// Reservations speak only the start time; real-time orders speak the distance and
				// the route.
				if (!TextUtils.isEmpty(orderType) && orderType.equals("2")) {
					speechSynthesizer.startSpeaking("预约，" + reserveTime + "开始",
							speechListener);
				} else {
					speechSynthesizer.startSpeaking("实时，" + "距您" + distance
							+ "公里，从" + senderAdd.replaceAll("-", "，") + "到"
							+ receiverAdd.replaceAll("-", "，"), speechListener);
				}
			}
		}
	}

	/**
	 * Collects the ids of orders whose state is above 1 and sends them in one read-notice request;
	 * with no such ids no request is made.
	 */
	private void handleOrderList(List<Response_list_orders> orders) {
		// 锁屏或不在前台时不上报已被抢的订单
		if (keyguardManager.inKeyguardRestrictedInputMode()
				|| !AppUtils2.isTopActivity(MainActivity.this, "MainActivity")) {
			return;
		}
		readIds.clear();

		for (Response_list_orders order : orders) {
			String orderState = order.getState();
			if (!TextUtils.isEmpty(orderState)) {
				// parseInt throws on a non-numeric state; only null or empty states are skipped.
				int state = Integer.parseInt(orderState);
				if (state > 1)
					readIds.add(order.getOrder_id());
			}
		}
		if (readIds.size() > 0) {
			netWorkManager.startNetWork(RequestFactory.getDriverReadnotice(this, readIds));
		}
	}

	/**
	 * Builds the dialog once and keeps it, so the argument only matters on the first call; the
	 * caller is the one that shows it.
	 */
	private void showGpsDialog(String tm) {
		if(gpsDialog==null){
			gpsDialog = new ConfirmDialog(this, tm);
			gpsDialog.setContent("开启GPS定位更准确，是否开启？");
			gpsDialog.hideTitle();
			gpsDialog.setNegativeButton( 
					new MainCloseClickListener(this));
			gpsDialog.setPositiveButton( 
					new LocationSettingsClickListener(this));
		}
	}

	/**
	 * Returns null when external storage is not mounted; the result goes straight to the
	 * navigation engine init in onCreate.
	 */
	private String getSdCardPath() {
		boolean exist = Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED);
		if (exist) {

			return Environment.getExternalStorageDirectory().toString();
		} else {
			return null;
		}
	}
	/**
	 * 根据司机id查司机信息
	 */
	private void requestUserInfo(){
		// userType 2 is sent together with the DRIVER_ID stored in preferences; the reply comes
		// back as type 8040.
		requestType = "8040";
		Date date = new Date();
		requestTime = DateFormats.DateFormatter.format(date);
		requestDriverId = UserPreferences.getValue(getApplicationContext(), "DRIVER_ID");
		userType = "2";
		appVersion = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		requestSign = Md5Util.MD5Encode(requestType + requestTime + token+ this.getResources().getString(R.string.sign_key));
		netWorkManager.startNetWork(RequestFactory.getUserInformationAPI(requestType,requestTime, appVersion, token, requestSign, requestDriverId, userType));
	}
	/**
	 * 恢复本地保存的司机出车状态
	 */
	private void restoreDrivingState() {
		// A stored DRIVING_STATE of 1 repeats the status button's switch to driving, except that
		// firstLoad is left as it is; any other value leaves the driver off duty.
		String stateFlag = UserPreferences.getValue(MainActivity.this, "DRIVING_STATE");
		if (!TextUtils.isEmpty(stateFlag) && stateFlag.equals("1")) {
			// Sound id 1 is the first sample loaded in onCreate, the driving-start tone.
			soundPool.play(1, 0.6f, 0.6f, 0, 0, 1);
			notDriving = false;
			statusText.setText("收车");
			orderListView.setVisibility(View.INVISIBLE);
			drivingIcon.setVisibility(View.VISIBLE);
			startBlinkAnimation();
			handler.postDelayed(refreshTask,0);
			// Cancel followed by start restarts receiveTimer; the same pair is used wherever the
			// list refresh is rescheduled.
			receiveTimer.cancel();
			receiveTimer.start();
		} else {
			notDriving = true;
		}
	}
	private void initViews() {
		// init sliding menu
		initSlidingMenu();
		animatorSet = new AnimatorSet();

		// Runs MainTimerTask at once and then every two hours (2 × 60 × 60 × 1000 = 7,200,000 ms)
		// on the Timer's own thread; both are cancelled in onDestroy.
		refreshTimer = new Timer();
		refreshTimerTask = new MainTimerTask(this);
		refreshTimer.schedule(refreshTimerTask, 0, 2 * 60 * 60 * 1000);
		driverId = UserPreferences.getValue(appContext, "DRIVER_ID");
		statusText = (TextView) this.findViewById(R.id.status_text);
		statusButtonLayout.setOnClickListener(this);
		avatarView = (CircleImageView) this.findViewById(R.id.avatar);
		avatarView.setClickable(true);
		avatarView.setOnClickListener(this);
		orderListView = (ListView) this.findViewById(R.id.orders_list);
		
		// The adapter is given the same orders list that endNetWork clears and refills, so
		// notifyDataSetChanged after each reply is enough to redraw it.
		orderAdapter = new OrderListAdapter(orders, MainActivity.this, routeSearch,mainHandler);
		orderListView.setAdapter(orderAdapter);
		orderListView.setOnItemClickListener(this);
		refreshIcon = (ImageView) this.findViewById(R.id.refresh_icon);
		refreshIcon.setOnClickListener(this);
		// The list stays hidden until a non-empty order reply arrives while driving.
		orderListView.setVisibility(View.INVISIBLE);
		checkGps();
		int width = ScreenUtils.getScreenWidth(this);
		int picHeight = width * 432 / 1080;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,picHeight);
		animationSet = new AnimationSet(true);
		// The ad reply is handled as type 8041, which may show the ad dialog.
		netWorkManager.startNetWork(RequestFactory.getADs(this));
		hintCloseLayout.setOnClickListener(this);
		taskToggleLayout.setOnClickListener(this);
		noticeLayout.setOnClickListener(this);
		recruitLayout.setOnClickListener(this);
	}


	/**
	 * Must run before the menu is used, since the behind view and the LeftFragment are attached
	 * here.
	 */
	private void initSlidingMenu() {
		setBehindContentView(R.layout.left_frame);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.left_menu_frame, new LeftFragment()).commit();

		SlidingMenu sm = getSlidingMenu();
		sm.setMode(SlidingMenu.LEFT);

		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(null);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sm.setBehindScrollScale(0);
		// This later call overrides the full-screen mode set above, so swiping on the content does
		// not open the menu; the avatar click and the back key call toggle() instead.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
	}

	/**
	 * 初始化语音播报引擎
	 */
	private void initSpeech() {
		// Created with the application context; onCreate calls this before initViews, so the
		// synthesizer exists before speakOrder, onClick or onDestroy use it.
		speechSynthesizer = SpeechSynthesizer.createSynthesizer(appContext,
				null);
		// 设置发音人
		speechSynthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
		// 设置语速
		speechSynthesizer.setParameter(SpeechConstant.SPEED, "60");
		// 设置音量
		speechSynthesizer.setParameter(SpeechConstant.VOLUME, "80");
	}

	/**
	 * 根据订单id请求订单详情
	 */
	private void requestOrderDetail() {
		// Sends the orderId set by onItemClick; the reply is handled as type 8022.
		requestType = "8022";
		Date date = new Date();
		requestTime = DateFormats.DateFormatter.format(date);
		appVersion = AppUtils.getVersion(this);
		userType = "2";
		requestDriverId = UserPreferences.getValue(this, "DRIVER_ID");
		token = UserPreferences.getToken(this);
		requestSign = Md5Util.MD5Encode(requestType + requestTime + token+ this.getResources().getString(R.string.sign_key));
		netWorkManager.startNetWork(RequestFactory.getOrderDetail(requestType, requestTime, appVersion,token, requestSign, requestDriverId, userType, startParam,orderId, false));
	}

	private void checkGps() {
		try {
			// Any exception from the location service ends in a short toast about missing
			// permission instead of the dialog.
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			if (!gps) {
				showGpsDialog(null);
				gpsDialog.show();
			}
		} catch (Exception exp) {
			ToastUtils.showShortToast(this, "没有定位权限");
		}
	}
	/**
	 * 根据当前定位上报位置，首次调用时同时刷新订单列表
	 */
	final void refreshLocation() {
		// Without a current fix nothing happens, so firstLoad stays true until a fix arrives.
		if (App.currentLocation != null) {
			BDLocation location = App.currentLocation;
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			String currentAddress = location.getAddrStr();
            // Example: with a server position known and the new fix 30 m from it, distanceMeters
            // is 30 and the position is sent if AppUtils2 accepts the move; at 20 m it is sent
            // only on the first load.
            if(driverLatitude!=0&&driverLongitude!=0){
            	LatLng driverCar = new LatLng(latitude,longitude); // 司机当前位置
    			LatLng todayCar = new LatLng(driverLatitude,driverLongitude); // 服务端记录的司机位置
    			distanceMeters = DistanceUtil.getDistance(todayCar, driverCar);
            }else{
            	distanceMeters = 0;
            }
			if (distanceMeters > 25 && AppUtils2.isValidLocation(this,App.previousLocation,App.currentLocation)) {
				requestTodayCar(latitude,longitude,currentAddress);
			} else {
				if (firstLoad) { 
					requestTodayCar(latitude,longitude,currentAddress);
				}
			}
			// The first fix after driving starts also restarts receiveTimer and requests the list
			// at once.
			if (firstLoad) {
				receiveTimer.cancel();
				receiveTimer.start();
				GetDriverGainList();
			}
			firstLoad = false;
		}
	}

	final void requestNoticeSummary() {
		// The reply is handled in the 8069 notice branch of endNetWork.
		netWorkManager.startNetWork(RequestFactory.getNoticeSummary(this));
	}

	final void requestRecruit() {
		// The reply is handled in the recruitment branch of endNetWork, which shows only the first
		// entry.
		netWorkManager.startNetWork(RequestFactory.driverRecruit(this, 0, 1));
	}

	public void exit() {
		// A second back press within 2000 ms exits the app; otherwise a toast is shown and the
		// time is recorded. Example: presses at 0 and 1500 ms exit, while at 0 and 2500 ms the
		// second only shows the toast again.
		if (System.currentTimeMillis() - lastBackTime > 2000) {
			ToastUtils.showShortToast(this, "再按一次退出");
			lastBackTime = System.currentTimeMillis();
		} else {
			AppUtils2.appExit(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.task_toggle_layout:
				// The arrow flips on every tap, while the panel content depends on taskLoaded:
				// loaded data is hidden, otherwise a task request is sent and the panel appears
				// once the reply fills it.
				if (panelExpanded) {
					toggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow_ico));
					panelExpanded = false;
				} else {
					toggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow_ico));
					panelExpanded = true;
				}
				if (taskLoaded) {
					taskLoaded = false;
					taskPanel.setVisibility(View.GONE);
				} else {
						netWorkManager.startNetWork(RequestFactory.taskInquire(this));
				}
				break;
			case R.id.hint_close:
				hintClosed = false;
				emptyHintLayout.setVisibility(View.GONE);
				break;
			case R.id.status_layout:
				// Rapid taps are rejected before the state flips, so the tones and timers are not
				// toggled twice.
				if (AppUtils2.isFastDoubleClick()) {
					ToastUtils.showShortToast(MainActivity.this, "操作太频繁了");
				} else {
					
					if (notDriving) {
						drivingIcon.setVisibility(View.VISIBLE);
						soundPool.play(1, 0.6f, 0.6f, 0, 0, 1);
						notDriving = false;
						firstLoad = true; // 重新出车需要重新初始化请求
						statusText.setText("收车");
						startBlinkAnimation();
						orderListView.setVisibility(View.INVISIBLE);
						// Zero delay posts refreshTask to the main thread's queue to run on its
						// next pass.
						handler.postDelayed(refreshTask,0);
						receiveTimer.cancel();
						receiveTimer.start();
					} else {
						// Stopping driving removes refreshTask, cancels receiveTimer and stops any
						// announcement, then reports the position once more so the server receives
						// state 2.
						drivingIcon.clearAnimation();
						drivingIcon.setVisibility(View.INVISIBLE);
						soundPool.play(2, 0.6f, 0.6f, 0, 0, 1);
						notDriving = true;
						statusText.setText("出车");
						orderListView.setVisibility(View.INVISIBLE);
						handler.removeCallbacks(refreshTask); 
						receiveTimer.cancel();
						if (speechSynthesizer.isSpeaking()) {
							speechSynthesizer.stopSpeaking();
						}
						if (App.currentLocation != null) {
							requestTodayCar(
									App.currentLocation.getLatitude(),
									App.currentLocation.getLongitude(),
									App.currentLocation.getAddrStr());
						}
					}
				}
				break;
			case R.id.recruit_layout:
				if (!TextUtils.isEmpty(recruitUrl)) {
					Intent recruitIntent = new Intent();
					recruitIntent.setClass(this,
							BaseWebViewActivity.class);
					recruitIntent.putExtra("title", "司机招募");
					recruitIntent.putExtra("url", recruitUrl);
					recruitIntent.putExtra("id", recruitId);
					startActivity(recruitIntent);
				}
				break;
			case R.id.notice_layout:
				if (!TextUtils.isEmpty(noticeLink)) {
					Intent intent = new Intent();
					intent.setClass(this,
							BaseWebViewActivity.class);
					intent.putExtra("title", "公告");
					intent.putExtra("url", noticeLink);
					startActivity(intent);
				}
				break;
			case R.id.avatar:
				requestDriverId = UserPreferences.getValue(appContext, "DRIVER_ID");
				// A null or empty DRIVER_ID means no login; the menu opens only for a logged-in
				// driver.
				if (requestDriverId != null && !"".equals(requestDriverId)) {
					MainActivity.this.toggle();
				} else {
					ToastUtils.showShortToast(appContext, "请先登录");
					startActivity(new Intent(appContext, UnloginActivity.class));
				}
				break;
			case R.id.refresh_icon:
				Intent intent1 = new Intent();
				intent1.setClass(MainActivity.this,OrderFormListActivity.class);
				startActivity(intent1);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The speech utility is registered here, before initSpeech creates the synthesizer.
		AppManager.getAppManager().addActivity(this);
		SpeechUtility.createUtility(this, "appid=IFLYTEK_APP_ID");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Fills the @ViewInject fields; it must run after setContentView and before initViews,
		// which uses them.
		ViewUtils.inject(this);
		// receiveTimer gets 15000 and 1000 ms, waitTimer 6000 and 1000 ms; the type 1 reply
		// cancels the first and restarts the second.
		receiveTimer = new GainRefreshTimer(this, 15000, 1000);
		waitTimer = new RestartingGainTimer(this, 6000, 1000);

		sdNotice = new SdNotice();
		appContext = getApplicationContext();
		keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		
		locationIntent  = new Intent(this, LocationService.class);
		startService(locationIntent);
		startService(new Intent(this, CheckService.class));

		// The SD path argument is null when storage is not mounted.
		BaiduNaviManager.getInstance().initEngine(this, getSdCardPath(), naviListener, this.getResources().getString(R.string.appCode), null);
		netWorkManager = new NetworkRequester(this, this);
		queryClient = new AQuery(this);
		// A pool of one stream; the load order fixes the ids passed to play(): the start tone is 1
		// and the stop tone 2.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
		soundPool.load(this, R.raw.accock, 1);// 出车提示音
		soundPool.load(this, R.raw.accockdown, 1);// 收车提示音
		handler = new Handler();
		routeSearch = RoutePlanSearch.newInstance();
		initSpeech();
		initViews();
		needInfo = getIntent().getBooleanExtra(needInfoExtraKey, false);
		// With the needInfo extra, the driving state is restored only after the 8040 reply carries
		// a driver.
		if (needInfo) 
			requestUserInfo();
		else 
			restoreDrivingState();
		
		AppManager.getAppManager().finishMainActivities();
		msgReceiver = new MsgReceiver(this);
		// All three actions are handled by MsgReceiver; the receiver is unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.torsavel.activity.UPDATE");
		filter.addAction("broadcast");
		filter.addAction("uploadlocation");
		registerReceiver(msgReceiver, filter);	
	}

	@Override
	protected void onDestroy() {
		// Cancels the timers, dismisses dialogs, stops both services, unregisters the receiver,
		// releases route search and speech, then clears the app-wide read ids and order set so a
		// new instance announces orders again.
		refreshTimer.cancel();
		refreshTimerTask.cancel();
		LoadingDialog dialog = netWorkManager.getNetDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if(authDialog != null && authDialog.isShowing()){
			authDialog.dismiss();
		}
		stopService(locationIntent);
		stopService(new Intent(this, CheckService.class));
		unregisterReceiver(msgReceiver);
		if (routeSearch != null) {
			routeSearch.destroy();
		}
		if (speechSynthesizer.isSpeaking()) {
			speechSynthesizer.stopSpeaking();
		}
		notDriving = true;
		handler.removeCallbacks(refreshTask);  
		waitTimer.cancel();
		receiveTimer.cancel();
		App.getInstance().getReadIds().clear();
		App.getInstance().getOrderSet().clear();
		
		super.onDestroy();
	}

	private void startBlinkAnimation() {
		// Built once: alpha 0 to 1 over 2000 ms, repeating without end and reversing, so the icon
		// fades in and out over a 4 second cycle.
		if (blinkAnimation == null) {
			blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
			blinkAnimation.setDuration(2000);
			blinkAnimation.setFillAfter(false);
			blinkAnimation.setRepeatCount(-1);
			blinkAnimation.setRepeatMode(Animation.REVERSE);
		}

		drivingIcon.startAnimation(blinkAnimation);
	}

	/**
	 * 请求可抢订单列表
	 */
	public <T> void GetDriverGainList() {
		// The reply is handled as type 0 in endNetWork.
		netWorkManager.startNetWork(RequestFactory.getDriverGrablist(this));
	}



	@SuppressWarnings("unchecked")
	@Override
	public void endNetWork(NetResponse response) {

		// Branches on response.type; each branch casts response.result to one reply class, so a
		// type must stay paired with its own reply class.
		switch (response.type) {
		case 0: // 可抢订单列表
			if (!response.failed) {
				responseList = (Response_list) response.result;
				// Off duty, the list stays hidden even when orders arrive.
				if (notDriving) {
					orderListView.setVisibility(View.INVISIBLE);
				} else {
					if (responseList == null) {
						orderListView.setVisibility(View.INVISIBLE);
						// With a null list, the empty hint stays as it is only when both the
						// notice id and the recruit id match the stored ones; any difference shows
						// it.
						if (PreferenceUtils.getLong(this, "NOTICE_ID") == noticeId
								&& UserPreferences.getValue(MainActivity.this, "recruit_id").
										equals(recruitId)) {
							break;
						} else {
							emptyHintLayout.setVisibility(View.VISIBLE);
						}
					} else {
						// orders is the adapter's backing list, so it is cleared before the
						// refill.
						orders.clear();
						
						if (responseList.getOrders() != null
								&& responseList.getOrders().size() > 0) {
							// Read notices for taken orders go out before the list is rebuilt.
							handleOrderList(responseList.getOrders());
							orderListView.setVisibility(View.VISIBLE);
							emptyHintLayout.setVisibility(View.GONE);
							// Showing orders collapses an open task panel and resets its toggle
							// state.
							if (taskPanel.getVisibility() == View.VISIBLE) {
								taskPanel.setVisibility(View.GONE);
								panelExpanded = false;
								toggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow_ico));
								taskLoaded = false;
							}
							for (int i = 0; i < responseList.getOrders().size(); i++) {
								Response_list_orders order = responseList.getOrders().get(i);
								// An order is added only when there is a current fix and it has
								// both coordinates; others are skipped and not shown.
								if (App.currentLocation != null) {
									double latitude = App.currentLocation.getLatitude();
									double longitude = App.currentLocation.getLongitude();
									LatLng from = new LatLng(latitude,longitude);
									double distance = 0;
									if (order.getLatitude() == null|| order.getLongitude() == null) {
										continue;
									} else {
										LatLng todayCar = new LatLng(Double.parseDouble(order.getLatitude()),Double.parseDouble(order.getLongitude()));
										distance = DistanceUtil.getDistance(from,todayCar);
									}
									// Distance is shown in kilometres with one decimal place, e.g.
									// 2345 m gives 2.345 formatted to one place.
									String strDistance = AppUtils2.formatNumber(distance / 1000,1);
									order.setDistance_now(strDistance);
									orders.add(order);
									// 未被抢且尚未播报过的订单进行语音播报
									String state = order.getState();
									boolean readTag = false;
									if (TextUtils.isEmpty(state) || state.equals("1")) {
										readTag = true;
									}
									// The read-id set in App survives across replies, so each
									// order id is spoken at most once until onDestroy clears it;
									// the id is added whether or not it was spoken.
									if (readTag && !App.getInstance().getReadIds().contains(order.getOrder_id())) {
										speakOrder(order,strDistance);
									}
									App.getInstance().getReadIds().add(order.getOrder_id());
								}
							}
							orderAdapter.notifyDataSetChanged();
						} else {
							orderListView.setVisibility(View.INVISIBLE);
							noOrderLayout.setVisibility(View.VISIBLE);
							// hintClosed is false once the driver closed the hint, which keeps it
							// hidden.
							if (hintClosed) {
								emptyHintLayout.setVisibility(View.VISIBLE);
							} else {
								emptyHintLayout.setVisibility(View.GONE);
							}
						}
					}
				}
			}
			break;
		case 1:
			// Cancels receiveTimer and restarts waitTimer in its place.
			receiveTimer.cancel();
			waitTimer.cancel();
			waitTimer.start();
			break;
		case 4: // 司机招募
			if (response.failed) {
				recruitDivider.setVisibility(View.GONE);
				recruitLayout.setVisibility(View.GONE);
			} else {
				DriverRecruitResponse recruitResponse = (DriverRecruitResponse) response.result;
				// Only the first recruitment entry is used.
				if (recruitResponse != null
						&& recruitResponse.getObj().size() > 0) {
					recruitList.clear();
					DriverRecruitResponse.Recruit object = recruitResponse.getObj().get(0);
					if (object != null) {
						recruitTitle = object.getTitle();
						recruitId = object.getId();
						recruitUrl = object.getUrl();
						if (!TextUtils.isEmpty(recruitTitle)) {
							recruitTitleText.setText(recruitTitle);
						}
						// The first reply of this instance stores its recruit id as the baseline;
						// a later reply with a different id sets the empty hint.
						if (firstRecruit) {
							UserPreferences.setValue(MainActivity.this,
									"recruit_id", recruitId);
							firstRecruit = false;
						}
						if (!UserPreferences.getValue(MainActivity.this,
								"recruit_id").equals(recruitId)) {
							// The hint shows only while the list is visible and is hidden while
							// the list is hidden.
							if (orderListView.getVisibility() == View.INVISIBLE) {
								emptyHintLayout.setVisibility(View.GONE);
							} else {
								emptyHintLayout.setVisibility(View.VISIBLE);
							}
						}
					}
				} else {
					recruitDivider.setVisibility(View.GONE);
					recruitLayout.setVisibility(View.GONE);
				}
			}
			break;
		case 6: // 任务积分
			if (!response.failed) {
				TaskResponse taskResponse = (TaskResponse) response.result;
				if (taskResponse != null
						&& taskResponse.getPointDetail() != null) {
					// Copies every point field, then builds the count and point labels, e.g. four-
					// and five-star counts are summed into one label.
					existPoint = taskResponse.getPointDetail().getExistPoint();
					totalPoint = taskResponse.getPointDetail().getTotalPoint();
					orderCompleteCount = taskResponse.getPointDetail().getOrderCompleteCount();
					orderCompletePoint = taskResponse.getPointDetail().getOrderCompletePoint();
					ontimeCount = taskResponse.getPointDetail().getOntimeCount();
					ontimePoint = taskResponse.getPointDetail().getOntimePoint();
					transportCount = taskResponse.getPointDetail().getTransportCount();
					transportPoint = taskResponse.getPointDetail().getTransportPoint();
					starCount5 = taskResponse.getPointDetail().getStarCount5();
					star5Point = taskResponse.getPointDetail().getStar5Point();
					starCount4 = taskResponse.getPointDetail().getStarCount4();
					star4Point = taskResponse.getPointDetail().getStar4Point();
					clGoodCount = taskResponse.getPointDetail().getClGoodCount();

					goodCommentCountText.setText(clGoodCount
							+ "");
					starCountText.setText(" " + (starCount5 + starCount4));
					starPointText.setText(" +"+ (star5Point + star4Point));
					completeCountText.setText(" " + orderCompleteCount);
					completePointText.setText(" +" + orderCompletePoint);
					transportCountText.setText(" " + transportCount);
					transportPointText.setText(" +" + transportPoint);
					ontimeCountText.setText(" " + ontimeCount);
					ontimePointText.setText(" +" + ontimePoint);
					// Values of 100 or more display as 100, smaller ones as +N.
					if (existPoint >= 100) {
						pointsValueText.setText("100");
					} else {
						pointsValueText.setText("+" + existPoint);
					}
					// existPoint is capped at totalPoint so the right weight, totalPoint -
					// existPoint, is not negative; e.g. 120 of 100 gives weights 100 and 0, a full
					// bar.
					if (existPoint > totalPoint) {
						existPoint = totalPoint;
						taskStatusText.setText("任务完成,获得奖励  ");
					}
					LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT);
					// The two bars share the row by weight: 30 of 100 gives weights 30 and 70, a
					// bar filled to 30%.
					leftParams.weight = existPoint;
					LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.MATCH_PARENT);
					rightParams.weight = totalPoint - existPoint;
					pointsBarLeft.setLayoutParams(leftParams);
					pointsBarRight.setLayoutParams(rightParams);
					taskLoaded = true;
					taskPanel.setVisibility(View.VISIBLE);
				} else {
					ToastUtils.showShortToast(this,
							"获取失败，请稍后重试");
					taskPanel.setVisibility(View.GONE);
				}
			}
			break;
			
		case 8022: // 订单详情
			if(!response.failed){
				orderSummary = (OrderSummaryResponse) response.result;
				order = orderSummary.getOrder();
				if(order!=null){
					String orderState = order.getState();
					// Only state 1 opens the detail screen; any other state means the order is
					// taken and triggers an immediate list refresh.
					if(!TextUtils.isEmpty(orderState) && orderState.equals("1")){
						if(selectedHolder != null){
							// The countdown text of the tapped row is passed on when it is visible
							// and numeric; otherwise -1 is sent.
							if(selectedHolder.timerText.getVisibility() == View.VISIBLE){
								String currentTimeString = selectedHolder.timerText.getText().toString();
								try {
									currentTime = Integer.parseInt(currentTimeString);
								} catch (Exception e) {
									currentTime = -1;
								}
							}else{
								currentTime = -1;
							}
						}else{
							currentTime = -1;
						}
						Intent intent = new Intent();
						intent.setClass(this,OrderDetailActivity.class);
						intent.putExtra("ORDER_KEY", orderSummary.getOrder().getOrder_id());
						// The extra key contains a trailing space; the reading screen must use the
						// identical string.
						intent.putExtra("CURRENT_TIME ", currentTime);
						startActivity(intent);
					}
					else{
						ToastUtils.showShortToast(this, "订单已被抢");
						// 订单已不可抢，重新刷新订单列表
						receiveTimer.cancel();
						receiveTimer.start();
						GetDriverGainList();
					}
				}
			}
			break;
			
		case 8032: // 司机位置
			if (!response.failed) {
				// This branch reads requestBody rather than result; the parsed coordinates feed
				// the distance check in refreshLocation.
				DepartModel response8032 = (DepartModel) response.requestBody;
				Depart_Driver_Model todayDriver = response8032.getDriver();
				String lat = todayDriver.getLatitude();
				String log = todayDriver.getLongitude();				
				driverLatitude = Double.parseDouble(lat);
				driverLongitude = Double.parseDouble(log);
			}
			break;
			
		case 8040: // 司机信息
			if(!response.failed){
				userInfo = (Response_UserInformation) response.result;
				// Only a reply with a driver is saved, and only then is the driving state
				// restored.
				if(userInfo.getDriver()!=null){
					UserPreferences.saveUserInfo_state(getBaseContext(),userInfo);
					restoreDrivingState();
				}
			}	
			break;
		case 8041: // 活动广告
			if(!response.failed){
				Response_8041 resposneAds = (Response_8041) response.result;
				if(resposneAds!=null){
					List<AdvBean> list = resposneAds.getAdvBeans();
					if(list!=null){
						advList.clear();
						for (AdvBean mAdvBean : list) { 
							// Only ads of type 4 are kept for the dialog.
							if("4".equals(mAdvBean.getAdv_type())){
								advList.add(mAdvBean);
							}
						}
						Date newTime = null;
						String time = UserPreferences.getValue(appContext, "TIME_ACTIVITY");
						if(advList!=null &&advList.size()>0){
							// With no stored time the dialog shows without recording one; with a
							// stored time it shows again only once 12 hours have passed and then
							// stores the new time. Example: 11.5 h gives 11 / 12 = 0 in integer
							// math, so nothing shows; 13 h gives 1, so it shows.
							if(!TextUtils.isEmpty(time)){
								Date oldTime = null;
								try {
									oldTime = DateFormats.dateTimeFormat.parse(time);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								
								if(oldTime!=null){
									newTime = new Date();
									long diff = newTime.getTime()-oldTime.getTime(); 
									if((diff/(60*60*1000)/12<1) && !TextUtils.isEmpty(time)){
										// 距上次弹出不足12小时，不再弹出
									}else{
										adDialog = new AdDialog(this,null,advList);
										adDialog.show();
										String str = DateFormats.dateTimeFormat.format(newTime);
										UserPreferences.setValue(appContext,"TIME_ACTIVITY",str);
									}
								}
							}else{
								adDialog = new AdDialog(this,null,advList);
								adDialog.show();
							}
						}
					}
				}
			}
			break;
		case 8069: // 公告
			if(response.failed){
				noticeLayout.setVisibility(View.GONE);
				noticeDivider.setVisibility(View.GONE);
			}else{
				Response_8069 adResp = (Response_8069) response.result;
				// Only the first notice is shown; the first reply of this instance stores its id
				// as NOTICE_ID, and a later different id shows the empty hint while the list is
				// visible.
				if(adResp != null && adResp.getAdNotices().size() > 0){
					List<ADNotice> adNotice = adResp.getAdNotices();
					if(adNotice!=null){
						adNotices.clear();
						adNotices.addAll(adNotice);
					}else{
						break;
					}
					ADNotice mADNotice = adNotices.get(0);
					noticeId = mADNotice.getId();
					noticeLink = mADNotice.getLink();
					noticeText.setText(mADNotice.getContent());
					if(firstNotice){
						PreferenceUtils.putLong(this, "NOTICE_ID", noticeId);
						firstNotice = false;
					}
					if(PreferenceUtils.getLong(this, "NOTICE_ID")!=noticeId){
						if (orderListView.getVisibility() == View.INVISIBLE) {
							emptyHintLayout.setVisibility(View.GONE);
						}else{
							emptyHintLayout.setVisibility(View.VISIBLE);
						}
					}
				}else{
					noticeLayout.setVisibility(View.GONE);
					noticeDivider.setVisibility(View.GONE);
				}
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(int indexInAd) {
		// indexInAd indexes advList, the type-4 ads that were handed to the dialog.
		AdvBean adv = advList.get(indexInAd);
		if(adv!=null){
			String link = adv.getAdv_link();
			if (!TextUtils.isEmpty(link)) {
				Intent intent = new Intent();
				intent.setClass(this,BaseWebViewActivity.class);
				intent.putExtra("title", "活动");
				intent.putExtra("url", link);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int location,long id) {
		// Checks run in order: order already taken, driver STATE 3 (prompt to authenticate), STATE
		// 6 (under review), and only then the detail request; STATE must parse as an integer.
		int driverState = Integer.parseInt(UserPreferences.getValue(this, "STATE"));
		String orderState = orders.get(location).getState();
		if(!TextUtils.isEmpty(orderState) && Integer.parseInt(orderState) > 1){
			ToastUtils.showShortToast(this, "订单已被抢，不能接单");
		}else if(3 == driverState){
			if(authDialog==null){
				authDialog = new ConfirmDialog(this, "");
				authDialog.hideTitle();
				authDialog.setContent("您还未通过认证,暂时不能接单");
				authDialog.setYes("立即认证");
				authDialog.setNo("暂不认证");
				authDialog.setNegativeButton( 
						new MainDismissClickListener(this));
				authDialog.setPositiveButton( 
						new MainAuthClickListener(this));
			}
			authDialog.show();
		}else if(driverState==6){
			ToastUtils.showShortToast(this, "资料审核中,暂时不能接单");
		}else{
			// The tapped row's holder is kept so the 8022 reply can read its countdown text.
			selectedHolder = (OrderViewHolder) view.getTag();
			orderId = orders.get(location).getOrder_id();
			requestOrderDetail();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back closes an open sliding menu first; otherwise it goes through the double-press
			// exit check.
			if (getSlidingMenu().isMenuShowing()) {
				toggle();
			} else {
				exit();
			}
			break;
		}
		return false;
	}
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras; needInfo was
        // read in onCreate and is not read again here.
        setIntent(intent);
    }

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// The avatar is reloaded from FACE_PIC on every resume with memory and file caching,
		// falling back to account_picbg.
		String picUrl = UserPreferences.getValue(this, "FACE_PIC");
		if (!TextUtils.isEmpty(picUrl)) {
			queryClient.id(avatarView).image(picUrl, true, true, 0,
					R.drawable.account_picbg); // 从网上取图片
		}

		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 从外界侦听到广播后，接收并处理广播的静态类
	 */
	public static class MsgReceiver extends BroadcastReceiver {
		
		/**
		 * Uses the activity's package-visible fields and methods directly, which is why it lives
		 * as a nested class.
		 */
		final MainActivity activity;
		
		/**
		 * 仅以主activity作为参数的 构造器
		 * @param activity
		 */
		public MsgReceiver(MainActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				// UPDATE restarts receiveTimer and refreshes the list only while driving.
				if (action!=null && action.equals("com.torsavel.activity.UPDATE")){
					if (!activity.notDriving) {
						activity.receiveTimer.cancel();
						activity.receiveTimer.start();
						activity.GetDriverGainList();
					}
				}else if(action!=null && action.equals("broadcast")){
					intent.getStringExtra("content");
				}else if(action!=null && action.equals("uploadlocation")){
					// uploadlocation reports the current fix; requestTodayCar itself skips zero
					// coordinates.
					if(App.currentLocation != null){
						activity.requestTodayCar(App.currentLocation.getLatitude(),
								App.currentLocation.getLongitude(),
								App.currentLocation.getAddrStr());
					}
				}
			}
		}
	}

}
