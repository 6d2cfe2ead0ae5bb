/*
 * Drives the money and points-shop screens of the app under Robolectric against the test server's
 * JSON store. Each test opens screens through the static helpers, types and clicks like a user,
 * waits for asynchronous server replies, and then checks the UI, the toasts and the store's arrays
 * ("drivers", "transactions", "payments", "goods", "exchanges"). Several tests change the store or
 * UserPreferences first to make a case happen. Examples are a longer history, another user type or
 * a points balance. Started activities are read off the shadow's queue of intents, so each check
 * takes the next intent in launch order.
 */
package com.torsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melvibex.bean.AdvBean;
import com.melvibex.bean.Response_GrabShopListBycClass_Good;
import com.torsavel.activity.BaseWebViewActivity;
import com.torsavel.activity.ExchangeGoodActivity;
import com.torsavel.activity.HisGoodsListActivity;
import com.torsavel.activity.PaymentDetaiActivity;
import com.torsavel.activity.ScoreExchangeActivity;
import com.torsavel.activity.SelectRechargeTypeActivity;
import com.torsavel.activity.ShoppingNewActivity;
import com.torsavel.activity.TransactionDetailsActivity;
import com.torsavel.activity.WithdrawCashActivity;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ScreenAdGallery;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Step 7: the account, withdraw, recharge, the points shop, exchanges and web pages. */
public class MoneyShopTest extends AppTest {

	/**
	 * setup() runs the activity through its creation and resume steps, so views and any requests
	 * fired on start exist when this returns; a null intent gives the activity's default one.
	 */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Throws ClassCastException if the id is not a TextView, and a NullPointerException if no such
	 * view is under the parent.
	 */
	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Searches the whole window through its decor view, so ids in any part of the screen are
	 * found.
	 */
	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * performClick calls the view's listener at once on the test thread, so any toast or dialog
	 * from validation exists right after this call.
	 */
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** The recharge button ignores a click within a second of the last one (ClickUtils). */
	static void submit(SelectRechargeTypeActivity recharge) throws InterruptedException {
		// Waiting a full second before each click makes sure the second of two submits in one test
		// is not dropped by that guard.
		Thread.sleep(1000);
		click(recharge, R.id.submit_btn);
	}

