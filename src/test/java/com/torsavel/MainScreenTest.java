/*
 * Drives MainActivity with the seed orders: the order pool and its countdowns and speech, the duty
 * toggle and location reports, grabbing, dialogs, side menu, push-triggered reloads, and the
 * LocationService and CheckService. open() first resets static state that outlives a test (speech
 * log, read ids, click guard), makes MainActivity the top task, creates LocationService and
 * simulates a GPS fix, then builds the activity and waits for the recruit banner. onDuty adds
 * login and the duty toggle. Orders are found by id through the adapter and rows through the order
 * tagged on each grab button, since positions and recycled child views do not match one to one.
 * Timing mostly runs on the main looper's virtual clock through idle.
 */
package com.torsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;
import com.melvibex.bean.Response_list_orders;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.torsavel.activity.MainActivity;
import com.torsavel.application.App;
import com.torsavel.common.DateFormats;
import com.torsavel.service.CheckService;
import com.torsavel.service.LocationService;
import com.torsavel.util.ClickUtils;
import com.torsavel.util.UserPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The tall screen keeps every pool row laid out as a child of the list, which rowOf relies on.
 */
@Config(qualifiers = "h3000dp") // every row of the pool in view
public class MainScreenTest extends AppTest {

	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private ListView list;
	private View content; // activity_main (the menu behind it repeats avatar and notice_layout)

