// Replacement of the delivery service's backend for this machine (stand-in for the real server)
package com.torsavel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The server's state, in memory: the lists of the seed file (drivers, orders, goods, notices, ads,
 * cities, banks, recruits, vehicles, messages, scores, transactions, exchanges...) as JsonObjects
 * carrying the field names the app reads, plus sessions, verify codes and uploaded pictures.
 */
public class Store {

	/** Refused request: answered with result "1001" and this message. */
	static class Refusal extends RuntimeException {
		Refusal(String message) {
			super(message);
		}
	}

	public final JsonObject data;
	final File folder;
	/** http://127.0.0.1:port/ */
	final String base;
	final Map<String, String> sessions = new HashMap<>(); // sessionId -> driver_id
	public final Map<String, String> codes = new HashMap<>(); // mobile_no/code_type -> last code sent
	final Map<String, byte[]> pics = new HashMap<>();
	final Random random = new Random();
	long nextId;

	Store(File seed, String base) throws IOException {
		this.base = base;
		folder = seed.getAbsoluteFile().getParentFile();
		String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
		data = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
		nextId = data.get("next_id").getAsLong();
		for (JsonObject m : list("messages")) m.add("read_by", new JsonArray());
		for (JsonObject o : list("orders")) {
			o.add("read_by", new JsonArray());
			if (!o.has("submit_time")) o.addProperty("submit_time", time(System.currentTimeMillis()));
			// reservations are given in minutes from start, so they stay ahead of the clock
			if (o.has("reserve_after")) {
				long at = System.currentTimeMillis() + o.remove("reserve_after").getAsLong() * 60000;
				o.addProperty("reserve_time", time(at));
				if (o.has("expected_time") && !str(o, "expected_time").isEmpty())
					o.addProperty("end_time", time(at + minutes(str(o, "expected_time")) * 60000L));
			}
		}
	}

	static Refusal no(String message) {
		return new Refusal(message);
	}

