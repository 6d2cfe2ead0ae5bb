/*
 * Exercises the login, two-step registration and password recovery screens as real activities
 * under Robolectric, against the backend AppTest starts for each test. The helpers build an
 * activity, fill its fields, click, and then poll the main looper until a toast or a started
 * activity shows up, because server answers come back on another thread. Verification codes the
 * server sends are read from server.store.codes under the key "phone/purpose", where purpose 1 is
 * registering and 2 is recovering a password. Tests share state only through UserPreferences and
 * that per-test server.
 */
package com.torsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.torsavel.activity.AttActivity;
import com.torsavel.activity.BaseWebViewActivity;
import com.torsavel.activity.FindPasswordActivity;
import com.torsavel.activity.LoginActivity;
import com.torsavel.activity.MainActivity;
import com.torsavel.activity.RegisterActivity;
import com.torsavel.activity.RegisterFinshActivity;
import com.torsavel.util.UserPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountTest extends AppTest {

	/**
	 * Casts whatever the id finds, so an id that isn't a TextView throws ClassCastException.
	 */
	private static TextView view(Activity a, int id) {
		return (TextView) a.findViewById(id);
	}

	/**
	 * getNextStartedActivity removes the entry from the shadow's queue, so each call consumes one
	 * start; null means nothing was started since the last call.
	 */
	private static String started(Activity a) {
		Intent next = shadowOf(a).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/** Clicks and returns the next toast (a check's message or the server's answer). */
	private static String tap(View v) {
		// The count is taken before the click, so an earlier toast with the same text can't be
		// mistaken for this click's answer; if none appears within waitFor's 10 s the test fails.
		int shown = ShadowToast.shownToastCount();
		v.performClick();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	/** The login screen after its button is clicked with these entries (a second after the last click). */
	private LoginActivity signIn(String phone, String password) throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		view(login, R.id.login_edit_phone).setText(phone);
		view(login, R.id.login_edit_password).setText(password);
		// Sleeps instead of idling the looper, so a full second of wall-clock time passes before
		// the click.
		Thread.sleep(1000);
		int shown = ShadowToast.shownToastCount();
		login.findViewById(R.id.login_button).performClick();
		// Either outcome ends the wait: a toast (a local check or a server refusal) or a started
		// activity (success); peek leaves the start queued for started() to read.
		waitFor(() -> ShadowToast.shownToastCount() > shown || shadowOf(login).peekNextStartedActivity() != null);
		return login;
	}

	/** The register screen after "get code" for the phone. */
	private RegisterActivity register(String phone) {
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		view(r, R.id.register_mobile).setText(phone);
		// tap returns only once a toast has come, either from the local phone check or from the
		// server's answer.
		tap(r.findViewById(R.id.register_getcode));
		return r;
	}

	/** Step two of registering, once its city list has come, with the first city picked. */
	private RegisterFinshActivity stepTwo(String phone) {
		// Builds the intent step one would send, with the code the server stored for purpose 1, so
		// the extras match those asserted in registerStepOneSendsACodeAndPassesItOn.
		Intent it = new Intent(app, RegisterFinshActivity.class).putExtra("mobile_no", phone)
				.putExtra("userpass", "123456").putExtra("code", server.store.codes.get(phone + "/1"));
		// Kept so a dialog opened by the city click can be told apart from any earlier one.
		Dialog before = ShadowDialog.getLatestDialog();
		RegisterFinshActivity f = Robolectric.buildActivity(RegisterFinshActivity.class, it).setup().get();
		// Each poll clicks the city field again; the loop ends only when a click has opened a new
		// dialog, i.e. after the city list has come.
		waitFor(() -> f.findViewById(R.id.finish_city_textview).performClick() && ShadowDialog.getLatestDialog() != before);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		// Picking item 0 must show the seed's first city.
		assertEquals("北京", view(f, R.id.finish_city_textview).getText().toString());
		return f;
	}

	/**
	 * Does not wait: it returns whatever toast is latest right after the click, so it only sees
	 * messages the local checks show at once; a complete form opens a confirmation dialog instead.
	 */
	private static String submit(Activity f, String plate, String vehicle, String name) {
		view(f, R.id.finish_plate).setText(plate);
		view(f, R.id.finish_vehicle_name).setText(vehicle);
		view(f, R.id.finish_name).setText(name);
		f.findViewById(R.id.finish_submit_button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void loginShowsTheLastPhoneSpacedAndOpensMain() throws Exception {
		// A stored phone is put back in the field grouped 3-4-4 when the screen opens.
		UserPreferences.setValue(app, "MOBILE_NO", "13800000000");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("138 0000 0000", view(login, R.id.login_edit_phone).getText().toString());

		// signIn builds a new LoginActivity, so the reference is replaced.
		login = signIn("13800000000", "123456");
		assertEquals(MainActivity.class.getName(), started(login));
		// The seed phone 13800000000 belongs to driver 1001.
		assertEquals("1001", UserPreferences.getValue(app, "DRIVER_ID"));
		assertNotNull(UserPreferences.getSessionId(app));
	}

	@Test
	public void loginRefusesEmptyEntriesAndAWrongPassword() throws Exception {
		// Each signIn opens a fresh screen, so one empty field is checked at a time and the latest
		// toast is that screen's answer.
		signIn("", "123456");
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		signIn("13800000000", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		LoginActivity login = signIn("13800000000", "654321");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// A refused password starts no activity.
		assertNull(started(login));

		// The clear button empties only the password field.
		login.findViewById(R.id.clear_password_button).performClick();
		assertEquals("", view(login, R.id.login_edit_password).getText().toString());
		login.findViewById(R.id.forgot_password_text).performClick();
		assertEquals(FindPasswordActivity.class.getName(), started(login));
	}

	@Test
	public void registerStepOneSendsACodeAndPassesItOn() {
		// A seven-digit number is refused by the local check, so no code is requested.
		RegisterActivity r = register("1390000");
		assertEquals("请确认手机号码是否输入正确", ShadowToast.getTextOfLatestToast());
		r = register("13900000001");
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		TextView getCode = view(r, R.id.register_getcode);
		// After a code is sent the button counts down from 60 in red and the phone field is
		// locked.
		assertEquals("60秒后获取", getCode.getText().toString());
		assertEquals(r.getResources().getColor(R.color.key_red), getCode.getCurrentTextColor());
		assertFalse(r.findViewById(R.id.register_mobile).isEnabled());
		// Advances the looper's virtual clock 61 s, one past the countdown, so the label resets
		// with no real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("获取验证码", getCode.getText().toString());

		String code = server.store.codes.get("13900000001/1");
		view(r, R.id.register_code).setText(code);
		view(r, R.id.register_password).setText("123456");
		// The next activity is read straight after the click with no waiting, so step one passes
		// the code on within the click itself.
		r.findViewById(R.id.register_bt).performClick();
		Intent next = shadowOf(r).getNextStartedActivity();
		assertEquals(RegisterFinshActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13900000001", next.getStringExtra("mobile_no"));
		assertEquals("123456", next.getStringExtra("userpass"));
		assertEquals(code, next.getStringExtra("code"));
		// The protocol link opens the web view screen.
		r.findViewById(R.id.register_protocol_link).performClick();
		assertEquals(BaseWebViewActivity.class.getName(), started(r));
	}

	@Test
	public void registerStepOneRefusesARegisteredPhoneAndIncompleteEntries() {
		// For a phone already registered no countdown starts and the phone field stays editable.
		RegisterActivity r = register("13800000000");
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		assertEquals("获取验证码", view(r, R.id.register_getcode).getText().toString());
		assertTrue(r.findViewById(R.id.register_mobile).isEnabled());

		((CompoundButton) r.findViewById(R.id.register_agree)).setChecked(false);
		assertFalse(r.findViewById(R.id.register_bt).isEnabled());
		// View.performClick runs the listener even on a disabled view, so the local checks below
		// are still reached.
		view(r, R.id.register_password).setText("12345");
		// The password length is checked before the code.
		assertEquals("密码不能少于6位", tap(r.findViewById(R.id.register_bt)));
		view(r, R.id.register_password).setText("123456");
		assertEquals("验证码不能为空！", tap(r.findViewById(R.id.register_bt)));
		// No step-two screen was started by any of these refusals.
		assertNull(started(r));
	}

	@Test
	public void registerStepTwoCreatesTheDriverAndOpensCertification() {
		// Step one must run first so the server holds a purpose-1 code for stepTwo to read.
		register("13900000001");
		RegisterFinshActivity f = stepTwo("13900000001");
		submit(f, "京E56789", "金杯", "孙师傅");
		Dialog confirm = ShadowDialog.getLatestDialog();
		// A successful submit opens a confirmation dialog; its OK button leads to certification,
		// and tap waits for the success toast.
		assertEquals("注册成功", tap(confirm.findViewById(R.id.btn_ok)));
		assertEquals(AttActivity.class.getName(), started(f));
		String id = UserPreferences.getValue(app, "DRIVER_ID");
		// The newly created driver is stored with STATE "3".
		assertEquals("3", UserPreferences.getValue(app, "STATE"));

		// The server keeps the MD5 of the password: logging in with it gives the same driver.
		UserPreferences.clearUserInfo(app);
		// AppTest.login signs in with the MD5 of 123456, the password given in stepTwo's intent.
		login("13900000001");
		assertEquals(id, UserPreferences.getValue(app, "DRIVER_ID"));
	}

	@Test
	public void registerStepTwoNeedsEachEntryAndMayGoStraightToMain() {
		register("13900000001");
		// Only the password extra is given: the local checks run before any extra is needed.
		Intent it = new Intent(app, RegisterFinshActivity.class).putExtra("userpass", "123456");
		RegisterFinshActivity f = Robolectric.buildActivity(RegisterFinshActivity.class, it).setup().get();
		// The checks come in this order: plate, vehicle name, city, and only then the driver's
		// name.
		assertEquals("请输入车牌号", submit(f, "", "", ""));
		assertEquals("请输入车辆名称", submit(f, "京E56789", "", ""));
		// The city is still unpicked here, so its check fires before the name's.
		assertEquals("请选择城市", submit(f, "京E56789", "金杯", ""));
		f = stepTwo("13900000001");
		// stepTwo has picked a city, so the name check is the one left.
		assertEquals("请输入您的姓名", submit(f, "京E56789", "金杯", ""));
		submit(f, "京E56789", "金杯", "孙师傅");
		// Cancel on the confirmation dialog still registers the driver but opens the main screen
		// instead.
		assertEquals("注册成功", tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_cancel)));
		assertEquals(MainActivity.class.getName(), started(f));
	}

	@Test
	public void findPasswordSetsANewOneThatAloneLogsIn() throws Exception {
		FindPasswordActivity p = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
		view(p, R.id.phone_edit).setText("13800000000");
		TextView getCode = view(p, R.id.get_code_text);
		assertEquals("验证码已发送", tap(getCode));
		// This screen's countdown label differs from register's, and its colour is dark rather
		// than red.
		assertEquals("60秒后重新获取", getCode.getText().toString());
		assertEquals(p.getResources().getColor(R.color.dark), getCode.getCurrentTextColor());
		// Purpose 2 is the code for recovering a password.
		view(p, R.id.code_edit).setText(server.store.codes.get("13800000000/2"));
		view(p, R.id.new_password_edit).setText("abcdef");
		assertEquals("密码找回成功，请重新登录", tap(p.findViewById(R.id.submit_button)));
		// Success finishes the screen.
		assertTrue(p.isFinishing());

		// The old password is now refused and only the new one logs in.
		signIn("13800000000", "123456");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), started(signIn("13800000000", "abcdef")));
	}

	@Test
	public void findPasswordChecksThePhoneThePasswordAndTheLastCode() {
		FindPasswordActivity p = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
		View getCode = p.findViewById(R.id.get_code_text), submit = p.findViewById(R.id.submit_button);
		// Seven digits fail the local check; a well-formed but unknown number is refused by the
		// server, after which the label offers to fetch again.
		view(p, R.id.phone_edit).setText("1380000");
		assertEquals("请确认手机号码输入是否正确！", tap(getCode));
		view(p, R.id.phone_edit).setText("13900000009");
		assertEquals("该手机号未注册", tap(getCode));
		assertEquals("重新获取验证码", view(p, R.id.get_code_text).getText().toString());

		view(p, R.id.phone_edit).setText("13800000000");
		// The code field is still empty, yet the password message comes first: password checks
		// precede the code check.
		assertEquals("新密码不能为空", tap(submit));
		view(p, R.id.new_password_edit).setText("abcde");
		assertEquals("密码不能小于6位", tap(submit));

		// Only the last code sent for this purpose counts.
		tap(getCode);
		// Read between the two requests, so first holds the earlier code.
		String first = server.store.codes.get("13800000000/2");
		tap(getCode);
		view(p, R.id.code_edit).setText(first);
		view(p, R.id.new_password_edit).setText("abcdef");
		assertEquals("验证码错误", tap(submit));
		// The refused submit leaves the screen open.
		assertFalse(p.isFinishing());
	}
}
