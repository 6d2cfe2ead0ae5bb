/*
 * Robolectric tests of the app's start path: first launch and the guide, the wait for a push
 * token, the version check with and without an update, the vehicle load at start, an offline login
 * and an ended session. Each test first prepares preferences or the server's stored JSON, then
 * builds activities and moves the main looper on with settle() or idle(). It then checks started
 * intents, view visibility, toasts and stored preferences.
 */
package com.torsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushManager;
import com.torsavel.activity.LoadingActivity;
import com.torsavel.activity.LoginActivity;
import com.torsavel.activity.MainActivity;
import com.torsavel.activity.MyCenterActivity;
import com.torsavel.activity.RegisterActivity;
import com.torsavel.activity.SplashActivity;
import com.torsavel.activity.UnloginActivity;
import com.torsavel.activity.Unlongin;
import com.torsavel.application.App;
import com.torsavel.util.AppUtils;
import com.torsavel.util.UserPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class StartPathTest extends AppTest {

	/**
	 * Pops the next intent the activity started and returns its target class name, or null if none
	 * is left. Each call consumes one intent, so two calls in a row read two different starts.
	 */
	private static String started(android.app.Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/** The logo animations end and the version check (8004) answers. */
	private static void settle() throws InterruptedException {
		// Twenty steps of 500 ms move the looper about 10 s on, and the 30 ms real sleep in each
		// lets work on other threads post its result first.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
	}

	@Test
	public void firstStartShowsTheGuideWhoseLastPageEntersTheApp() {
		// With no version code stored by the test, LoadingActivity treats this as a first start:
		// it opens SplashActivity, drops DRIVER_ID and records the current version code.
		UserPreferences.setValue(app, "DRIVER_ID", "1001");
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		Intent next = shadowOf(loading).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
		assertNull(UserPreferences.getValue(app, "DRIVER_ID"));
		assertEquals(AppUtils.getVersionCode(app), UserPreferences.getVersionCode(app));

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) splash.findViewById(R.id.splash_viewPager);
		// Page index 2 is selected before iv_for_click is clicked, while the second splash below
		// clicks the skip text without moving the pager.
		pager.setCurrentItem(2);
		splash.findViewById(R.id.iv_for_click).performClick();
		assertEquals(UnloginActivity.class.getName(), started(splash));

		SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
		skipped.findViewById(R.id.splash_skipText).performClick();
		assertEquals(UnloginActivity.class.getName(), started(skipped));
	}

	@Test
	public void laterStartWaitsForThePushTokenThenOffersLoginAndRegister() throws Exception {
		// A stored current version code makes this a later start, so LoadingActivity goes straight
		// to UnloginActivity.
		UserPreferences.setVersionCode(app);
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		assertEquals(UnloginActivity.class.getName(), started(loading));

		// No token yet: the screen waits for the push registration's "token" broadcast.
		UserPreferences.setToken(app, null);
		app.getSharedPreferences("xg_push", Context.MODE_PRIVATE).edit().clear().commit();
		UnloginActivity unlogin = Robolectric.buildActivity(UnloginActivity.class).setup().get();
		View panel = unlogin.findViewById(R.id.layout_login);
		settle();
		assertEquals(View.GONE, panel.getVisibility());

		XGPushManager.registerPush(app);
		settle();
		assertNotNull(UserPreferences.getToken(app));
		String token = UserPreferences.getToken(app); // a failed registration keeps it
		// Even after this register feedback with errorCode 10004, the login panel is expected to
		// be visible.
		app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName())
				.putExtra("type", XGPushBaseReceiver.TYPE_REGISTER).putExtra("errorCode", 10004));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(token, UserPreferences.getToken(app));
		assertEquals(View.VISIBLE, panel.getVisibility());

		// started() pops each intent, so the register check sees only the start caused by the
		// second click.
		unlogin.findViewById(R.id.button_login).performClick();
		assertEquals(LoginActivity.class.getName(), started(unlogin));
		unlogin.findViewById(R.id.button_register).performClick();
		assertEquals(RegisterActivity.class.getName(), started(unlogin));
	}

	@Test
	public void newerVersionShowsTheUpdateDialogWhichDownloadsOrExits() throws Exception {
		// A version_code of 99 in the server's version record counts as newer than the installed
		// build, so UnloginActivity shows the update dialog after settle().
		server.store.data.getAsJsonObject("version").addProperty("version_code", 99);
		UserPreferences.setToken(app, "test-token");
		UnloginActivity unlogin = Robolectric.buildActivity(UnloginActivity.class).setup().get();
		settle();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("1.修复已知问题\n2.优化抢单体验",
				((TextView) dialog.getWindow().findViewById(R.id.message)).getText().toString());

		// Not forced: "exit" shows the login panel.
		dialog.getWindow().findViewById(R.id.confirm_cancel).performClick();
		assertEquals(View.VISIBLE, unlogin.findViewById(R.id.layout_login).getVisibility());

		// "update" downloads the file the server names.
		UnloginActivity again = Robolectric.buildActivity(UnloginActivity.class).setup().get();
		settle();
		ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_ok).performClick();
		File apk = new File(app.getFilesDir(), "app.apk");
		waitFor(apk::exists);
		assertTrue(again.isFinishing());
	}

	@Test
	public void versionReplyWithoutAnUpdateRecordOffersLoginOrOpensMainOnce() throws Exception {
		// Without a version record the reply offers no update, so both UnloginActivity and the
		// older Unlongin show their login panels.
		server.store.data.remove("version");
		UserPreferences.setToken(app, "test-token");
		UnloginActivity unlogin = Robolectric.buildActivity(UnloginActivity.class).setup().get();
		Unlongin old = Robolectric.buildActivity(Unlongin.class).setup().get();
		settle();
		assertEquals(View.VISIBLE, unlogin.findViewById(R.id.layout_login).getVisibility());
		assertEquals(View.VISIBLE, old.findViewById(R.id.layout_unlogin).getVisibility());

		// The reply comes before the logo animation ends: the main screen opens once.
		login("13800000000");
		// After login a fresh Unlongin must start MainActivity, and the second started() returning
		// null proves it was started only once.
		Unlongin again = Robolectric.buildActivity(Unlongin.class).setup().get();
		settle();
		assertEquals(MainActivity.class.getName(), started(again));
		assertNull(started(again));
	}

	@Test
	public void appLoadsTheVehiclesOfTheStoredCityAtStart() {
		login("13800000000");
		// Robolectric already ran onCreate before login() stored a user, so it is called again to
		// run the start work as a logged-in app.
		App application = (App) app;
		application.onCreate();
		assertTrue(application.loggedIn);
		waitFor(() -> application.vehicles != null);
		assertTrue(application.vehicles.size() > 0);
	}

	@Test
	public void offlineRequestEndsInTheToastAndTheFailureBranch() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the login click must end in the tv_network_unavailable toast and
		// start no activity.
		shadowOf(cm).setActiveNetworkInfo(null);
		UserPreferences.setToken(app, "test-token");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_edit_phone)).setText("13800000000");
		((EditText) login.findViewById(R.id.login_edit_password)).setText("123456");
		login.findViewById(R.id.login_button).performClick();
		waitFor(() -> true);
		assertEquals(app.getString(R.string.tv_network_unavailable), ShadowToast.getTextOfLatestToast());
		assertNull(started(login));
	}

	@Test
	public void endedSessionShowsItsMessageAndLogsOut() {
		login("13800000000");
		UserPreferences.saveSessionId(app, "stale");
		MyCenterActivity centre = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		// The waits keep an order: the session message must show while DRIVER_ID is still stored,
		// then the id must be cleared, then the centre screen must start LoadingActivity.
		waitFor(() -> UserPreferences.getValue(app, "DRIVER_ID") != null
				&& "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> UserPreferences.getValue(app, "DRIVER_ID") == null);
		waitFor(() -> LoadingActivity.class.getName().equals(started(centre)));
	}
}
