/*
 * Runs an on-screen fare meter for one order. It shows the booked duration, counts time through a
 * Runnable posted on a Handler, adds up travelled distance from the app-wide current location, and
 * sends a signed begin-time request when stopping. Order id, booked time and progress state arrive
 * as intent extras, and a state of "1" or "2" resumes straight into the running state. A
 * successful reply updates price and timer, and when status is "3" it clears the stored distance,
 * broadcasts "update_order_info" and opens OrderDetailActivity. Distance survives restarts through
 * the DISTANCE_TIMER preference.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.application.App;
import com.torsavel.config.AppConfig;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.AppUtils2;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ConfirmDialog;
import com.torsavel.view.CustomTimer;
import com.melvibex.bean.Address;
import com.melvibex.parms_modo_response.BeginTimeResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class TimerMachineActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.back)
	ImageView backImage;
	@ViewInject(R.id.title)
	TextView titleText;
	@ViewInject(R.id.timer)
	CustomTimer timer;
	@ViewInject(R.id.actionButton)
	Button actionButton;
	@ViewInject(R.id.durationText)
	TextView durationText;
	@ViewInject(R.id.timeText)
	TextView timeText;
	@ViewInject(R.id.priceText)
	TextView priceText;
	@ViewInject(R.id.distanceText)
	TextView distanceText;
	@ViewInject(R.id.stopWorkLayout)
	LinearLayout stopLayout;
	@ViewInject(R.id.startWorkLayout)
	LinearLayout startLayout;

	// 订单状态为1（开始工作）   为2（工作中）   为3（停止工作）
	String status;

	ConfirmDialog stopDialog;

	/**
	 * 使用本页面的时候需要传入订单状态
	 */
	public static String progressStateKey = "PROGRESS_STATE_KEY";
	/**
	 * Intent extra keys read in initView. The time extra must be non-empty, or the activity shows
	 * a toast and finishes at once.
	 */
	public static String timeProgressKey = "TIMEPROGRESS_KEY";
	public static String orderIdKey = "ORDER_ID";
	private String[] timeParts;

	private String requestCode;
	private String dateTime;
	private String version;
	private String token;
	private String sign;
	int pendingCount;
	private String timeString;
	private String orderId;
	/**
	 * True while the ticker is scheduled, and it decides whether the action button starts the
	 * meter or asks to stop.
	 */
	boolean running = false;
	protected String address;
	/**
	 *  经度
	 */
	protected double longitude;
	/**
	 * 纬度
	 */
	protected double latitude;

	/**
	 * Pads to at least three digits: 7 gives "007", 42 gives "042", and 150 stays "150".
	 */
	private String formatNumber(int number) {
		return number < 10 ? "00" + number : (number >= 10
				&& number < 100 ? "0" + number
				: String.valueOf(number));
	}

	/**
	 * The sign is the MD5 of request code, formatted timestamp, token and the md5_safe_string
	 * resource, joined in that order. Distance is sent in whole kilometres by integer division, so
	 * 2500 m is sent as "2", and status goes out as it is currently set.
	 */
	final void requestBeginTime() {
		requestCode = "8046";
		Date date = new Date();
		dateTime = AppConfig.DATE_FORMAT.format(date);
		version = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		StringBuilder builder = new StringBuilder();
		builder.append(requestCode).append(dateTime);
		builder.append(token);
		builder.append(getResources().getString(R.string.md5_safe_string));
		sign = Md5Util.MD5Encode(builder.toString());
		startNetWork(RequestFactory.beginTime(requestCode, dateTime, version,
				token, sign, orderId, distance / 1000 + "", status));
	}

	/**
	 * The dialog is built once and reused, so only the title from the first call is used, and it
	 * is hidden anyway.
	 */
	private void showStopDialog(String dialogTitle) {
		if (stopDialog == null) {
			stopDialog = new ConfirmDialog(this, dialogTitle);
			stopDialog.hideTitle();
			stopDialog.setContent("是否停止计时");
			stopDialog.setNegativeButton(new DismissClickListener());
			stopDialog.setPositiveButton(new StartWorkClickListener());
		}
		stopDialog.show();
	}

	/**
	 * Confirm handler of the stop dialog. It clears running and removes the ticker before setting
	 * status "3", so no tick runs while the final request is in flight.
	 */
	class StartWorkClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			running = false;
			handler.removeCallbacks(timerTask);
			status = "3";
			requestBeginTime();
			stopDialog.dismiss();
		}
	}

	class DismissClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			stopDialog.dismiss();
		}
	}

	Handler handler = new Handler();

	Runnable timerTask = new TimerMachineTickRunnable(this);

	private final String tag = "TimerMachineActivity";
	/**
	 * Total distance in metres, restored from DISTANCE_TIMER in initView and written back after
	 * each increase.
	 */
	private int distance = 0;
	private double lastLatitude;
	private double lastLongitude;

	/**
	 * 根据当前位置累计行驶距离
	 */
	final void updateDistance() {
		// A latitude or longitude of exactly 0 counts as no fix, and nothing is updated.
		if (App.currentLocation != null) {
			BDLocation location = App.currentLocation;
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			if (latitude != 0 && longitude != 0) {
				address = location.getAddrStr();
				// 计算路程
				if (lastLatitude != 0 && lastLongitude != 0) {
					LatLng startLocation = new LatLng(lastLatitude, lastLongitude);
					LatLng endLocation = new LatLng(latitude, longitude);
					lastLatitude = latitude;
					lastLongitude = longitude;
					distance = (int) DistanceUtil.getDistance(startLocation, endLocation) + distance;
					String currentDistance = formatNumber(distance / 1000);
					distanceText.setText(currentDistance);
					UserPreferences.setIntValue(this, "DISTANCE_TIMER", distance);
				} else {
					lastLatitude = latitude;
					lastLongitude = longitude;
				}
			}
		}
	}

	@Override
	public void initView() {
		AppManager.getAppManager().addActivity(this);
		ViewUtils.inject(this);
		backImage.setVisibility(View.INVISIBLE);
		distance = UserPreferences.getIntValue(this, "DISTANCE_TIMER", 0);
		orderId = getIntent().getStringExtra(orderIdKey);
		timeString = getIntent().getStringExtra(timeProgressKey);
		// A missing time extra ends the activity here, and the return keeps the code below from
		// using a null timeParts.
		if (!TextUtils.isEmpty(timeString)) {
			timeParts = AppUtils2.formatTime(timeString);
			durationText.setText(timeParts[0] + "小时" + timeParts[1] + "分钟");
		} else {
			ToastUtils.showShortToast(this, "系统出错了~~~");
			finish();
			return;
		}
		timeText.setText(timeString);
		if (timer == null)
			timer = new CustomTimer(this);
		if (timeParts.length > 0) {
			if (timeParts.length < 2) {
				timer.updateTimeProgress(Float.parseFloat(timeParts[0]));
			} else {
				// Converts hours and minutes into decimal hours: "2" and "05" give 2 + 5/60 = 2.08.
				timer.updateTimeProgress(Float.parseFloat(timeParts[0])
						+ Integer.parseInt(timeParts[1]) / 60f);
			}
		}
		timer.clearTime();
		backImage.setOnClickListener(this);
		titleText.setText("计价器");
		actionButton.setOnClickListener(this);
		String currentProgressState = getIntent().getStringExtra(progressStateKey);
		// State "1" or "2" means work has already begun, so the meter resumes as status "2" and
		// posts the ticker with no delay. Null or any other value shows the start layout instead.
		if (currentProgressState != null
				&& (currentProgressState.equals("1") || currentProgressState
						.equals("2"))) {
			status = "2";
			actionButton.setText("停止工作");
			timer.clearTime();
			handler.postDelayed(timerTask, 0);
			stopLayout.setVisibility(View.VISIBLE);
			startLayout.setVisibility(View.INVISIBLE);
			running = true;
		} else {
			actionButton.setText("开始工作");
			stopLayout.setVisibility(View.INVISIBLE);
			startLayout.setVisibility(View.VISIBLE);
			running = false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionButton:
			if (running) {
				showStopDialog(null);
			} else {
				// A local start sets status "1", and endNetWork moves it to "2" after the next
				// successful 8046 reply.
				status = "1";
				actionButton.setText("停止工作");
				timer.clearTime();
				handler.postDelayed(timerTask, 0);
				stopLayout.setVisibility(View.VISIBLE);
				startLayout.setVisibility(View.INVISIBLE);
				running = true;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(timerTask);
		running = false;
		super.onDestroy();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_timer_machine;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key is swallowed, so Back does not close the page while the meter is shown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		case 8046:
			if (!response.failed) {
				// Each successful reply moves status from null to "1" and from "1" to "2"; "2" and
				// "3" stay as they are.
				if (status == null) {
					status = "1";
				} else if (status.equals("1")) {
					// 已经开始接单了
					status = "2";
				}
				BeginTimeResponse beginTimeResponse = (BeginTimeResponse) response.result;
				String time = beginTimeResponse.getTime();
				String price = beginTimeResponse.getPrice();
				if (!TextUtils.isEmpty(price)) {
					priceText.setText(price);
				}
				if (!TextUtils.isEmpty(time)) {
					String[] formatTime = AppUtils2.formatTime(time);
					// A server time with one part goes to updateBySystem as hours with 0 minutes;
					// otherwise part 1 (minutes) and part 0 (hours) are passed, in that order.
					if (formatTime.length < 2) {
						timer.updateBySystem(TimerMachineActivity.this, 0,
								Float.parseFloat(formatTime[0]));
					} else {
						timer.updateBySystem(TimerMachineActivity.this,
								Float.parseFloat(formatTime[1]),
								Float.parseFloat(formatTime[0]));
					}
				}
				// After a successful stop reply, the stored distance is reset so the next order
				// starts from zero. The order list is then told to update, and the order detail
				// opens with the last known address and coordinates.
				if (!TextUtils.isEmpty(status) && status.equals("3")) {
					// 已经停止接单
					UserPreferences.setIntValue(this, "DISTANCE_TIMER", 0);
					// 跳转到订单详情
					Intent intent = new Intent();
					intent.setClass(this, OrderDetailActivity.class);
					intent.putExtra("ORDER_KEY", orderId);
					Address serviceAddress = new Address();
					serviceAddress.setAddress(address);
					serviceAddress.setLatitude(latitude + "");
					serviceAddress.setLongitude(longitude + "");
					intent.putExtra("ADDRESS_KEY",
							serviceAddress);
					// 通知列表更新
					Intent mIntent = new Intent("update_order_info");

					sendBroadcast(mIntent);
					// 跳转到订单详情
					startActivity(intent);
					finish();
				}
			}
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
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}
}
