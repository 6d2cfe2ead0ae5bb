/*
 * Robolectric tests for the driver's order flow: the order list, the detail, grab, pick-up,
 * cancel, receipt upload, line orders with several points, destination lists, the hourly timer and
 * the distance meter. Helpers send requests through NetworkRequester as the screens do, so a test
 * can move an order into a state such as grabbed or picked up before opening a screen. They can
 * also read the meter state back from the 8021 list. Screens are driven by clicks on views and
 * dialogs, and the results of started activities are handed back with receiveResult. The location
 * comes from the static App.currentLocation, which locate sets and some tests clear.
 */
package com.torsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.melvibex.bean.Order8050;
import com.melvibex.bean.OrderResult;
import com.melvibex.bean.Receivers;
import com.melvibex.parms_modo_response.BaseResponse;
import com.melvibex.parms_modo_response.OrderListResult;
import com.torsavel.activity.BNavigatorActivity;
import com.torsavel.activity.DestinationListActivity;
import com.torsavel.activity.OdometerActivity;
import com.torsavel.activity.OrderCancelActivity;
import com.torsavel.activity.OrderDetailActivity;
import com.torsavel.activity.OrderFormListActivity;
import com.torsavel.activity.PickUpActivity;
import com.torsavel.activity.TimerMachineActivity;
import com.torsavel.adapter.OrderDetailAdapter;
import com.torsavel.adapter.ReceiverAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.application.App;
import com.torsavel.util.NetworkRequester;
import com.torsavel.view.CustomTimer;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

public class OrdersTest extends AppTest {

	/** Sends one request as the screens do and returns the server's answer. */
	BaseResponse send(NetResponse request) {
		// The one-element array lets the callback lambda hand back the reply; waitFor holds until
		// it arrives, and the cast means a result of another type fails here.
		final NetResponse[] answer = new NetResponse[1];
		new NetworkRequester(app, response -> answer[0] = response).startNetWork(request);
		waitFor(() -> answer[0] != null);
		return (BaseResponse) answer[0].result;
	}

	void grab(String orderId) {
		// 8030 grabs the order for driver 1003; the reply is not checked, so callers read the
		// toast or the later state.
		send(RequestFactory.orderQiang("8030", "", "", "test-token", "", "1003", orderId));
	}

	void grabAndPickUp(String orderId) {
		grab(orderId);
		// 8037 then picks up the grabbed order, which leaves it ready for metering or the receipt
		// upload.
		send(RequestFactory.orderPickUp("8037", "", "", "test-token", "", "1003", orderId, null, "", false));
	}

	/** The meter state of one of the driver's orders, as 8021 lists it. */
	String meterState(String orderId) {
		// Lists the driver's orders through 8021 and returns the matching order's meter state, or
		// null when the order is not in that page.
		OrderListResult list = (OrderListResult) send(RequestFactory.getOrderListApi("8021", "", "1003", "2", "0", "10", "",
				"test-token", "", false));
		for (OrderResult o : list.getOrders()) if (o.getOrder_id().equals(orderId)) return o.getOrder_meter_state();
		return null;
	}

