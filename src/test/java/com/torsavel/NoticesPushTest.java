/*
 * Robolectric tests that drive the notice, push, recommend and WeChat-entry screens against the
 * server whose store the tests read and change. Each test builds an activity and uses waitFor
 * until the asynchronous replies fill its views. It then clicks through and checks the started
 * intents, the latest toast and the server's stored data. The push test sends feedback broadcasts
 * into the app and reads back every broadcast the application has sent so far.
 */
package com.torsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.melvibex.bean.UserRecommendBean;
import com.melvibex.parms_modo_response.Response_8062;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.torsavel.activity.BaseWebViewActivity;
import com.torsavel.activity.InviteFriendsActivity;
import com.torsavel.activity.LoadingActivity;
import com.torsavel.activity.NoticeActivity;
import com.torsavel.activity.NoticeNewActivity;
import com.torsavel.activity.NotificationCenterActivity;
import com.torsavel.activity.RecommendActivity;
import com.torsavel.activity.RecommendDriverActivity;
import com.torsavel.api.NetResponse;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ScreenAdGallery;
import com.torsavel.view.XListViewListener;
import com.torsavel.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class NoticesPushTest extends AppTest {

	/** Rows of the list (without its header and footer). */
	private static int rows(ListView list) {
		// Takes off the header and footer the adapter counts, so a page of 10 messages gives an
		// adapter count of 12, with the footer at position 11.
		return list.getAdapter().getCount() - 2;
	}

	/** The pager's fragment at the position, by the tag FragmentPagerAdapter gives it. */
	private static android.support.v4.app.Fragment page(FragmentActivity activity, int pager, int position) {
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
		// finds page 0 or 1 through the fragment manager alone.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position);
	}

	@Test
	public void notificationCentrePagesOrderMessagesByTenAndListsSystemOnes() {
		login("13800000000");
		FragmentActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
		android.support.v4.app.Fragment orders = page(centre, R.id.viewpager, 0);
		ListView orderList = (ListView) orders.getView().findViewById(R.id.geneList);
		ListView systemList = (ListView) page(centre, R.id.viewpager, 1).getView()
				.findViewById(R.id.geneList);
		// Both pages load at setup: the system page must reach two rows, and the order page must
		// show its empty view before any order message exists.
		waitFor(() -> rows(systemList) == 2 && orders.getView().findViewById(R.id.empty_list_view).isShown());
		// The tab strip's first child holds the tab views, so child 1 is the second tab; it must
		// carry the system-messages title and switch the pager to page 1.
		TextView systemTab = (TextView) ((ViewGroup) ((ViewGroup) centre.findViewById(R.id.tabstrip)).getChildAt(0)).getChildAt(1);
		assertEquals("通知信息", systemTab.getText().toString());
		systemTab.performClick();
		assertEquals(1, ((ViewPager) centre.findViewById(R.id.viewpager)).getCurrentItem());

		// Twelve order messages go straight into the server store; the refresh below reloads the
		// first page with 10 of them and leaves 2 for load-more.
		for (int i = 0; i < 12; i++)
			server.store.data.getAsJsonArray("messages").add(JsonParser.parseString("{msg_id:'m" + i
					+ "',msg_type:'1',user_id:'1001',msg_content:'订单" + i + "',submit_time:'',read_by:[]}"));
		((XListViewListener) orders).onRefresh();
		waitFor(() -> rows(orderList) == 10);
		assertEquals(View.VISIBLE, orderList.getVisibility());
		// Position 11 is the footer, because rows 1 to 10 follow the header at 0.
		View footer = orderList.getAdapter().getView(11, null, orderList);
		// a load-more that fails (offline) stops its indicator
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// Clearing the active network makes the load-more fail as offline; the earlier info is
		// kept so it can be restored before the second try.
		shadowOf(cm).setActiveNetworkInfo(null);
		footer.performClick();
		// A failed load must still hide the footer's loading root.
		waitFor(() -> footer.findViewById(R.id.data_list_load_more_root).getVisibility() != View.VISIBLE);
		shadowOf(cm).setActiveNetworkInfo(online);
		// Back online, the same footer loads the last 2 messages, 12 rows in all, and the toast
		// says that nothing more is left.
		footer.performClick();
		waitFor(() -> rows(orderList) == 12);
		assertEquals("没有更多消息了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noticesShowTheBannerTheNoticesAndRecruitsWhosePageAppliesBy5() {
		login("13800000000");
		// The screen holds a banner gallery with a row of dots, and a pager whose page 0 lists
		// notices and page 1 lists recruit posts.
		FragmentActivity notices = Robolectric.buildActivity(NoticeNewActivity.class).setup().get();
		ScreenAdGallery banner = (ScreenAdGallery) notices.findViewById(R.id.anl_ad_gallery);
		ListView noticeList = (ListView) page(notices, R.id.notice_viewpager, 0).getView().findViewById(R.id.geneList);
		ListView recruitList = (ListView) page(notices, R.id.notice_viewpager, 1).getView()
				.findViewById(R.id.recruitList);
		ViewGroup dots = (ViewGroup) notices.findViewById(R.id.ann_ll_points);
		// Two banners give two dots; the notice list needs two rows and the recruit list one
		// before anything is clicked.
		waitFor(() -> dots.getChildCount() == 2 && rows(noticeList) == 2 && rows(recruitList) == 1);
		assertTrue(dots.getHeight() < banner.getHeight()); // two banners: their dots stay a row on the banner

		// Clicking the selected banner item starts a web page whose title and url extras come from
		// that ad.
		banner.performItemClick(null, banner.getSelectedItemPosition(), 0);
		Intent ad = shadowOf(notices).getNextStartedActivity();
		assertEquals("活动", ad.getStringExtra("title"));
		assertEquals("http://127.0.0.1:8086/page/ads/1", ad.getStringExtra("url"));
		// Position 2 counts the header at 0, so this is the second notice, and its page url ends
		// in 2.
		noticeList.performItemClick(null, 2, 0);
		Intent notice = shadowOf(notices).getNextStartedActivity();
		assertEquals("公告", notice.getStringExtra("title"));
		assertEquals("http://127.0.0.1:8086/page/notices/2", notice.getStringExtra("url"));
		// Position 1 is the only recruit post; its intent builds the BaseWebViewActivity below, so
		// the apply button acts on that post.
		recruitList.performItemClick(null, 1, 0);
		Intent recruit = shadowOf(notices).getNextStartedActivity();
		assertEquals(BaseWebViewActivity.class.getName(), recruit.getComponent().getClassName());

		BaseWebViewActivity post = Robolectric.buildActivity(BaseWebViewActivity.class, recruit).setup().get();
		post.findViewById(R.id.base_webview_apply_btn).performClick();
		// Applying shows the awaiting-review toast, and the server adds the logged-in driver,
		// 1001, to the first recruit's driverIds.
		waitFor(() -> "已报名！待审核".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("[1001]", server.store.data.getAsJsonArray("recruits").get(0).getAsJsonObject().get("driverIds").toString());
	}

	@Test
	public void noticeActivityShowsEachOrderCountInTheViewOfItsName() {
		login("13800000000");
		NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		TextView sum = (TextView) notices.findViewById(R.id.anl_tv_sum_order_count);
		ListView list = (ListView) notices.findViewById(R.id.anl_notice_listview);
		ScreenAdGallery banner = (ScreenAdGallery) notices.findViewById(R.id.anl_ad_gallery);
		ViewGroup dots = (ViewGroup) notices.findViewById(R.id.anl_LinearLayout_points);
		// The total of 12, the two list rows and the two dots all arrive by request, so they are
		// awaited together.
		waitFor(() -> "12".equals(sum.getText().toString()) && list.getCount() == 2 && dots.getChildCount() == 2);
		assertTrue(dots.getHeight() < banner.getHeight());
		// Today 0 and missed 1 differ from the total of 12, which shows each count is written into
		// the view of its own name.
		assertEquals("0", ((TextView) notices.findViewById(R.id.anl_tv_today_order_count)).getText().toString());
		assertEquals("1", ((TextView) notices.findViewById(R.id.anl_tv_miss_order_count)).getText().toString());
	}

	private void push(int type, String customContent) {
		// setPackage keeps the feedback broadcast inside the app, and idling the main looper runs
		// the receiver before the caller checks anything.
		app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName())
				.putExtra("type", type).putExtra("token", "xg-1").putExtra("custom_content", customContent));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<String> sent() {
		// Lists every broadcast sent through the application so far, each as its action plus
		// ":content" when it carries a content extra, so a type 14 push shows as
		// "broadcast:<text>".
		List<String> actions = new ArrayList<String>();
		for (Intent i : shadowOf(app).getBroadcastIntents())
			actions.add(i.getAction() + (i.hasExtra("content") ? ":" + i.getStringExtra("content") : ""));
		return actions;
	}

	@Test
	public void pushTokenIsStoredAndNotificationsOfType3And14AreBroadcastOnlyWhileLoggedIn() {
		// A register feedback saves its token in UserPreferences and broadcasts the action
		// "token".
		push(XGPushBaseReceiver.TYPE_REGISTER, null);
		assertEquals("xg-1", UserPreferences.getToken(app));
		assertTrue(sent().contains("token"));
		// With no DRIVER_ID saved, a type 3 push must send no UPDATE broadcast; sent() covers all
		// broadcasts so far, so the later true check proves the UPDATE came after DRIVER_ID was
		// set.
		push(XGPushBaseReceiver.TYPE_SHOWED, "{\"type\":\"3\"}");
		assertFalse(sent().contains("com.torsavel.activity.UPDATE"));

		UserPreferences.setValue(app, "DRIVER_ID", "1001");
		push(XGPushBaseReceiver.TYPE_SHOWED, "{\"type\":\"3\"}");
		// Type 14 passes its content field on as the content extra of a "broadcast" action.
		push(XGPushBaseReceiver.TYPE_SHOWED, "{\"type\":\"14\",\"content\":\"今晚有雨\"}");
		assertTrue(sent().contains("com.torsavel.activity.UPDATE"));
		assertTrue(sent().contains("broadcast:今晚有雨"));
	}

	@Test
	public void recommendLeadsToInvitingFriendsByQrCodeShareAndSmsAndToRecommendingADriver() {
		login("13800000000");
		RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		// The two layouts start activities in click order, and each getNextStartedActivity call
		// takes the earliest one not yet read.
		recommend.findViewById(R.id.invite_friends_layout).performClick();
		Intent invite = shadowOf(recommend).getNextStartedActivity();
		recommend.findViewById(R.id.recommend_driver_layout).performClick();
		Intent driver = shadowOf(recommend).getNextStartedActivity();

		InviteFriendsActivity friends = Robolectric.buildActivity(InviteFriendsActivity.class, invite).setup().get();
		ImageView qr = (ImageView) friends.findViewById(R.id.qr_image_view);
		// The QR image view only shows once the recommend reply has arrived, so it is awaited; its
		// bitmap is 200 pixels wide.
		waitFor(() -> qr.getVisibility() == View.VISIBLE);
		assertEquals(200, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
		friends.findViewById(R.id.wechat_share_button).performClick();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		friends.findViewById(R.id.sms_share_button).performClick();
		// The SMS body carries the download link with the logged-in driver's id, 1001, as its
		// recommend parameter.
		assertEquals("邀请好友成为司机\n注册即可接单，推荐成功双方均获积分奖励\nhttp://127.0.0.1:8086/download/app.apk?recommend=1001",
				shadowOf(friends).getNextStartedActivity().getStringExtra("sms_body"));
		// an answer without a recommend address leaves the code as it was
		Response_8062 empty = new Response_8062();
		empty.setUserRecommendBean(new UserRecommendBean());
		// Calling endNetWork directly with an 8062 reply whose bean is empty needs no server round
		// trip.
		friends.endNetWork(new NetResponse(8062, null, empty));
		assertEquals(View.VISIBLE, qr.getVisibility());

		RecommendDriverActivity recommendDriver = Robolectric.buildActivity(RecommendDriverActivity.class, driver).setup().get();
		EditText phone = (EditText) recommendDriver.findViewById(R.id.phone_number);
		View submit = recommendDriver.findViewById(R.id.recommend_submit);
		// Digits are typed one at a time so the text watcher formats after each one; ten digits
		// leave submit disabled.
		for (char c : "1390000123".toCharArray())
			phone.append(String.valueOf(c));
		assertFalse(submit.isEnabled());
		// The eleventh digit completes the number, which is grouped 3-4-4 with spaces, and submit
		// is enabled.
		phone.append("4");
		assertEquals("139 0000 1234", phone.getText().toString());
		assertTrue(submit.isEnabled());
	}

	@Test
	public void weChatEntryOpensTheAppOrShowsTheExtensionText() {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		// Without extras the entry screen starts LoadingActivity; with an ext_info extra it shows
		// that text as a toast.
		assertEquals(LoadingActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("ext_info", "订单20001")).setup();
		assertEquals("订单20001", ShadowToast.getTextOfLatestToast());
	}
}
