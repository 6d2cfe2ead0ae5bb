/*
 * Base for the Robolectric tests: before each test it starts a BackendServer with
 * BackendServer.SEED on port 8086 and takes the Application, and after each it stops that server,
 * so every test begins from the seed data. waitFor lets tests wait on answers from the HTTP thread
 * while the main looper is paused, and login performs the login request directly and stores the
 * answer as the login screen would.
 */
package com.torsavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melvibex.parms_modo_response.Response_login;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.server.BackendServer;
import com.torsavel.util.Md5Util;
import com.torsavel.util.NetworkRequester;
import com.torsavel.util.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh backend replacement on the port net_request_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected BackendServer server;
	protected Application app;

	@Before
	public void startServer() throws Exception {
		// A new server per test means edits tests make to server.store never reach a later test.
		server = BackendServer.start(8086, BackendServer.SEED);
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until done holds (answers arrive from the HTTP thread). */
	protected static void waitFor(BooleanSupplier done) {
		// The limit is 10 s of real time, not looper time.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// Idling runs the callbacks the network thread has posted to the main looper; the
			// short sleep gives that thread time to answer.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// A last idle runs any work posted by the callback that made done true, such as the UI
		// updates that follow it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs a seed driver in as LoginActivity does: 8001, then the driver info and session stored. */
	protected void login(String phone) {
		// The token is stored first because the same value goes into the request.
		UserPreferences.setToken(app, "test-token");
		// A one-element array lets the listener lambda hand back its result.
		final NetResponse[] answer = new NetResponse[1];
		NetworkRequester requester = new NetworkRequester(app, response -> answer[0] = response);
		// Sends the MD5 of 123456, so only drivers whose stored password matches it can be logged
		// in this way.
		requester.startNetWork(RequestFactory.getLoginApi("8001", "20261215120000", phone, Md5Util.MD5Encode("123456"),
				"2", "1.0", "test-token", "", "15"));
		waitFor(() -> answer[0] != null);
		// The result is taken to be a Response_login; its driver info and session id are saved the
		// way the tests later read them.
		Response_login login = (Response_login) answer[0].result;
		UserPreferences.saveUserInfo(app, login);
		UserPreferences.saveSessionId(app, login.getSessionId());
	}
}