	static void locate(double latitude, double longitude) {
		// A GPS fix with a fixed address, stored in App.currentLocation, which the screens read
		// for points and navigation.
		BDLocation fix = new BDLocation();
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setLocType(BDLocation.TypeGpsLocation);
		fix.setAddrStr("北京市东城区东长安街1号");
		App.currentLocation = fix;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static int rows(ListView list) {
		// Counts the list's own header and footer views instead of assuming two.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Idling the main looper runs whatever the click posted, such as a dismissal or a started
		// activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks an entry of the latest ChoiceDialog. */
	static void choose(int position) {
		// The choice dialog's list has the id list_view.
		ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
		items.performItemClick(null, position, 0);
	}

	static OrderDetailActivity detail(String orderId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ORDER_KEY", orderId);
		return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
	}

	static String started(Activity a) {
		// Pops the earliest started intent not yet read, so repeated calls check each start in
		// turn.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void myOrdersPageAndOpenTheTimerOrTheDetail() {
		login("13800000002");
		// Order 20002 is picked up so its row opens the timer, while 20007 still opens the detail.
		grabAndPickUp("20002");
		OrderFormListActivity list = Robolectric.buildActivity(OrderFormListActivity.class).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.order_listview);
		waitFor(() -> rows(rows) == 2);
		// Position 1 is the first row after the header; its progress "4:0" matches the four hours
		// the detail shows for 20002.
		rows.performItemClick(null, 1, 0);
		Intent timer = shadowOf(list).getNextStartedActivity();
		assertEquals(TimerMachineActivity.class.getName(), timer.getComponent().getClassName());
		assertEquals("4:0", timer.getStringExtra(TimerMachineActivity.timeProgressKey));
		rows.performItemClick(null, 2, 0);
		assertEquals("20007", shadowOf(list).getNextStartedActivity().getStringExtra("ORDER_KEY"));
		// A further page finds nothing and shows the no-more-history toast.
		list.onLoadMore();
		waitFor(() -> "没有更多历史订单了".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void noOrdersShowTheEmptyView() {
		login("13800000000");
		OrderFormListActivity list = Robolectric.buildActivity(OrderFormListActivity.class).setup().get();
		// This driver has no orders, so the list shows its empty layout.
		waitFor(() -> shown(list, R.id.order_empty_layout));
	}

	@Test
	public void detailMasksPhonesInThePoolAndReloadsOnUpdate() {
		login("13800000002");
		OrderDetailActivity d = detail("20001");
		// While 20001 is in the pool, the receiver phone is masked and step badge 6 shows its
		// number.
		waitFor(() -> shown(d, R.id.btn_grab));
		assertEquals("139****0002", text(d, R.id.tv_receive_phone));
		assertEquals("1", text(d, R.id.tv_step_badge_6));
		grab("20001");
		// The update_order_info broadcast makes the open detail reload; it now shows the full
		// phone and a tick on badge 6.
		app.sendBroadcast(new Intent("update_order_info"));
		waitFor(() -> shown(d, R.id.btn_pick_up));
		assertEquals("13900000002", text(d, R.id.tv_receive_phone));
		assertEquals("√", text(d, R.id.tv_step_badge_6));
	}

	@Test
	public void detailLayoutFollowsTheClassify() {
		login("13800000002");
		OrderDetailActivity hourly = detail("20002");
		// Hourly order 20002 shows the time block with its 4 expected hours; order 20005 shows the
		// settlement block with the after-delivery payment text.
		waitFor(() -> shown(hourly, R.id.layout_time_info));
		assertEquals("4小时0分钟", text(hourly, R.id.tv_order_expect_time));
		OrderDetailActivity moving = detail("20005");
		waitFor(() -> shown(moving, R.id.layout_settlement));
		assertEquals("配送完成后统计", text(moving, R.id.tv_payment_result));
	}

	@Test
	public void grabFromTheDetailOnceTheCountdownEnds() {
		login("13800000002");
		// The CURRENT_TIME extra of 3 keeps the grab button hidden until 3 seconds of main-looper
		// time have passed.
		Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("ORDER_KEY", "20001").putExtra("CURRENT_TIME ", 3);
		OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		waitFor(() -> "20001".equals(text(d, R.id.tv_order_sn)));
		assertTrue(!shown(d, R.id.btn_grab));
		// idleFor moves the looper clock forward and runs the countdown's delayed steps with no
		// real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		d.findViewById(R.id.btn_grab).performClick();
		waitFor(() -> shown(d, R.id.btn_pick_up));
	}

	@Test
	public void stepsOutOfOrderAreRefused() {
		login("13800000000");
		// The first account grabs 20001; for the second account, the grab, the pick-up and an
		// early finish of 20007 each get the server's refusal as a toast.
		grab("20001");
		login("13800000002");
		grab("20001");
		assertEquals("订单已被抢", ShadowToast.getTextOfLatestToast());
		send(RequestFactory.orderPickUp("8037", "", "", "test-token", "", "1003", "20001", null, "", false));
		assertEquals("该订单不属于您", ShadowToast.getTextOfLatestToast());
		// 20007 has not been picked up yet, so finishing it with 8038 is refused because of its
		// state.
		send(RequestFactory.orderDone("8038", "", "", "test-token", "", "1003", "20007", "x", "", null, null, null, false));
		assertEquals("订单当前状态不能进行此操作", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickUpByTypedBillNumber() {
		login("13800000002");
		OrderDetailActivity d = detail("20007");
		waitFor(() -> shown(d, R.id.btn_pick_up));
		d.findViewById(R.id.btn_pick_up).performClick();
		// Entry 1 of the pick-up choice is typing the bill number; entry 0 is scanning.
		choose(1);
		Intent typed = shadowOf(d).getNextStartedActivityForResult().intent;
		PickUpActivity pickUp = Robolectric.buildActivity(PickUpActivity.class, typed).setup().get();
		TextView billNo = (TextView) pickUp.findViewById(R.id.bill_no);
		// Ten digits starting 9155 break the rule of 11 digits starting 9156; 91560000001 passes,
		// and the screen sets a result.
		billNo.setText("9155000000");
		pickUp.findViewById(R.id.bill_no_submit).performClick();
		assertEquals("运单号由9156开头的11位数字组成", ShadowToast.getTextOfLatestToast());
		billNo.setText("91560000001");
		pickUp.findViewById(R.id.bill_no_submit).performClick();
		// The pick-up result is handed to the detail by hand; the detail then reloads with badge 4
		// ticked and the upload button shown.
		shadowOf(d).receiveResult(typed, Activity.RESULT_OK, shadowOf(pickUp).getResultIntent());
		waitFor(() -> shown(d, R.id.btn_upload_photo));
		assertEquals("√", text(d, R.id.tv_step_badge_4));
	}

	@Test
	public void pickUpByScanOpensTheTimer() {
		login("13800000002");
		grab("20002");
		OrderDetailActivity d = detail("20002");
		waitFor(() -> shown(d, R.id.btn_pick_up));
		d.findViewById(R.id.btn_pick_up).performClick();
		choose(0);
		Intent scan = shadowOf(d).getNextStartedActivityForResult().intent;
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		// Children 0 and 1 of the capture screen's root are a text field and the button that
		// returns its text as the result.
		android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
		((TextView) page.getChildAt(0)).setText("91560000002");
		page.getChildAt(1).performClick();
		shadowOf(d).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
		// A scanned pick-up of hourly order 20002 finishes the detail and opens the timer.
		waitFor(() -> d.isFinishing());
		Intent timer = shadowOf(d).getNextStartedActivity();
		assertEquals(TimerMachineActivity.class.getName(), timer.getComponent().getClassName());
	}

	@Test
	public void cancelNeedsAReasonAndReloadsTheDetail() throws Exception {
		login("13800000002");
		OrderDetailActivity d = detail("20007");
		waitFor(() -> shown(d, R.id.btn_cancel_order));
		d.findViewById(R.id.btn_cancel_order).performClick();
		OrderCancelActivity cancel = Robolectric.buildActivity(OrderCancelActivity.class, shadowOf(d).getNextStartedActivity())
				.setup().get();
		// Submitting without a reason is refused with a toast; choosing entry 1 fills the reason
		// view.
		cancel.findViewById(R.id.submit).performClick();
		assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
		cancel.findViewById(R.id.reason).performClick();
		choose(1);
		assertEquals("临时有事", text(cancel, R.id.reason));
		((TextView) cancel.findViewById(R.id.remark)).setText("车坏了");
		Thread.sleep(1000);
		cancel.findViewById(R.id.submit).performClick();
		waitFor(() -> cancel.isFinishing());
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		// The cancelled toast and the closed cancel screen come first; the detail then reloads,
		// hiding cancel and ticking badge 2.
		waitFor(() -> !shown(d, R.id.btn_cancel_order));
		assertEquals("√", text(d, R.id.tv_step_badge_2));
	}

	@Test
	public void receiptFromTheGalleryFinishesTheOrder() throws Exception {
		login("13800000002");
		grabAndPickUp("20001");
		OrderDetailActivity d = detail("20001");
		waitFor(() -> shown(d, R.id.btn_upload_photo));
		d.findViewById(R.id.btn_upload_photo).performClick();
		// The gallery choice starts an ACTION_OPEN_DOCUMENT picker for a result.
		click(ShadowDialog.getLatestDialog(), R.id.btn_pick_photo);
		Intent pick = shadowOf(d).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
		// A result with no data asks for another picture.
		shadowOf(d).receiveResult(pick, Activity.RESULT_OK, new Intent());
		assertEquals("请重新选择图片", ShadowToast.getTextOfLatestToast());
		// After the reset, the second identical toast must be newly shown and not the first one
		// read again.
		ShadowToast.reset();
		shadowOf(d).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("http://127.0.0.1/bill.png")));
		// An http address asks for another picture just as no data does.
		assertEquals("请重新选择图片", ShadowToast.getTextOfLatestToast());
		File gif = File.createTempFile("bill", ".gif");
		// An empty .gif file is refused as an unsupported format.
		shadowOf(d).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gif)));
		assertEquals("图片格式不支持", ShadowToast.getTextOfLatestToast());
		File png = File.createTempFile("bill", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A real 40 by 30 PNG gives the upload an image to read; once it is accepted the order
			// finishes, ticking badge 2 and hiding the upload button.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(d).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		waitFor(() -> "√".equals(text(d, R.id.tv_step_badge_2)));
		assertTrue(!shown(d, R.id.btn_upload_photo));
	}

	@Test
	public void receiptFromTheCameraIsUploadedEvenWhenNoCopyCanBeKept() throws Exception {
		login("13800000002");
		grabAndPickUp("20001");
		OrderDetailActivity d = detail("20001");
		waitFor(() -> shown(d, R.id.btn_upload_photo));
		// Replacing DCIM with a plain file leaves nowhere to keep a copy of the photo, yet the
		// bitmap in the camera's "data" extra is still uploaded.
		new File(Environment.getExternalStorageDirectory(), "DCIM").delete();
		new File(Environment.getExternalStorageDirectory(), "DCIM").createNewFile(); // no copy can be kept there
		d.findViewById(R.id.btn_upload_photo).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn_take_photo);
		Intent camera = shadowOf(d).getNextStartedActivityForResult().intent;
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
		shadowOf(d).receiveResult(camera, Activity.RESULT_OK, photo);
		waitFor(() -> "√".equals(text(d, R.id.tv_step_badge_2)));
	}

