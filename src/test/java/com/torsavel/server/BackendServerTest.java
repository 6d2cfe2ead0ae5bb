// Tests of the replacement of the delivery service's backend (stubs/server)
package com.torsavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the server replacement the app relies on, over HTTP. */
public class BackendServerTest {

	BackendServer server;

	@Before
	public void start() throws Exception {
		server = BackendServer.start(0, BackendServer.SEED);
	}

	@After
	public void stop() {
		server.stop();
	}

	JsonObject post(String path, String session, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		if (session != null) c.setRequestProperty("driverSession", session);
		try (OutputStream os = c.getOutputStream()) {
			os.write(body.getBytes(StandardCharsets.UTF_8));
		}
		return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	/** Logs in with the seed password 123456 (MD5 as the app sends it). */
	String login(String phone) throws Exception {
		JsonObject a = post("api", null, "{\"cmdid\":\"8001\",\"user\":{\"username\":\"" + phone
				+ "\",\"userpass\":\"e10adc3949ba59abbe56e057f20f883e\",\"role\":\"2\"}}");
		assertEquals("0000", a.get("result").getAsString());
		return a.get("sessionId").getAsString();
	}

	@Test
	public void callsWithoutKnownSessionEndIt() throws Exception {
		assertEquals("8888", post("api", null, "{\"cmdid\":\"8040\"}").get("result").getAsString());
		assertEquals("8888", post("api", "nope", "{\"cmdid\":\"8040\"}").get("result").getAsString());
		assertEquals("8888", post("grabList", null, "{\"query\":{\"start\":\"0\",\"limit\":\"10\"}}").get("result").getAsString());
		assertEquals("0000", post("api", login("13800000000"), "{\"cmdid\":\"8040\"}").get("result").getAsString());
	}

	@Test
	public void listsPageWithStartAndLimit() throws Exception {
		String s = login("13800000000");
		JsonArray all = post("grabList", s, "{\"query\":{\"start\":\"0\",\"limit\":\"100\"}}").getAsJsonArray("orders");
		JsonArray first = post("grabList", s, "{\"query\":{\"start\":\"0\",\"limit\":\"2\"}}").getAsJsonArray("orders");
		JsonArray second = post("grabList", s, "{\"query\":{\"start\":\"2\",\"limit\":\"2\"}}").getAsJsonArray("orders");
		JsonArray last = post("grabList", s, "{\"query\":{\"start\":\"" + (all.size() - 1) + "\",\"limit\":\"5\"}}")
				.getAsJsonArray("orders");
		assertEquals(2, first.size());
		assertEquals(all.get(2), second.get(0));
		assertNotEquals(first.get(0), second.get(0));
		assertEquals(1, last.size());
	}

	@Test
	public void grabbedOrderIsRefusedToTheNextDriver() throws Exception {
		String body = "{\"cmdid\":\"8030\",\"order\":{\"order_id\":\"20001\"}}";
		assertEquals("0000", post("api", login("13800000000"), body).get("result").getAsString());
		JsonObject second = post("api", login("13800000002"), body);
		assertEquals("1001", second.get("result").getAsString());
		assertEquals("订单已被抢", second.get("message").getAsString());
	}
}
