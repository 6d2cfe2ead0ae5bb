/*
 * Tests the driver's own screens: profile centre, grade, points history, settings and update,
 * password change, feedback, and certification with bank card. Most log a seed driver in through
 * AppTest.login, drive the activity, then check both the screen and the server's JSON store.
 * driver(id) finds a driver by subtracting 1001 from its id, so the seed drivers are taken to be
 * numbered consecutively from 1001. Edits made straight to server.store.data are seen by the app's
 * next request.
 */
package com.torsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsavel.activity.*;
import com.torsavel.util.UserPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;

public class CentreTest extends AppTest {

	/**
	 * Id 1001 is index 0 and 1002 is index 1 of the drivers array.
	 */
	private JsonObject driver(String id) {
		return server.store.data.getAsJsonArray("drivers").get(Integer.parseInt(id) - 1001).getAsJsonObject();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String started(Activity a) {
		// Throws NullPointerException when nothing was started, so it is used only where a start
		// is expected.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static void clickInDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	private static void waitForToast(String text) {
		// Matches on the latest toast only; a toast with the same text shown earlier would end the
		// wait at once.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void centreShowsProfileAndUploadsTheCroppedAvatar() throws Exception {
		// This phone belongs to driver 1002, whose record the avatar check reads.
		login("13800000001");
		MyCenterActivity c = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		// ROLE appears in the preferences only once the profile request has answered.
		waitFor(() -> "2".equals(UserPreferences.getValue(app, "ROLE"))); // 8040 answered
		// The four labels are joined with spaces to compare them in one assertion.
		assertEquals("京B23456 13800000001 ￥0.00 未认证", text(c, R.id.item_car_no_text) + " " + text(c, R.id.item_order_count_text)
				+ " " + text(c, R.id.item_amount_text) + " " + text(c, R.id.item_att_status_text));
		c.findViewById(R.id.item_att_status_text).performClick();
		assertEquals(AttActivity.class.getName(), started(c));
		c.findViewById(R.id.mycenter_grade_rl).performClick();
		// The grade screen is handed the order count as the string "0".
		assertEquals("0", shadowOf(c).getNextStartedActivity().getStringExtra("t_number"));
		c.findViewById(R.id.mycenter_integral_rl).performClick();
		assertEquals(MyIntegralActivity.class.getName(), started(c));
		c.findViewById(R.id.mycenter_transaction_rl).performClick();
		assertEquals(TransactionDetailsActivity.class.getName(), started(c));

		c.findViewById(R.id.head_image).performClick();
		// Picking from the gallery starts a picker; its content Uri result then leads to a crop
		// intent.
		clickInDialog(R.id.btn_pick_photo);
		Intent pick = shadowOf(c).getNextStartedActivity();
		shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = shadowOf(c).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap face = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		// The crop result carries the bitmap in its "data" extra, which starts the upload.
		shadowOf(c).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", face));
		// FACE_PIC becomes the server's URL once the upload has answered.
		waitFor(() -> UserPreferences.getValue(app, "FACE_PIC").startsWith("http"));
		String url = UserPreferences.getValue(app, "FACE_PIC");
		assertEquals(url, driver("1002").get("face_pic").getAsString());
		// The URL must be served by the backend with some content.
		assertTrue(new URL(url).openStream().readAllBytes().length > 0);
		// The very bitmap returned by the crop is the one drawn.
		assertEquals(face, ((BitmapDrawable) ((ImageView) c.findViewById(R.id.head_image)).getDrawable()).getBitmap());
	}

	@Test
	public void gradeLevelAndRemainingFollowOrderCount() {
		// Each case is "count level remaining": 99 leaves 1, so the first step is at 100; 100
		// leaves 500 and 599 leaves 1, so the next is at 600; 600 leaves 1400, so the last is at
		// 2000, where the bar is hidden instead.
		String[] cases = {"99 初级 1", "100 中级 500", "599 中级 1", "600 高级 1400", "2000 专家 0"};
		for (String c : cases) {
			String[] p = c.split(" ");
			MyGradeActivity g = Robolectric.buildActivity(MyGradeActivity.class,
					new Intent().putExtra("t_number", p[0])).setup().get();
			assertEquals(p[1], text(g, R.id.item_att_status_text));
			if (!p[0].equals("2000"))
				assertEquals(p[2], text(g, R.id.remaining_text));
			else
				assertEquals(View.GONE, g.findViewById(R.id.level_bar).getVisibility());
		}
	}

	@Test
	public void pointsHistoryPagesByTenToTheEnd() {
		login("13800000000");
		// Eleven extra entries for driver 1001 on top of the seed's two make thirteen in all.
		for (int i = 0; i < 11; i++) {
			JsonObject s = new JsonObject();
			s.addProperty("user_id", "1001");
			s.addProperty("type", "1");
			s.addProperty("score_num", "5");
			s.addProperty("desc", "完成订单");
			s.addProperty("time", "2024-02-01 10:00:00");
			server.store.data.getAsJsonArray("scores").add(s);
		}
		MyIntegralActivity a = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.aml_lv_records);
		// The adapter reports two more rows than entries, so 10 here is a first page of ten.
		waitFor(() -> list.getAdapter().getCount() - 2 == 10);
		// The second page brings the remaining three (10 + 3 = 13), and the no-more toast follows
		// since fewer than ten came.
		a.onLoadMore();
		waitFor(() -> list.getAdapter().getCount() - 2 == 13);
		assertEquals(a.getString(R.string.nomore), ShadowToast.getTextOfLatestToast());
		// the seed's two entries, last: spent points with a minus, earned with a plus
		assertEquals("-200", text(list.getAdapter().getView(12, null, list), R.id.order_score));
		assertEquals("+300", text(list.getAdapter().getView(13, null, list), R.id.order_score));
		// Refreshing starts again from a first page of ten.
		a.onRefresh();
		waitFor(() -> list.getAdapter().getCount() - 2 == 10);

		a.findViewById(R.id.amintegral_btn_exchange).performClick();
		assertEquals(ShoppingNewActivity.class.getName(), started(a));
		a.findViewById(R.id.acv_tv_more_text).performClick();
		// The "more" link opens a page given by an http "url" extra.
		assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").startsWith("http"));
	}