	/**
	 * Unwraps the adapter the list built around its header and footer, so counts and positions
	 * cover the data rows only; a list with no header or footer would fail this cast.
	 */
	static Adapter rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/** Type and signed amount of a row of the account's records. */
	static String record(ListView list, int i) {
		// Passing null as the recycled view makes the adapter inflate a fresh row, so the text
		// comes from this record alone.
		View row = rows(list).getView(i, null, list);
		return text(row, R.id.item_trans_type) + " " + text(row, R.id.item_trans_amout);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Takes the next started intent off the queue, so it also consumes it; it throws if nothing
	 * was started.
	 */
	static String opened(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * The first driver in the store is the one the money tests check. Its "c_amount" holds the
	 * balance.
	 */
	JsonObject driver() {
		return server.store.data.getAsJsonArray("drivers").get(0).getAsJsonObject();
	}

	@Test
	public void accountShowsBalanceAndPagesOfSignedRecordsWithMoneyButtonsForTypeOne() {
		login("13800000000");
		JsonArray records = server.store.data.getAsJsonArray("transactions");
		for (int i = 0; i < 10; i++)
			records.add(records.get(0).deepCopy());
		TransactionDetailsActivity account = open(TransactionDetailsActivity.class, null);
		ListView list = account.findViewById(R.id.xListView);
		waitFor(() -> rows(list).getCount() == 10);
		// Matches the balance in the store's fixture. The withdraw and recharge tests start from
		// the same value.
		assertEquals("980.00", text(account, R.id.txtView_left));
		assertEquals(View.VISIBLE, account.findViewById(R.id.bottom).getVisibility());
		// a load-more that fails (offline) stops its indicator
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// The list's full adapter, unlike rows(), includes the footer, so its last position is the
		// load-more footer.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		// With no active network the load fails, and the footer's loading indicator must still be
		// hidden so it does not spin forever.
		waitFor(() -> footer.findViewById(R.id.data_list_load_more_root).getVisibility() != View.VISIBLE);
		shadowOf(cm).setActiveNetworkInfo(online);
		account.onLoadMore();
		// Only two records remain past the first page of ten, so the page comes back short and the
		// screen says there is no more data.
		waitFor(() -> rows(list).getCount() == 12);
		assertEquals("没有更多数据了", toast());
		assertEquals("消费 -20.00", record(list, 10));
		assertEquals("充值 +1000.00", record(list, 11));
		// Emptying type and time on record 0 and binding it into the view built for record 11
		// checks that every field is rewritten. Type, amount and time all come out empty, leaving
		// only the joining space.
		Object blank = rows(list).getItem(0); // a reused row shows none of its last record
		ReflectionHelpers.setField(blank, "type", "");
		ReflectionHelpers.setField(blank, "time", "");
		View reused = rows(list).getView(0, rows(list).getView(11, null, list), list);
		assertEquals(" ", text(reused, R.id.item_trans_type) + " " + text(reused, R.id.item_trans_amout) + text(reused, R.id.item_trans_time));

		// A user type of "2" must hide the bottom bar with the money buttons that type "1" sees.
		UserPreferences.setValue(app, "USER_TYPE", "2");
		account = open(TransactionDetailsActivity.class, null);
		assertEquals(View.GONE, account.findViewById(R.id.bottom).getVisibility());
	}

	@Test
	public void withdrawTakesTheAmountOffTheBalanceAndRecordsIt() {
		login("13800000000");
		TransactionDetailsActivity account = open(TransactionDetailsActivity.class, null);
		waitFor(() -> "980.00".equals(text(account, R.id.txtView_left)));
		account.findViewById(R.id.btn_right_bottom).performClick();
		// The intent started by the account screen's button carries whatever the withdraw screen
		// needs, such as the balance, so it is passed on as is.
		WithdrawCashActivity withdraw = open(WithdrawCashActivity.class, shadowOf(account).getNextStartedActivity());
		type(withdraw, R.id.edit_amount, "450");
		click(withdraw, R.id.button_submit);
		waitFor(withdraw::isFinishing);
		assertEquals("提现申请已提交", toast());

		TransactionDetailsActivity again = open(TransactionDetailsActivity.class, null);
		ListView list = again.findViewById(R.id.xListView);
		// Two stored records plus the new withdraw make three rows, and the newest is listed
		// first.
		waitFor(() -> rows(list).getCount() == 3);
		// 980.00 − 450 = 530.00: the server takes the amount off the balance, and reopening the
		// screen reads it back.
		assertEquals("530.00", text(again, R.id.txtView_left));
		assertEquals("提现 -450.00", record(list, 0));
	}

	@Test
	public void withdrawNeedsMultiplesOfFiftyAndLeavesFiveHundred() {
		WithdrawCashActivity withdraw = open(WithdrawCashActivity.class, new Intent().putExtra("CASH_KEY", "980.00"));
		// The amount field takes digits only, so typed amounts are whole numbers.
		assertEquals(InputType.TYPE_CLASS_NUMBER, ((TextView) withdraw.findViewById(R.id.edit_amount)).getInputType());
		// 75 is not a multiple of 50, so it is refused before the balance check.
		type(withdraw, R.id.edit_amount, "75");
		click(withdraw, R.id.button_submit);
		assertEquals("提现金额必须为50的整数倍", toast());
		// 500 is a multiple of 50, but 980 − 500 = 480 is below the 500 that must stay, so it is
		// refused.
		type(withdraw, R.id.edit_amount, "500");
		click(withdraw, R.id.button_submit);
		assertEquals("提现后账户余额不足500元，无法提现", toast());
		// An amount this large must also be refused, here with the multiple-of-fifty message, and
		// never sent.
		type(withdraw, R.id.edit_amount, "50000000000");
		click(withdraw, R.id.button_submit);
		assertEquals("提现金额必须为50的整数倍", toast());
	}

	@Test
	public void rechargeByAlipayOrUnionPayAnswersUnpaidAndTheBalanceStays() throws Exception {
		login("13800000000");
		SelectRechargeTypeActivity recharge = open(SelectRechargeTypeActivity.class, null);
		type(recharge, R.id.amount_edit, "100");
		recharge.findViewById(R.id.zfb_icon).performClick();
		submit(recharge);
		// The Alipay path reports failure in this environment, and the screen must stay open for
		// another try.
		waitFor(() -> "支付失败".equals(toast()));
		assertFalse(recharge.isFinishing());

		recharge.findViewById(R.id.yl_icon).performClick();
		submit(recharge);
		waitFor(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult pay = shadowOf(recharge).getNextStartedActivityForResult();
		// The UnionPay screen is run by hand from the captured intent, and its result code and
		// data are fed back into the recharge screen's result handler. That handler shows the
		// cancelled-payment message in an alert dialog.
		PayActivity unionPay = open(PayActivity.class, pay.intent);
		shadowOf(recharge).receiveResult(pay.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
		assertEquals("用户取消了支付", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		JsonArray payments = server.store.data.getAsJsonArray("payments");
		// Each attempt creates one payment in the store, and none is marked paid, so the balance
		// must not change.
		assertEquals(2, payments.size());
		for (JsonElement payment : payments)
			assertFalse(payment.getAsJsonObject().get("paid").getAsBoolean());
		assertEquals("980.00", driver().get("c_amount").getAsString());
	}

	@Test
	public void rechargeNeedsAMethodAndAnAmount() throws Exception {
		// Validation checks the payment method before the amount: with a valid amount and no
		// method chosen, the method message wins.
		SelectRechargeTypeActivity recharge = open(SelectRechargeTypeActivity.class, null);
		type(recharge, R.id.amount_edit, "100");
		submit(recharge);
		assertEquals("请选择支付方式", toast());
		recharge.findViewById(R.id.zfb_icon).performClick();
		type(recharge, R.id.amount_edit, "abc");
		submit(recharge);
		assertEquals("请输入正确的金额", toast());
	}

	@Test
	public void paymentBreakdownShowsItsExtras() {
		// Every extra is a ready-formatted string; the screen only adds the currency sign and the
		// dispatch price's minus and plus forms.
		PaymentDetaiActivity detail = open(PaymentDetaiActivity.class, new Intent().putExtra("total_money", "50.00")
				.putExtra("real_money", "45.00").putExtra("support_value_add", "2.00").putExtra("pay_mode", "现金")
				.putExtra("dispatch_price", "5.00"));
		assertEquals("￥ 45.00|￥ 50.00|￥ 2.00|现金|- ￥ 5.00|+ ￥ 5.00", text(detail, R.id.total_money) + "|"
				+ text(detail, R.id.real_money) + "|" + text(detail, R.id.support_value) + "|" + text(detail, R.id.pay_mode)
				+ "|" + text(detail, R.id.dispatch_minus) + "|" + text(detail, R.id.dispatch_plus));
	}

	@Test
	public void shopShowsPointsGoodsInTilesOfThreeAndBannerAndOpensTheirScreens() {
		login("13800000000");
		ShoppingNewActivity shop = open(ShoppingNewActivity.class, null);
		LinearLayout goods = shop.findViewById(R.id.ll_goodslist_main);
		ScreenAdGallery banner = shop.findViewById(R.id.gv_bottom_adv);
		ViewGroup dots = shop.findViewById(R.id.LinearLayout_ll);
		// The three goods fill one block of tiles, and the banner makes one dot per ad, so two
		// dots mean two ads loaded.
		waitFor(() -> goods.getChildCount() == 1 && dots.getChildCount() == 2); // two banners
		assertEquals("100", text(shop, R.id.tv_per_class));
		View tiles = goods.getChildAt(0);
		View one = tiles.findViewById(R.id.ll_item_1), three = tiles.findViewById(R.id.ll_item_3);
		// Tile 1 sits above tile 3 in one column, and tile 2 beside them spans from the top of 1
		// to the bottom of 3.
		assertEquals(one.getLeft(), three.getLeft()); // 1 over 3, 2 beside them as tall as both
		assertEquals(tiles.findViewById(R.id.ll_item_2).getHeight(), three.getBottom() - one.getTop());
		View exchange = (View) tiles.findViewById(R.id.btn_exchange_goods_1).getParent();
		// The exchange button's container must end within tile 1's padding, so it is not clipped.
		assertTrue(exchange.getBottom() <= one.getHeight() - one.getPaddingBottom());
		assertEquals("保温杯 车载手机支架 50元加油卡", text(tiles, R.id.tv_goods_name_1) + " "
				+ text(tiles, R.id.tv_goods_name_2) + " " + text(tiles, R.id.tv_goods_name_3));
		// Tapping a tile opens the points-exchange screen with the product's id as a string.
		// Tapping a tile's exchange button instead opens the exchange form with the whole good as
		// a serializable extra.
		tiles.findViewById(R.id.ll_item_2).performClick();
		Intent next = shadowOf(shop).getNextStartedActivity();
		assertEquals(ScoreExchangeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("s_pro_id"));
		tiles.findViewById(R.id.btn_exchange_goods_3).performClick();
		next = shadowOf(shop).getNextStartedActivity();
		assertEquals(ExchangeGoodActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3", ((Response_GrabShopListBycClass_Good) next.getSerializableExtra("good")).getPro_id());
		shop.findViewById(R.id.tv_myshopping).performClick();
		assertEquals(HisGoodsListActivity.class.getName(), opened(shop));
		shop.findViewById(R.id.img_rules_ly).performClick();
		assertEquals("规则", shadowOf(shop).getNextStartedActivity().getStringExtra("title"));
		banner.onItemClick(banner, null, 0, 0);
		assertEquals("http://127.0.0.1:8086/page/ads/2", shadowOf(shop).getNextStartedActivity().getStringExtra("url"));
		// Position 1 gives a different url from position 0, which shows the click uses the tapped
		// position and not the gallery's selected item.
		banner.onItemClick(banner, null, 1, 0); // the one tapped, not the one selected
		assertEquals("http://127.0.0.1:8086/page/ads/5", shadowOf(shop).getNextStartedActivity().getStringExtra("url"));

		// restarted with fewer ads, the banner moves its dots from the first one whichever was lit
		List<AdvBean> ads = new Gson().fromJson("[{},{},{}]", new TypeToken<List<AdvBean>>() {}.getType());
		banner.start(shop, ads, null, 0, (LinearLayout) dots, R.drawable.dot_focused_2x, R.drawable.dot_blur_2x);
		// Lighting the third dot and then restarting with two ads would leave an index past the
		// end. The new start must count dots from the first, so selecting position 1 works and
		// leaves exactly two dots.
		banner.onItemSelected(banner, null, 2, 2);
		banner.start(shop, ads.subList(0, 2), null, 0, (LinearLayout) dots, R.drawable.dot_focused_2x, R.drawable.dot_blur_2x);
		banner.onItemSelected(banner, null, 1, 1);
		assertEquals(2, dots.getChildCount());
	}

	@Test
	public void exchangeGoodTakesPointsAndStockAndStoresTheNewPoints() {
		login("13800000000");
		Response_GrabShopListBycClass_Good good = new Response_GrabShopListBycClass_Good();
		good.setPro_id("2");
		good.setScore("100");
		// The good costs 100 points. The form must be filled in and the confirm dialog's OK
		// pressed before any request is sent.
		ExchangeGoodActivity exchange = open(ExchangeGoodActivity.class, new Intent().putExtra("good", good));
		type(exchange, R.id.activity_exchange_good_address_layout_address_edit_text, "北京市东城区东长安街1号");
		type(exchange, R.id.activity_exchange_good_address_layout_phone_edit_text, "13800000000");
		type(exchange, R.id.activity_exchange_good_address_layout_name_edit_text, "张师傅");
		click(exchange, R.id.activity_exchange_good_confirm_submit_button);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		waitFor(exchange::isFinishing);
		// After the exchange the new points balance from the server is stored locally, here 0.
		assertEquals("0", UserPreferences.getValue(app, "C_SCORE"));
		// The store's second good (pro_id "2") loses one unit of stock for a quantity of one.
		assertEquals("4", server.store.data.getAsJsonArray("goods").get(1).getAsJsonObject().get("stock").getAsString());
	}

	@Test
	public void exchangeChecksAddressPhoneNameQuantityAndPoints() {
		// 150 points is enough for one good at 100 but not for nine.
		UserPreferences.setValue(app, "C_SCORE", "150");
		Response_GrabShopListBycClass_Good good = new Response_GrabShopListBycClass_Good();
		good.setScore("100");
		ExchangeGoodActivity exchange = open(ExchangeGoodActivity.class, new Intent().putExtra("good", good));
		int submit = R.id.activity_exchange_good_confirm_submit_button;
		// The checks run in order: address, then phone, then name. Each submit shows only the
		// first failing check's message, and the seven-digit phone fails the phone check.
		click(exchange, submit);
		assertEquals("请输入收货地址", toast());
		type(exchange, R.id.activity_exchange_good_address_layout_address_edit_text, "北京市东城区东长安街1号");
		type(exchange, R.id.activity_exchange_good_address_layout_phone_edit_text, "1380000");
		click(exchange, submit);
		assertEquals("请输入正确的联系电话", toast());
		type(exchange, R.id.activity_exchange_good_address_layout_phone_edit_text, "13800000000");
		click(exchange, submit);
		assertEquals("请输入联系人姓名", toast());
		// The quantity does not go below 1, and nine clicks from 1 stop at 9, so 9 is the cap.
		click(exchange, R.id.activity_exchange_good_quantity_subtract_text_view);
		assertEquals("1", text(exchange, R.id.activity_exchange_good_quantity_number_text_view));
		for (int i = 0; i < 9; i++)
			click(exchange, R.id.activity_exchange_good_quantity_plus_text_view);
		assertEquals("9", text(exchange, R.id.activity_exchange_good_quantity_number_text_view));
		type(exchange, R.id.activity_exchange_good_address_layout_name_edit_text, "张师傅");
		click(exchange, submit);
		// 9 × 100 = 900 points against 150 gives the not-enough-points message after confirming.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertEquals("积分不足，无法兑换", toast());
	}

	@Test
	public void scoreExchangeSendsReceiverAndAddressFromTheirOwnFields() {
		login("13800000000");
		Intent intent = new Intent().putExtra("s_pro_id", "2").putExtra("s_pro_name", "车载手机支架").putExtra("s_score", "100");
		ScoreExchangeActivity exchange = open(ScoreExchangeActivity.class, intent);
		type(exchange, R.id.score_product_receier_name, "李四");
		type(exchange, R.id.score_product_phone, "13900000000");
		click(exchange, R.id.score_bt_exchange);
		// With name and phone filled but no address, the address check stops the submit.
		assertEquals("请输入收货地址", toast());
		type(exchange, R.id.score_product_address, "北京市朝阳区建国路1号");
		click(exchange, R.id.score_bt_exchange);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		waitFor(exchange::isFinishing);
		JsonArray exchanges = server.store.data.getAsJsonArray("exchanges");
		JsonObject sent = exchanges.get(exchanges.size() - 1).getAsJsonObject();
		// The last stored exchange must hold the receiver and the address each from its own field,
		// not swapped.
		assertEquals("李四 北京市朝阳区建国路1号", sent.get("receiver").getAsString() + " " + sent.get("address").getAsString());
		assertEquals("0", UserPreferences.getValue(app, "C_SCORE"));

		exchange = open(ScoreExchangeActivity.class, intent);
		// With the points now at 0 and the product costing 100, the button is disabled and its
		// text shows the 100 points still needed.
		assertFalse(exchange.findViewById(R.id.score_bt_exchange).isEnabled());
		assertEquals("您还需100积分获取此商品", text(exchange, R.id.score_bt_exchange));
	}

	@Test
	public void exchangeHistoryPages() {
		login("13800000000");
		JsonArray exchanges = server.store.data.getAsJsonArray("exchanges");
		// With the 44 copies, the first driver has 45 exchanges. Pages of 20 give 20, 40 and then
		// 45 rows.
		for (int i = 0; i < 44; i++)
			exchanges.add(exchanges.get(0).deepCopy());
		HisGoodsListActivity history = open(HisGoodsListActivity.class, null);
		ListView list = history.findViewById(R.id.order_list);
		waitFor(() -> rows(list).getCount() == 20);
		View row = rows(list).getView(0, null, list);
		assertEquals("保温杯 兑换数量  ：1", text(row, R.id.product_name) + " " + text(row, R.id.exchange_num));
		history.onLoadMore();
		waitFor(() -> rows(list).getCount() == 40);
		history.onLoadMore();
		waitFor(() -> rows(list).getCount() == 45);

		// A driver with no exchanges sees the empty view until a refresh brings one.
		login("13800000001");
		HisGoodsListActivity none = open(HisGoodsListActivity.class, null);
		waitFor(() -> none.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
		// The second driver's id is 1002, so moving the first stored exchange to that user gives
		// them one record after a refresh.
		exchanges.get(0).getAsJsonObject().addProperty("user_id", "1002");
		none.onRefresh();
		// The refresh must swap the empty view for the list, not show both.
		waitFor(() -> none.findViewById(R.id.order_list).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, none.findViewById(R.id.empty_layout).getVisibility());
	}

	@Test
	public void webPageShowsTitleAndUrlAndAppliesForARecruit() {
		login("13800000000");
		String url = "http://127.0.0.1:8086/page/recruits/1";
		Intent intent = new Intent().putExtra("title", "招募").putExtra("url", url);
		BaseWebViewActivity page = open(BaseWebViewActivity.class, intent);
		// Without an "id" extra the page has nothing to apply for, so the apply button is hidden.
		assertEquals(View.GONE, page.findViewById(R.id.base_webview_apply_btn).getVisibility());
		page = open(BaseWebViewActivity.class, intent.putExtra("id", "1"));
		assertEquals("招募", text(page, R.id.installed_label));
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.drivers_message_webview)).getLastLoadedUrl());
		page.findViewById(R.id.base_webview_apply_btn).performClick();
		waitFor(() -> "已报名！待审核".equals(toast()));
		// A second application to the same recruit is refused by the server, and the screen shows
		// the already-applied message.
		page.findViewById(R.id.base_webview_apply_btn).performClick();
		waitFor(() -> "您已报名".equals(toast()));
	}
}