	List<JsonObject> list(String name) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
		return out;
	}

	/** The list's entries, last added first. */
	List<JsonObject> newest(String name) {
		List<JsonObject> out = list(name);
		Collections.reverse(out);
		return out;
	}

	JsonObject find(String name, String key, String value) {
		for (JsonObject o : list(name)) if (value != null && value.equals(str(o, key))) return o;
		return null;
	}

	void add(String name, JsonObject o) {
		data.getAsJsonArray(name).add(o);
	}

	String id() {
		return String.valueOf(nextId++);
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static JsonObject obj(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	static double num(JsonObject o, String key) {
		String s = str(o, key);
		return s.isEmpty() ? 0 : Double.parseDouble(s);
	}

	static String time(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	static String today() {
		return time(System.currentTimeMillis()).substring(0, 10);
	}

	static String money(double amount) {
		return String.format("%.2f", amount);
	}

	/** "h:m" as minutes. */
	static long minutes(String hm) {
		if (hm.isEmpty()) return 0;
		String[] p = hm.split(":");
		return Long.parseLong(p[0]) * 60 + (p.length > 1 ? Long.parseLong(p[1]) : 0);
	}

	/** Entries start .. start+limit-1 of the list, as the query's start and limit ask. */
	static JsonArray page(List<JsonObject> all, JsonObject query) {
		int start = (int) num(query, "start"), limit = query.has("limit") ? (int) num(query, "limit") : 10;
		JsonArray out = new JsonArray();
		for (int i = Math.max(start, 0); i < all.size() && i < start + limit; i++) out.add(all.get(i));
		return out;
	}

	static JsonObject pick(JsonObject o, String... keys) {
		JsonObject v = new JsonObject();
		for (String k : keys) if (o.has(k)) v.add(k, o.get(k));
		return v;
	}

	static boolean contains(JsonArray a, String value) {
		for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
		return false;
	}

	// ---- drivers

	JsonObject driverByPhone(String phone) {
		return find("drivers", "mobile_no", phone);
	}

	/** The driver as 8001/8002/8038/8040 answer it: stored fields plus counts worked out now. */
	JsonObject driverView(JsonObject d) {
		JsonObject v = pick(d, "driver_id", "mobile_no", "car_no", "c_score", "a_score", "c_amount", "driver_name",
				"face_pic", "state", "driving_state", "t_number", "city_code", "driver_type", "role");
		String me = str(d, "driver_id");
		int running = 0, done = Integer.parseInt(str(d, "t_number"));
		for (JsonObject o : list("orders"))
			if (me.equals(str(o, "driver_id")) && Arrays.asList("2", "3", "4").contains(str(o, "state"))) running++;
		v.addProperty("c_number", String.valueOf(running));
		int grade = done < 100 ? 1 : done < 600 ? 2 : done < 2000 ? 3 : 4;
		v.addProperty("grade_id", String.valueOf(grade));
		v.addProperty("grade_name", new String[] {"初级", "中级", "高级", "专家"}[grade - 1]);
		v.addProperty("msg_unread", String.valueOf(messages(me, "1,2,3", false).size()));
		return v;
	}

	/** The driver's messages of the given msg_types, newest first; only unread ones unless all. */
	List<JsonObject> messages(String me, String types, boolean all) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : newest("messages")) {
			String to = str(m, "user_id");
			if ((to.isEmpty() || to.equals(me)) && Arrays.asList(types.split(",")).contains(str(m, "msg_type"))
					&& (all || !contains(m.getAsJsonArray("read_by"), me))) out.add(m);
		}
		return out;
	}

	void message(String me, String type, String orderId, String content) {
		JsonObject m = new JsonObject();
		m.addProperty("msg_id", id());
		m.addProperty("msg_type", type);
		m.addProperty("user_id", me);
		m.addProperty("order_id", orderId);
		m.addProperty("msg_content", content);
		m.addProperty("submit_time", time(System.currentTimeMillis()));
		m.add("read_by", new JsonArray());
		add("messages", m);
	}

	/**
	 * Moves the driver's points by num (earned ones also count in a_score) and records it:
	 * type "1" earned, "2" spent; kind names the task item an earned point counts for.
	 */
	void score(JsonObject d, String type, String kind, int num, String desc) {
		d.addProperty("c_score", String.valueOf(Integer.parseInt(str(d, "c_score")) + ("2".equals(type) ? -num : num)));
		if ("1".equals(type)) d.addProperty("a_score", String.valueOf(Integer.parseInt(str(d, "a_score")) + num));
		JsonObject s = new JsonObject();
		s.addProperty("user_id", str(d, "driver_id"));
		s.addProperty("type", type);
		s.addProperty("kind", kind);
		s.addProperty("score_num", String.valueOf(num));
		s.addProperty("desc", desc);
		s.addProperty("time", time(System.currentTimeMillis()));
		add("scores", s);
	}

	/** The given code must be the last one sent to this phone for one of the purposes. */
	void checkCode(String phone, String code, String... types) {
		for (String t : types) {
			if (!code.isEmpty() && code.equals(codes.get(phone + "/" + t))) {
				codes.remove(phone + "/" + t);
				return;
			}
		}
		throw no("验证码错误");
	}

	// ---- orders

	JsonObject order(JsonObject ref) {
		JsonObject o = find("orders", "order_id", str(ref, "order_id"));
		if (o == null) o = find("orders", "bill_no", str(ref, "bill_no"));
		if (o == null) throw no("订单不存在");
		return o;
	}

	/** The driver's own order, in one of the states the step may start from. */
	JsonObject myOrder(JsonObject ref, String me, String... states) {
		JsonObject o = order(ref);
		if (!me.equals(str(o, "driver_id"))) throw no("该订单不属于您");
		for (String s : states) if (s.equals(str(o, "state"))) return o;
		throw no("订单当前状态不能进行此操作");
	}

	/** The order as the app reads it (without the server's own bookkeeping). */
	JsonObject orderView(JsonObject o) {
		JsonObject v = o.deepCopy();
		v.remove("read_by");
		v.remove("meter_start");
		v.remove("subs");
		if (o.has("subs")) {
			v.addProperty("sub_order_count", String.valueOf(o.getAsJsonArray("subs").size()));
			v.addProperty("sub_order_complete_count", String.valueOf(subsDone(o)));
			v.addProperty("address_count", o.getAsJsonArray("subs").size());
		} else if (o.has("receivers")) {
			v.addProperty("address_count", o.getAsJsonArray("receivers").size());
		}
		return v;
	}

	int subsDone(JsonObject o) {
		int n = 0;
		if (o.has("subs")) for (JsonElement e : o.getAsJsonArray("subs"))
			if ("5".equals(str(e.getAsJsonObject(), "state"))) n++;
		return n;
	}

	boolean allSubsDone(JsonObject o) {
		return !o.has("subs") || subsDone(o) == o.getAsJsonArray("subs").size();
	}
}