	/**
	 * Overload for a list row rather than an activity.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void pointsHistoryWithoutEntriesShowsTheEmptyView() {
		login("13800000001");
		MyIntegralActivity a = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
		// A driver with no entries gets the empty view and the list is hidden.
		waitFor(() -> a.findViewById(R.id.mystudentdetail_rl_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.aml_lv_records).getVisibility());
	}

	@Test
	public void settingsOpenPagesCheckVersionAndLogOut() throws Exception {
		login("13800000000");
		MySetActivity s = Robolectric.buildActivity(MySetActivity.class).setup().get();
		// Entries and pages are paired by index; about and help both open the web view.
		int[] entries = {R.id.as_rl_run, R.id.as_rl_feedback, R.id.as_rl_about, R.id.as_rl_help};
		Class<?>[] pages = {ChangeCodeActivity.class, FeedbackActivity.class, BaseWebViewActivity.class, BaseWebViewActivity.class};
		for (int i = 0; i < entries.length; i++) {
			s.findViewById(entries[i]).performClick();
			assertEquals(pages[i].getName(), started(s));
		}
		s.findViewById(R.id.as_rl_version_update).performClick();
		waitForToast("已是最新版本");

		// Raising version_code to 2 with state "1" makes the next check offer an update that
		// cannot be skipped.
		server.store.data.getAsJsonObject("version").addProperty("version_code", 2);
		server.store.data.getAsJsonObject("version").addProperty("state", "1");
		s.findViewById(R.id.as_rl_version_update).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog update = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) update.findViewById(R.id.message)).getText().toString().contains("优化抢单体验"));
		clickInDialog(R.id.btn_ok);
		// The install intent is started from the application context once the download ends,
		// viewing a non-empty file.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertTrue(new File(install.getData().getPath()).length() > 0);
		clickInDialog(R.id.confirm_cancel); // forced update: no way on without it
		// The started screen gets an "exit" extra of true.
		assertTrue(shadowOf(s).getNextStartedActivity().getBooleanExtra("exit", false));

		s.findViewById(R.id.as_btn_logout).performClick();
		// Confirming logout returns to LoadingActivity and clears the stored driver id.
		clickInDialog(R.id.btn_ok);
		assertEquals(LoadingActivity.class.getName(), started(s));
		assertEquals(null, UserPreferences.getValue(app, "DRIVER_ID"));
	}

	@Test
	public void changePasswordWithTheTextedCode() {
		login("13800000000");
		ChangeCodeActivity a = Robolectric.buildActivity(ChangeCodeActivity.class).setup().get();
		a.findViewById(R.id.send_verify_code_tv).performClick();
		waitForToast("验证码已发送");
		assertTrue(text(a, R.id.send_verify_code_tv).endsWith("秒后重新获取"));
		// Purpose 3 is the code for changing a password.
		String code = server.store.codes.get("13800000000/3"); // the texted code
		EditText codeEdit = (EditText) a.findViewById(R.id.change_password_verify_code);
		EditText password = (EditText) a.findViewById(R.id.change_password_ed);
		// Each step is code, password, expected toast: an empty code is refused first, then an
		// empty and a five-character password, then a wrong code by the server, and the last
		// succeeds.
		String[][] steps = {{"", "", "验证码不能为空"}, {code, "", "新密码不能为空"}, {code, "12345", "密码不能小于6位"},
				{"000000", "654321", "验证码错误"}, {code, "654321", "密码修改成功"}};
		for (String[] step : steps) {
			codeEdit.setText(step[0]);
			password.setText(step[1]);
			a.findViewById(R.id.next).performClick();
			waitForToast(step[2]);
		}
		assertTrue(a.isFinishing());
		// The stored password is compared, ignoring case, with a fixed hex digest.
		assertTrue("c3a5d5e3db1f84500ea96e43e1d80fe1".equalsIgnoreCase(driver("1001").get("password").getAsString()));
	}

	@Test
	public void verifyCodeNeedsAValidRegisteredPhone() {
		// No login here, so no phone is stored.
		ChangeCodeActivity a = Robolectric.buildActivity(ChangeCodeActivity.class).setup().get();
		EditText phone = (EditText) a.findViewById(R.id.check_error_reason_edit);
		assertTrue(phone.isEnabled()); // no stored phone: the driver types one
		phone.setText("1390000");
		a.findViewById(R.id.send_verify_code_tv).performClick();
		// The local format check toasts at once, so no waiting is needed.
		assertEquals("请确认手机号码输入是否正确！", ShadowToast.getTextOfLatestToast());
		phone.setText("13900000000");
		a.findViewById(R.id.send_verify_code_tv).performClick();
		waitForToast("该手机号未注册");
		assertEquals("重新获取验证码", text(a, R.id.send_verify_code_tv));
	}

	@Test
	public void feedbackIsRequiredThenSent() {
		login("13800000000");
		FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		a.findViewById(R.id.title_bar_right_text_view).performClick();
		// An empty opinion is refused by a local check.
		assertEquals("意见不能为空,请重新输入", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.activity_feedback_content_edit_edit_text)).setText("希望多些订单");
		// The hint is hidden as soon as text is entered.
		assertEquals(View.GONE, a.findViewById(R.id.activity_feedback_hint_edit_text).getVisibility());
		a.findViewById(R.id.title_bar_right_text_view).performClick();
		waitForToast("意见已成功提交，谢谢你的支持");
		assertTrue(a.isFinishing());
		// The sent text is the first entry of the server's feedbacks.
		assertEquals("希望多些订单", server.store.data.getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
	}

	@Test
	public void certificationTakesFourPhotosAndTheBankCard() {
		login("13800000001");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the camera needs it
		AttActivity att = Robolectric.buildActivity(AttActivity.class).setup().get();
		// Arrays are paired by index: missing[i] names the photo the next button asks for before
		// views[i] is uploaded, and types[i] is the pic_ suffix the server stores it under.
		int[] views = {R.id.attestation_view, R.id.attestation_driver_view, R.id.attestation_driving_view, R.id.attestation_plate_view};
		String[] missing = {"驾驶证", "身份证", "行驶证", "车辆"}, types = {"8", "6", "7", "9"};
		for (int i = 0; i < 4; i++) {
			att.findViewById(R.id.attestation_next_btn).performClick();
			assertEquals("请上传" + missing[i] + "照片", ShadowToast.getTextOfLatestToast());
			att.findViewById(views[i]).performClick();
			Intent open = shadowOf(att).getNextStartedActivity();
			// The upload screen is built from the intent the certification screen started.
			DriverAttestationActivity up = Robolectric.buildActivity(DriverAttestationActivity.class, open).setup().get();
			// the first from the gallery, the others from the camera
			clickInDialog(i == 0 ? R.id.btn_pick_photo : R.id.btn_take_photo);
			Intent device = shadowOf(up).getNextStartedActivity();
			Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
			// The gallery answers with a file Uri, the camera with a bitmap in the "data" extra.
			shadowOf(up).receiveResult(device, Activity.RESULT_OK, i == 0
					? new Intent().setData(Uri.fromFile(new File("stubs/server/com/torsavel/server/placeholder.png")))
					: new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
			ImageView picture = up.findViewById(R.id.activity_picture_upload_image_view);
			if (i > 0) { // a second shot replaces the first
				// Answers the same camera request again to check that the later shot is the one
				// shown.
				shadowOf(up).receiveResult(device, Activity.RESULT_OK, new Intent().putExtra("data", shot));
				assertEquals(shot, ((BitmapDrawable) picture.getDrawable()).getBitmap());
			}
			up.findViewById(R.id.activity_upload_submit_button).performClick();
			// Waits for the upload to answer, after which the screen finishes.
			waitFor(up::isFinishing);
			// the closing screen draws no recycled picture
			assertTrue(picture.getDrawable() == null || !((BitmapDrawable) picture.getDrawable()).getBitmap().isRecycled());
			assertTrue(driver("1002").get("pic_" + types[i]).getAsString().startsWith("http"));
			// Hands the upload screen's result back, which marks that view as uploaded.
			shadowOf(att).receiveResult(open, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
			assertEquals("已上传", text(att, views[i]));
		}
		att.findViewById(R.id.attestation_next_btn).performClick();
		BankCardMessageActivity bank = Robolectric.buildActivity(BankCardMessageActivity.class,
				shadowOf(att).getNextStartedActivity()).setup().get();
		// The loading dialog closes once the bank list has come.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // bank list (3) loaded
		bank.findViewById(R.id.submit).performClick();
		assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
		bank.findViewById(R.id.add_account_bankname_tev).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(null, 1, 1);
		assertEquals("中国建设银行", text(bank, R.id.add_account_bankname_tev));
		bank.findViewById(R.id.submit).performClick();
		assertEquals("请填写支行信息", ShadowToast.getTextOfLatestToast());
		((EditText) bank.findViewById(R.id.add_account_branch_ed)).setText("朝阳支行");
		bank.findViewById(R.id.submit).performClick();
		assertEquals("请填写银行卡号", ShadowToast.getTextOfLatestToast());
		((EditText) bank.findViewById(R.id.setting_account_edit)).setText("6222020200123456");
		// The card number is grouped in fours as it is typed.
		assertEquals("6222 0202 0012 3456", text(bank, R.id.setting_account_edit));
		bank.findViewById(R.id.submit).performClick();
		waitForToast("信息提交成功");
		assertEquals(MainActivity.class.getName(), started(bank));
		// Submitting moves the driver to state "6", both locally and on the server.
		assertEquals("6", UserPreferences.getValue(app, "STATE"));
		assertEquals("6 6222020200123456", driver("1002").get("state").getAsString() + " "
				+ driver("1002").get("bank_card_no").getAsString());
	}
}