	@Test
	public void lineOrderFinishesPointsThenTheWholeOrder() {
		login("13800000002");
		grabAndPickUp("20006");
		App.currentLocation = null; // no fix yet: the points stay unlisted
		OrderDetailActivity early = detail("20006");
		waitFor(() -> shown(early, R.id.btn_finish));
		// Without a fix the point list stays empty, even though the finish button is shown.
		assertEquals(0, ((ListView) early.findViewById(R.id.lv_order_info)).getCount());
		locate(39.9087, 116.3975);
		OrderDetailActivity d = detail("20006");
		ListView points = (ListView) d.findViewById(R.id.lv_order_info);
		// With a fix the three points load, and 2000603 comes first while none is done.
		waitFor(() -> points.getCount() == 3);
		assertEquals("2000603", ((Order8050) points.getItemAtPosition(0)).getId());
		// A row's distance view starts navigation, as does the sender entry in the dialog that
		// iv_other opens.
		points.getAdapter().getView(1, null, points).findViewById(R.id.distance).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BNavigatorActivity.class.getName(), started(d));
		d.findViewById(R.id.iv_other).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.senderLayout);
		assertEquals(BNavigatorActivity.class.getName(), started(d));
		// Tapping a point opens its info dialog: the phone entry dials, "no" navigates and "yes"
		// marks the point done.
		points.performItemClick(null, 0, 0);
		Dialog info = ShadowDialog.getLatestDialog();
		click(info, R.id.order_info_mobile);
		assertEquals("tel:13900000033", shadowOf(d).getNextStartedActivity().getDataString());
		click(info, R.id.order_no);
		assertEquals(BNavigatorActivity.class.getName(), started(d));
		click(info, R.id.order_yes);
		// After one point is done, the count reads 1 and 2000603 has moved from the first position
		// to the last.
		waitFor(() -> "1".equals(text(d, R.id.tv_grabed_order_count)));
		assertEquals("2000603", ((Order8050) points.getItemAtPosition(2)).getId());
		// Passing row 0's view as convertView for row 2 checks that a recycled row still shows the
		// done state.
		View reused = points.getAdapter().getView(2, points.getAdapter().getView(0, null, points), points);
		assertEquals(View.VISIBLE, reused.findViewById(R.id.lv_item_state_rl).getVisibility()); // the finished point's state
		d.findViewById(R.id.btn_finish).performClick();
		// Confirming finish for the whole order moves it on to the receipt upload, with the detail
		// still shown.
		click(ShadowDialog.getLatestDialog(), R.id.action_do);
		waitFor(() -> shown(d, R.id.btn_upload_photo));
		assertTrue(shown(d, R.id.scv_detail));
	}

	@Test
	public void navigateToTheSenderAndCallTheReceiver() {
		login("13800000002");
		OrderDetailActivity d = detail("20007");
		waitFor(() -> shown(d, R.id.btn_pick_up));
		App.currentLocation = null;
		d.findViewById(R.id.layout_nav_to_sender).performClick();
		// With no location, the sender navigation shows the no-position toast instead of starting.
		assertEquals("无法获取你的位置信息", ShadowToast.getTextOfLatestToast());
		locate(39.95, 116.35);
		d.findViewById(R.id.layout_nav_to_sender).performClick();
		Intent nav = shadowOf(d).getNextStartedActivity();
		BNavigatorActivity guide = Robolectric.buildActivity(BNavigatorActivity.class, nav).setup().get();
		// Back on the navigator finishes it.
		guide.onBackPressed();
		assertTrue(guide.isFinishing());
		d.findViewById(R.id.tv_receive_phone).performClick();
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// Tapping the receiver phone starts ACTION_DIAL with the full number.
		assertEquals("tel:13900000002", dial.getDataString());
	}

	@Test
	public void destinationsListPointsOrReceiversEachNavigable() {
		login("13800000002");
		locate(39.95, 116.35);
		OrderDetailActivity multi = detail("20004");
		waitFor(() -> shown(multi, R.id.layout_sub_order_entry));
		multi.findViewById(R.id.layout_sub_order_entry).performClick();
		DestinationListActivity receivers = Robolectric.buildActivity(DestinationListActivity.class,
				shadowOf(multi).getNextStartedActivity()).setup().get();
		ListView list = (ListView) receivers.findViewById(R.id.activity_destination_list);
		// Order 20004's two receiver rows are counted with no wait; row 1 is the second receiver,
		// with its address.
		assertEquals(2, rows(list));
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("北京市朝阳区建国路88号", ((TextView) row.findViewById(R.id.orderlist_adress_text)).getText().toString());
		// The row's call_layout starts navigation to that receiver.
		row.findViewById(R.id.call_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BNavigatorActivity.class.getName(), started(receivers));

		OrderDetailActivity line = detail("20003");
		waitFor(() -> shown(line, R.id.layout_sub_order_entry));
		line.findViewById(R.id.layout_sub_order_entry).performClick();
		DestinationListActivity points = Robolectric.buildActivity(DestinationListActivity.class,
				shadowOf(line).getNextStartedActivity()).setup().get();
		ListView list2 = (ListView) points.findViewById(R.id.activity_destination_list);
		// Line order 20003's two point rows arrive by request, so they are awaited.
		waitFor(() -> rows(list2) == 2);
	}

	@Test
	public void reusedDestinationRowsDialOnlyTheirOwnPhone() {
		Order8050 withPhone = new Order8050();
		withPhone.setReceiver_mobileno("13900000033");
		OrderDetailAdapter points = new OrderDetailAdapter(Arrays.asList(withPhone, new Order8050()), app, null, "0");
		// performClick returns false when no listener is set: row 1 has no phone, so the view
		// reused from row 0 must not keep row 0's dial listener.
		assertFalse(points.getView(1, points.getView(0, null, null), null).findViewById(R.id.detail_tel).performClick());
		ReceiverAdapter receivers = new ReceiverAdapter(Arrays.asList(new Gson().fromJson("{receiver_no:'13900000001'}",
				Receivers.class), new Receivers()), app, null, "0");
		assertFalse(receivers.getView(1, receivers.getView(0, null, null), null).findViewById(R.id.orderlist_phone_text).performClick());
	}

	@Test
	public void timerReportsEveryFifthTickAndStopOpensTheDetail() {
		login("13800000002");
		grabAndPickUp("20002");
		Intent intent = new Intent(app, TimerMachineActivity.class).putExtra(TimerMachineActivity.orderIdKey, "20002")
				.putExtra(TimerMachineActivity.timeProgressKey, "2:05");
		TimerMachineActivity timer = Robolectric.buildActivity(TimerMachineActivity.class, intent).setup().get();
		// "2:05" reads as 2 hours 05 minutes, and the static timeProgress holds it in hours: 2 +
		// 5/60 ≈ 2.083.
		assertEquals("2小时05分钟", text(timer, R.id.durationText));
		View dial = timer.findViewById(R.id.timer); // drawn from the screen's width, down to its outer ring
		assertEquals(dial, ReflectionHelpers.getField(timer, "timer")); // the screen updates the dial it shows
		// The dial spans the whole root width, and its height must exceed 5/6 of that width in
		// integer steps: a 480-wide dial must be taller than 400.
		assertEquals(dial.getRootView().getWidth(), dial.getWidth());
		assertTrue(dial.getHeight() > dial.getWidth() * 5 / 6);
		assertEquals(2 + 5 / 60f, (Float) ReflectionHelpers.getStaticField(CustomTimer.class, "timeProgress"), 0.001);
		// Start puts the meter in state 1, and the price shows 200.00.
		timer.findViewById(R.id.actionButton).performClick();
		waitFor(() -> "200.00".equals(text(timer, R.id.priceText)));
		assertEquals("1", meterState("20002"));
		// After 120 seconds the server still holds state 1; 30 more, 150 in all, bring the report
		// that sets state 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		assertEquals("1", meterState("20002"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		waitFor(() -> "2".equals(meterState("20002")));
		// Stop asks for confirmation; once it is confirmed the meter state becomes 3 and the
		// detail opens.
		timer.findViewById(R.id.actionButton).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
		waitFor(() -> timer.isFinishing());
		assertEquals("3", meterState("20002"));
		assertEquals(OrderDetailActivity.class.getName(), started(timer));
	}

	@Test
	public void meterRefusedForMissingFeesStillOffersToStart() {
		login("13800000002");
		Intent intent = new Intent(app, OdometerActivity.class).putExtra(OdometerActivity.orderIdKey, "20005")
				.putExtra(OdometerActivity.vehicleIdKey, "99").putExtra(OdometerActivity.classifyKey, "5");
		// With vehicle 99 and classify 5 on order 20005, the confirmed start is refused with the
		// retry toast, and a second start still shows the same confirm message.
		OdometerActivity meter = Robolectric.buildActivity(OdometerActivity.class, intent).setup().get();
		meter.findViewById(R.id.btn_start).performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
		assertEquals("请稍候重试", ShadowToast.getTextOfLatestToast());
		meter.findViewById(R.id.btn_start).performClick();
		assertEquals("确认开始计费吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
	}

	@Test
	public void meterChargesByDistanceAndStopsWhenAllPointsAreDone() throws Exception {
		login("13800000002");
		grabAndPickUp("20003");
		locate(39.9087, 116.3975);
		Intent intent = new Intent(app, OdometerActivity.class).putExtra(OdometerActivity.orderIdKey, "20003")
				.putExtra(OdometerActivity.vehicleIdKey, "1").putExtra(OdometerActivity.classifyKey, "3");
		OdometerActivity meter = Robolectric.buildActivity(OdometerActivity.class, intent).setup().get();
		// Content child 1 is a guide overlay; four taps step through it and remove it, leaving
		// only the meter layout.
		View guide = ((android.view.ViewGroup) meter.findViewById(android.R.id.content)).getChildAt(1);
		for (int i = 0; i < 4; i++) guide.performClick();
		assertEquals(1, ((android.view.ViewGroup) meter.findViewById(android.R.id.content)).getChildCount());
		// The vehicle list in App.getInstance().vehicles must be loaded before start.
		waitFor(() -> App.getInstance().vehicles != null);
		meter.findViewById(R.id.btn_start).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		click(confirm, R.id.btn_ok);
		ListView points = (ListView) meter.findViewById(R.id.listView);
		// Starting lists the two points and shows the parcel plus button, and the server's meter
		// state becomes 1.
		waitFor(() -> rows(points) == 2 && shown(meter, R.id.iv_up));
		assertEquals("1", meterState("20003"));
		points.getAdapter().getView(1, null, points).findViewById(R.id.distance).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BNavigatorActivity.class.getName(), started(meter));
		((Order8050) points.getItemAtPosition(1)).setLatitude("");
		// A blank latitude leaves the point with no navigation, which the toast reports.
		points.getAdapter().getView(1, null, points).findViewById(R.id.distance).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("目的地暂时不支持导航", ShadowToast.getTextOfLatestToast());
		// An arc of 7200 m over the Earth's mean radius of 6371008.8 m, turned into degrees, moves
		// the fix 7.2 km due north.
		locate(39.9087 + Math.toDegrees(7200 / 6371008.8), 116.3975);
		Object point = points.getItemAtPosition(1);
		// Sixty seconds let the meter refresh, which replaces the list's item objects; a new
		// object at position 1 shows that the refresh has landed, with 7.20 km charged at 42.00.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		waitFor(() -> points.getItemAtPosition(1) != point);
		assertEquals("7.20", text(meter, R.id.textView_kilometres));
		assertEquals("42.00", text(meter, R.id.textView_money));
		// One more parcel adds 1.00 to the fare.
		meter.findViewById(R.id.iv_up).performClick();
		assertEquals("43.00", text(meter, R.id.textView_money));
		// an emptied parcel count is none, for the fare and for holding plus
		EditText parcels = meter.findViewById(R.id.editText_count);
		parcels.setText("");
		Object shown = points.getItemAtPosition(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		waitFor(() -> points.getItemAtPosition(1) != shown);
		assertEquals("42.00", text(meter, R.id.textView_money));
		// A long press repeats plus on another thread while pressing is true; clearing it and
		// waiting out the last tick stops the repeat before the count is set back to 1, which
		// gives 43.00 again.
		meter.findViewById(R.id.iv_up).performLongClick();
		waitFor(() -> parcels.length() > 0);
		meter.pressing = false;
		Thread.sleep(250); // the repeat thread's last tick
		shadowOf(Looper.getMainLooper()).idle();
		parcels.setText("1");
		Object again = points.getItemAtPosition(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		waitFor(() -> points.getItemAtPosition(1) != again);
		assertEquals("43.00", text(meter, R.id.textView_money));
		// Each pass completes the point at position 1 through its dialog, and the completed-count
		// text moves to 1, then 2.
		for (int i = 0; i < 2; i++) {
			points.performItemClick(null, 1, 0);
			click(ShadowDialog.getLatestDialog(), R.id.order_yes);
			int done = i + 1;
			waitFor(() -> text(meter, R.id.textView_completedCount).equals("配送完成" + done + "个地址"));
		}
		// With all points done, start stops the meter through the same confirm dialog; the meter
		// state is then 3, the third stored order's real_price is 43.00 and the detail opens.
		meter.findViewById(R.id.btn_start).performClick();
		click(confirm, R.id.btn_ok);
		waitFor(() -> meter.isFinishing());
		assertEquals("3", meterState("20003"));
		assertEquals("43.00", server.store.data.getAsJsonArray("orders").get(2).getAsJsonObject().get("real_price").getAsString());
		assertEquals(OrderDetailActivity.class.getName(), started(meter));
	}
}