	/**
	 * The fix is stamped with the current elapsed time so it counts as fresh; idling delivers it.
	 */
	private void move(double lat, double lon) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		idle(0);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A fix 0.3 km from the seed orders, the main screen on top, all banners in. */
	private void open(Intent intent) throws Exception {
		unguard();
		// Both are static, so they would carry over from an earlier test.
		SpeechSynthesizer.spokenTexts.clear();
		App.getInstance().getReadIds().clear();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, MainActivity.class);
		// Makes MainActivity the front task; the keep-alive test shows CheckService reading this
		// list.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		// Created but not started, before the fix is simulated.
		Robolectric.buildService(LocationService.class).create();
		move(39.91, 116.40);
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		main = controller.get();
		list = main.findViewById(R.id.orders_list);
		content = (View) list.getParent().getParent();
		// The recruit banner's text is the sign that the banners have loaded.
		waitFor(() -> text(content, R.id.recruit_item).startsWith("画圈"));
	}

	/** The intent of the CheckService the app started or stopped last, or null. */
	private static Intent checkIntent(List<Intent> intents) {
		// Keeps the last match, so the most recent start or stop wins.
		Intent found = null;
		for (Intent intent : intents)
			if (CheckService.class.getName().equals(intent.getComponent().getClassName()))
				found = intent;
		return found;
	}

	/** Clears the double-tap guard's last tap (real time, static: it outlives a test). */
	private static void unguard() throws Exception {
		// The guard's private static field is set to 0 by reflection, so the next tap is always
		// accepted.
		Field lastTap = ClickUtils.class.getDeclaredField("lastClickTime");
		lastTap.setAccessible(true);
		lastTap.set(null, 0L);
	}

	private void onDuty(String phone) throws Exception {
		login(phone);
		open(new Intent());
		content.findViewById(R.id.status_layout).performClick();
		// More than two rows means orders have been listed.
		waitFor(() -> list.getCount() > 2);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private JsonObject row(String list, int index) {
		return server.store.data.getAsJsonArray(list).get(index).getAsJsonObject();
	}

	/** The gps, ad and certification dialogs, once each (the loading dialogs are no AlertDialogs). */
	private static List<Dialog> alerts() {
		// getShownDialogs can hold a dialog more than once; duplicates are dropped and first-shown
		// order kept.
		List<Dialog> out = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && !out.contains(d))
				out.add(d);
		return out;
	}

	/** The next screen started: short class name and "url", or action and data. */
	private String next() {
		Intent next = shadowOf(main).getNextStartedActivity();
		// Implicit intents print as action and data, explicit ones as short class name and "url"
		// extra, which is "null" when absent.
		return next == null ? null : next.getComponent() == null ? next.getAction() + " " + next.getData()
				: next.getComponent().getShortClassName() + " " + next.getStringExtra("url");
	}

	/** The listed order's position, or -1. */
	private int position(String id) {
		for (int i = 0; i < list.getCount(); i++)
			if (id.equals(((Response_list_orders) list.getItemAtPosition(i)).getOrder_id()))
				return i;
		return -1;
	}

	private String state(String id) {
		// Null when the order is not listed.
		return position(id) < 0 ? null : ((Response_list_orders) list.getItemAtPosition(position(id))).getState();
	}

	/** The row bound to the open order (its grab button holds the order). */
	private View rowOf(String id) {
		idle(20); // rows are laid out on the next frame
		for (int i = 0; i < list.getChildCount(); i++) {
			// Each grab button's tag holds the order it is bound to, so a recycled row is matched
			// by that order.
			Object bound = list.getChildAt(i).findViewById(R.id.btn_grab).getTag();
			if (bound != null && id.equals(((Response_list_orders) bound).getOrder_id()))
				return list.getChildAt(i);
		}
		return null;
	}

	private void grab(String id) {
		rowOf(id).findViewById(R.id.btn_grab).performClick();
		idle(0);
	}

	private void tap(String id) {
		View row = rowOf(id);
		// Clicks through the list with the order's current position, like a touch on the row.
		list.performItemClick(row, position(id), 0);
	}

	@Test
	public void openingLoadsProfileAdsBannersAndOffersGps() throws Exception {
		// With GPS off the GPS dialog opens before the ad dialog.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", false);
		login("13800000000");
		// A driving_state of "1" on the server makes the status read as on duty once the profile
		// loads.
		row("drivers", 0).addProperty("driving_state", "1");
		open(new Intent().putExtra(MainActivity.needInfoExtraKey, true));
		waitFor(() -> "收车".equals(text(content, R.id.status_text)));
		assertEquals("春节期间订单奖励翻倍", text(content, R.id.notice_text));
		// Index 0 is the GPS dialog and 1 the ad.
		assertTrue(alerts().get(1).isShowing()); // the ad, after the gps dialog
		assertTrue(UserPreferences.getValue(app, "TIME_ACTIVITY").startsWith("20"));
		content.findViewById(R.id.notice_layout).performClick();
		assertTrue(next().endsWith("/page/notices/1"));
		content.findViewById(R.id.recruit_layout).performClick();
		assertTrue(next().endsWith("/page/recruits/1"));
		((Gallery) alerts().get(1).findViewById(R.id.gallery_view)).performItemClick(null, 0, 0);
		assertTrue(next().endsWith("/page/ads/3"));
		alerts().get(0).findViewById(R.id.btn_ok).performClick();
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS null", next());
	}

	@Test
	public void adDialogWaits12HoursAfterTheLast() throws Exception {
		login("13800000000");
		// The last ad was 11 hours ago, under the 12-hour wait, so no AlertDialog at all opens.
		UserPreferences.setValue(app, "TIME_ACTIVITY", DateFormats.dateTimeFormat.format(new Date(System.currentTimeMillis() - 11 * 3600000)));
		open(new Intent());
		assertTrue(alerts().isEmpty());
	}

	@Test
	public void onDutyPollsAndReportsMovesOver25mAndOffDutyStops() throws Exception {
		onDuty("13800000000");
		assertEquals("收车", text(content, R.id.status_text));
		assertTrue(content.findViewById(R.id.driving_icon).getAnimation() != null);
		assertEquals("1", row("drivers", 0).get("driving_state").getAsString());
		assertEquals("39.91", row("drivers", 0).get("latitude").getAsString());
		// Reports are polled every 15 s; the 11 m move is under 25 m, so it isn't sent and the
		// stored latitude stays.
		idle(15000);
		move(39.9101, 116.40); // 11 m
		idle(15000);
		// Real time for the HTTP thread plus an idle, so a report would have arrived had one been
		// sent.
		Thread.sleep(300);
		waitFor(() -> true);
		assertEquals("39.91", row("drivers", 0).get("latitude").getAsString());
		// 110 m is over 25 m, so the next tick sends it.
		move(39.911, 116.40); // 110 m
		idle(15000);
		waitFor(() -> "39.911".equals(row("drivers", 0).get("latitude").getAsString()));
		unguard();
		content.findViewById(R.id.status_layout).performClick();
		content.findViewById(R.id.status_layout).performClick(); // a double tap counts once
		// The second tap falls inside the guard, so it toasts and only the first toggles duty off.
		assertEquals("操作太频繁了", ShadowToast.getTextOfLatestToast());
		waitFor(() -> "2".equals(row("drivers", 0).get("driving_state").getAsString()));
		assertEquals("出车", text(content, R.id.status_text));
		// Off duty the order list is hidden.
		assertEquals(View.INVISIBLE, list.getVisibility());
	}

	@Test
	public void newOrdersAreListedCountedDownSpokenAndTakenOnesMarkedRead() throws Exception {
		onDuty("13800000000");
		View row = rowOf("20006"); // classify 7
		assertEquals("距你目前 0.3km", text(row, R.id.TextView_earliest_time));
		assertEquals(View.VISIBLE, row.findViewById(R.id.TextView_timer).getVisibility());
		// The grab button stays disabled while the row counts down, and 6 s later it is enabled.
		assertFalse(row.findViewById(R.id.btn_grab).isEnabled());
		idle(6000);
		assertTrue(row.findViewById(R.id.btn_grab).isEnabled());
		assertTrue(SpeechSynthesizer.spokenTexts.contains("大客户单，距您0.3公里，线路：东城-朝阳干线，3个收货地址"));
		assertTrue(SpeechSynthesizer.spokenTexts.contains("实时，多点，从北京市东城区东长安街1号到北京市丰台区丽泽路16号"));
		assertTrue(SpeechSynthesizer.spokenTexts.contains("实时计程，距离您0.3公里，2个收货地点，北京市东城区东长安街1号接车"));
		// Six announcements; the taken order 20007 is not spoken.
		assertEquals(6, SpeechSynthesizer.spokenTexts.size()); // not the taken 20007
		// The taken order at index 6 is marked read by one driver.
		waitFor(() -> row("orders", 6).getAsJsonArray("read_by").size() == 1);
	}

	@Test
	public void anOrderWithoutCoordinatesIsLeftOutAndTheOthersListed() throws Exception {
		// Index 5 is order 20006; without its latitude it is dropped and the rest still load.
		row("orders", 5).remove("latitude"); // 20006, listed before the older open orders
		onDuty("13800000000");
		assertEquals(-1, position("20006"));
		assertTrue(position("20001") >= 0);
	}

	@Test
	public void meterRowShowsItsAddressCountAndEachReusedRowItsOwnDestination() throws Exception {
		onDuty("13800000000");
		View meter = rowOf("20003"); // classify 3
		assertTrue(meter.findViewById(R.id.total_address).isShown());
		assertEquals("配送2个地址", text(meter, R.id.total_address));
		View row = rowOf("20004"); // shows its last receiver's address
		for (String id : new String[] { "20003", "20006" }) { // classify 3 and 7 reuse it
			// Binds 20004 onto the row first, then rebinds it to another order, whose own
			// destination must replace the old one.
			list.getAdapter().getView(position("20004"), row, list);
			assertEquals("北京市海淀区中关村大街27号", text(list.getAdapter().getView(position(id), row, list), R.id.TextView_to_address));
		}
	}

	@Test
	public void grabGivesTheOrderOrRefusesOneTakenMeanwhile() throws Exception {
		onDuty("13800000000");
		idle(6000);
		View row = rowOf("20005");
		// Index 4 is order 20005; the server marks it taken while the screen still shows it open.
		row("orders", 4).addProperty("state", "2"); // grabbed by another driver meanwhile
		row.findViewById(R.id.btn_grab).performClick();
		waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> !"1".equals(state("20005"))); // the list reloads: shown taken, or gone once read
		grab("20006");
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		// The detail screen is given the order id under ORDER_KEY.
		assertEquals("20006", shadowOf(main).getNextStartedActivity().getStringExtra("ORDER_KEY")); // OrderDetailActivity
		// The server assigns the grabbing driver to the order.
		assertEquals("1001", row("orders", 5).get("driver_id").getAsString());
	}

	@Test
	public void uncertifiedDriverIsAskedToCertifyAndOneUnderReviewIsTold() throws Exception {
		onDuty("13800000001");
		idle(6000);
		grab("20006");
		// The last AlertDialog shown is the certification prompt.
		Dialog auth = alerts().get(alerts().size() - 1);
		assertEquals("您还未通过认证,暂时不能接单", text(auth.getWindow().getDecorView(), R.id.message));
		auth.findViewById(R.id.btn_ok).performClick();
		assertEquals(".activity.AttActivity null", next());
		content.findViewById(R.id.avatar).performClick();
		View menu = main.getSupportFragmentManager().findFragmentById(R.id.left_menu_frame).getView();
		assertEquals("未认证", text(menu, R.id.auth_status_text));
		menu.findViewById(R.id.auth_status_text).performClick();
		assertEquals(".activity.AttActivity null", next());
		// State "6" means under review: a toast instead of a dialog, and no order is assigned.
		UserPreferences.setValue(app, "STATE", "6");
		grab("20006");
		assertEquals("资料审核中,暂时不能接单", ShadowToast.getTextOfLatestToast());
		assertFalse(row("orders", 5).has("driver_id"));
	}

	@Test
	public void tappingARowOpensTheDetailWhileOpenElseReloads() throws Exception {
		onDuty("13800000000");
		tap("20006");
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals("20006", detail.getStringExtra("ORDER_KEY"));
		// The key has a trailing space, and the value is the row's countdown.
		assertTrue(detail.getIntExtra("CURRENT_TIME ", -1) > 0); // the row's countdown
		View row = rowOf("20006");
		row("orders", 5).addProperty("state", "2"); // grabbed by another driver meanwhile
		// Once the order is taken the tap reloads the list instead of opening the detail.
		list.performItemClick(row, position("20006"), 0);
		waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> !"1".equals(state("20006"))); // the list reloads
		assertNull(next());
	}

	@Test
	public void taskPanelShowsTodaysPointsAndHidesAgain() throws Exception {
		login("13800000000");
		JsonObject score = new JsonObject();
		score.addProperty("user_id", "1001");
		score.addProperty("kind", "complete");
		score.addProperty("score_num", "5");
		// Today's date at 10:00 so the entry counts among today's points.
		score.addProperty("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 10:00:00");
		server.store.data.getAsJsonArray("scores").add(score);
		open(new Intent());
		View panel = content.findViewById(R.id.task_panel);
		content.findViewById(R.id.task_toggle_layout).performClick();
		waitFor(() -> panel.getVisibility() == View.VISIBLE);
		// The count and point labels carry a leading space.
		assertEquals(" 1", text(content, R.id.order_complete_count_text));
		assertEquals(" +5", text(content, R.id.order_complete_point_text));
		assertEquals("+5", text(content, R.id.points_value_text));
		content.findViewById(R.id.task_toggle_layout).performClick();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void sideMenuShowsTheDriverOpensItsScreensAndBackClosesIt() throws Exception {
		login("13800000000");
		open(new Intent());
		content.findViewById(R.id.avatar).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		View menu = main.getSupportFragmentManager().findFragmentById(R.id.left_menu_frame).getView();
		assertEquals("13800000000", text(menu, R.id.mobile_text));
		assertEquals("已认证", text(menu, R.id.auth_status_text));
		assertEquals("积分：100", text(menu, R.id.score_text));
		// Entries and screens are paired by index; the certified driver's status label starts
		// nothing.
		int[] entries = { R.id.avatar, R.id.notice_layout, R.id.transaction_layout, R.id.shop_layout,
				R.id.notification_layout, R.id.setting_text, R.id.auth_status_text };
		String[] screens = { "MyCenterActivity", "NoticeNewActivity", "TransactionDetailsActivity", "ShoppingNewActivity",
				"NotificationCenterActivity", "MySetActivity", null };
		for (int i = 0; i < entries.length; i++) {
			menu.findViewById(entries[i]).performClick();
			assertEquals(screens[i] == null ? null : ".activity." + screens[i] + " null", next());
		}
		menu.findViewById(R.id.service_text).performClick();
		// The service entry opens a popup whose call button dials the number.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.callPhoneButton).performClick();
		assertEquals("android.intent.action.DIAL tel:4001234567", next());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null); // back closes the menu, then two backs leave
		assertFalse(main.getSlidingMenu().isMenuShowing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertNull(next());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("exit", false));
		assertTrue(main.isFinishing());
	}

	@Test
	public void pushOfType3ReloadsTheListAndUploadLocationReports() throws Exception {
		onDuty("13800000000");
		View row = rowOf("20006"); // counting down
		// A copy of the first order under a new id stands for an order arriving after the list
		// loaded.
		JsonObject fresh = row("orders", 0).deepCopy();
		fresh.addProperty("order_id", "20010");
		server.store.data.getAsJsonArray("orders").add(fresh);
		int spoken = SpeechSynthesizer.spokenTexts.size();
		// A shown push whose custom content has type "3" makes the list reload.
		app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName())
				.putExtra("type", XGPushBaseReceiver.TYPE_SHOWED).putExtra("custom_content", "{\"type\":\"3\"}"));
		waitFor(() -> state("20010") != null);
		// Only the newly listed order is announced.
		assertEquals(spoken + 1, SpeechSynthesizer.spokenTexts.size()); // only the new order is announced
		String shown = text(row, R.id.TextView_timer);
		idle(2000);
		// The row is rebound to 20006 after the reload and its timer still changes.
		assertNotEquals(shown, text(row, R.id.TextView_timer)); // rebound to 20006, still counting down
		idle(1000);
		move(39.92, 116.40);
		// The "uploadlocation" broadcast reports the current fix without waiting for a tick.
		app.sendBroadcast(new Intent("uploadlocation"));
		waitFor(() -> "39.92".equals(row("drivers", 0).get("latitude").getAsString()));
	}

	@Test
	public void locationServiceHoldsTheCpuWhileStarted() {
		ServiceController<LocationService> location = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
		// Starting the service acquires a wake lock, and destroying it releases it.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		location.destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void mainScreenRunsTheKeepAliveServiceThatReopensTheAppFromTheBackground() throws Exception {
		login("13800000000");
		open(new Intent());
		Intent started = checkIntent(shadowOf(app).getAllStartedServices());
		shadowOf(app).clearNextStartedActivities();
		ServiceController<CheckService> check = Robolectric.buildService(CheckService.class, started).create().startCommand(0, 1);
		try {
			Thread.sleep(500); // the first tick, with the main screen's task in front
			idle(0);
			assertNull(shadowOf(app).getNextStartedActivity());
			assertTrue(shadowOf(check.get()).getLastForegroundNotificationId() != 0); // a notification id 0 is refused
			ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo(), ours = new ActivityManager.RunningTaskInfo();
			home.topActivity = new ComponentName("com.android.launcher", "Launcher");
			ours.topActivity = new ComponentName(app, MainActivity.class);
			// With a launcher on top and the app's task behind, the next tick reopens the app.
			shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(home, ours));
			waitFor(() -> shadowOf(app).peekNextStartedActivity() != null); // the next 5 s tick, the app's task behind
			Intent reopen = shadowOf(app).getNextStartedActivity();
			assertEquals("com.torsavel.activity.LoadingActivity", reopen.getComponent().getClassName());
			// The reopening intent carries FLAG_ACTIVITY_NEW_TASK and no other flag.
			assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, reopen.getFlags());
			// Destroying the main screen stops CheckService, found among the stopped services.
			controller.destroy();
			List<Intent> stopped = new ArrayList<>();
			for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService())
				stopped.add(intent);
			assertTrue(checkIntent(stopped) != null);
		} finally {
			check.destroy(); // ends its timer
		}
	}
}
