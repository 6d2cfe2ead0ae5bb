// Replacement of the delivery service's backend for this machine (stand-in for the real server)
package com.torsavel.server;

import static com.torsavel.server.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * The delivery service's server, on 127.0.0.1: POST /api answers by the body's cmdid, POST
 * /grabList ... /task the bodies without one (codes 0-6). Answers carry result "0000", "8888"
 * (no session) or "1001" with a message. GET serves uploaded pictures (/pic/), the files beside
 * the seed (/download/) and pages of notices, recruits and ads (/page/list/id).
 */
public class BackendServer {

	/** Paths of the bodies without cmdid, by code 0-6. */
	static final List<String> TYPED = Arrays.asList("grabList", "readNotice", "bankCommit", "bankList", "recruit",
			"recruitApply", "task");
	/** The seed file, relative to the project folder (the working directory of tests and start). */
	public static final String SEED = "stubs/server/com/torsavel/server/seed.json";
	/** Commands sent before login, so without a session. */
	static final List<Integer> OPEN = Arrays.asList(8001, 8002, 8003, 8004, 8020, 8029);

	final HttpServer http;
	public final Store store;

	BackendServer(int port, String seedPath) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		store = new Store(new File(seedPath), "http://127.0.0.1:" + port() + "/");
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts the server on the port (0: any free one) with the state of the seed file. */
	public static BackendServer start(int port, String seedPath) throws IOException {
		return new BackendServer(port, seedPath);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Arguments: [port (8086)] [seed path (relative to the project folder)]. */
	public static void main(String[] args) throws IOException {
		BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086,
				args.length > 1 ? args[1] : SEED);
		System.out.println("[server] listening on " + server.store.base);
	}

	synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if ("GET".equals(ex.getRequestMethod())) {
			serve(ex, path.substring(1).split("/"));
			return;
		}
		int code = -1;
		JsonObject answer;
		try {
			JsonObject req = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8))
					.getAsJsonObject();
			code = "/api".equals(path) ? (int) num(req, "cmdid") : TYPED.indexOf(path.substring(1));
			answer = answer(code, req, ex.getRequestHeaders().getFirst("driverSession"));
		} catch (Refusal r) {
			answer = result("1001", r.getMessage());
		} catch (RuntimeException e) {
			answer = result("1001", "请求数据有误");
		}
		System.out.println("[server] " + code + " " + str(answer, "result") + " " + str(answer, "message"));
		send(ex, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	static JsonObject result(String result, String message) {
		JsonObject out = new JsonObject();
		out.addProperty("result", result);
		out.addProperty("message", message);
		return out;
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	/** An empty filter, or a value that holds for all, matches. */
	static boolean match(String want, String have) {
		return want.isEmpty() || have.isEmpty() || want.equals(have);
	}

	/** The driver's entries of a list, newest first, with the given fields. */
	List<JsonObject> mine(String list, String me, String... keys) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : store.newest(list)) if (me.equals(str(o, "user_id"))) out.add(pick(o, keys));
		return out;
	}

	void transaction(String me, String type, double amount) {
		JsonObject t = new JsonObject();
		t.addProperty("user_id", me);
		t.addProperty("type", type);
		t.addProperty("amount", money(amount));
		t.addProperty("time", time(System.currentTimeMillis()));
		store.add("transactions", t);
	}

	void login(JsonObject out, JsonObject d) {
		String session = UUID.randomUUID().toString().replace("-", "");
		store.sessions.put(session, str(d, "driver_id"));
		out.addProperty("sessionId", session);
		out.add("driver", store.driverView(d));
	}

	/** Great-circle distance in km, two decimals. */
	static String km(JsonObject a, JsonObject b) {
		double la1 = Math.toRadians(num(a, "latitude")), la2 = Math.toRadians(num(b, "latitude"));
		double dLo = Math.toRadians(num(b, "longitude") - num(a, "longitude"));
		double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
		return money(2 * 6371.0 * Math.asin(Math.sqrt(h)));
	}

	JsonObject answer(int code, JsonObject req, String session) {
		String me = session == null ? null : store.sessions.get(session);
		if (me == null && !OPEN.contains(code)) return result("8888", "登录已失效，请重新登录");
		JsonObject d = store.find("drivers", "driver_id", me), rules = store.data.getAsJsonObject("rules");
		String now = time(System.currentTimeMillis());
		JsonObject out = result("0000", "成功");
		switch (code) {
		case 0: { // the pool: open orders of the driver's city, and just grabbed ones not yet reported read
			List<JsonObject> pool = new ArrayList<>();
			for (JsonObject o : store.newest("orders")) {
				String state = str(o, "state");
				if (str(o, "city_code").equals(str(d, "city_code")) && ("1".equals(state)
						|| "2".equals(state) && !contains(o.getAsJsonArray("read_by"), me)))
					pool.add(store.orderView(o));
			}
			out.add("orders", page(pool, obj(req, "query")));
			break;
		}
		case 1: // the driver has been told these orders are taken
			for (JsonElement e : req.getAsJsonArray("orders")) {
				JsonObject o = store.find("orders", "order_id", e.getAsString());
				if (o != null && !contains(o.getAsJsonArray("read_by"), me)) o.getAsJsonArray("read_by").add(me);
			}
			break;
		case 2: { // bank card: the driver's data goes to review
			JsonObject b = obj(req, "driver");
			if (store.find("banks", "id", str(b, "bank_id")) == null) throw no("请选择开户银行");
			for (String k : new String[] {"bank_id", "subbranch", "bank_card_no"}) d.addProperty(k, str(b, k));
			d.addProperty("state", "6");
			out.addProperty("message", "提交成功，请等待审核");
			break;
		}
		case 3:
			out.add("list", store.data.get("banks"));
			break;
		case 4: {
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject r : store.list("recruits")) if (match(str(req, "city_code"), str(r, "city_code"))) list.add(r);
			out.add("obj", page(list, req));
			break;
		}
		case 5: {
			JsonObject r = store.find("recruits", "id", str(req, "id"));
			if (r == null) throw no("招募已结束");
			JsonArray ids = r.getAsJsonArray("driverIds");
			if (contains(ids, me)) throw no("您已报名");
			if (ids.size() >= num(r, "num")) throw no("报名人数已满");
			ids.add(Integer.parseInt(me));
			out.addProperty("message", "报名成功");
			break;
		}
		case 6: { // the day's task: points earned that day by kind (no ratings reach this server)
			String day = str(obj(req, "task"), "taskTime");
			List<String> kinds = Arrays.asList("complete", "transport", "ontime");
			int[] count = new int[3], points = new int[3];
			for (JsonObject s : store.list("scores")) {
				int k = kinds.indexOf(str(s, "kind"));
				if (k >= 0 && me.equals(str(s, "user_id")) && str(s, "time").startsWith(day)) {
					count[k]++;
					points[k] += (int) num(s, "score_num");
				}
			}
			JsonObject p = new JsonObject();
			p.addProperty("orderCompleteCount", count[0]);
			p.addProperty("orderCompletePoint", points[0]);
			p.addProperty("transportCount", count[1]);
			p.addProperty("transportPoint", points[1]);
			p.addProperty("ontimeCount", count[2]);
			p.addProperty("ontimePoint", points[2]);
			for (String k : new String[] {"starCount4", "starCount5", "star4Point", "star5Point", "clGoodCount"})
				p.addProperty(k, 0);
			p.addProperty("existPoint", points[0] + points[1] + points[2]);
			p.addProperty("totalPoint", (int) num(rules, "task_total"));
			out.add("pointDetail", p);
			break;
		}
		case 8001: {
			JsonObject u = obj(req, "user");
			d = store.driverByPhone(str(u, "username"));
			if (d == null || !str(d, "password").equalsIgnoreCase(str(u, "userpass"))) throw no("用户名或密码错误");
			login(out, d);
			out.addProperty("message", "登录成功");
			break;
		}
		case 8002: {
			JsonObject u = obj(req, "user");
			String phone = str(u, "mobile_no");
			if (store.driverByPhone(phone) != null) throw no("该手机号已注册");
			store.checkCode(phone, str(u, "code"), "1");
			if (store.find("cities", "city_code", str(u, "city_code")) == null) throw no("请选择所在城市");
			d = store.data.getAsJsonObject("new_driver").deepCopy();
			for (String k : new String[] {"mobile_no", "car_no", "car_name", "city_code"}) d.addProperty(k, str(u, k));
			d.addProperty("driver_id", store.id());
			d.addProperty("driver_name", str(u, "name"));
			d.addProperty("password", str(u, "userpass"));
			store.add("drivers", d);
			login(out, d);
			out.addProperty("message", "注册成功");
			break;
		}
		case 8003: {
			JsonObject u = obj(req, "user");
			String phone = str(u, "mobile_no"), type = str(u, "code_type");
			boolean known = store.driverByPhone(phone) != null;
			if ("1".equals(type) && known) throw no("该手机号已注册");
			if (!"1".equals(type) && !known) throw no("该手机号未注册");
			String c = String.format("%06d", store.random.nextInt(1000000));
			store.codes.put(phone + "/" + type, c);
			System.out.println("[sms] " + phone + " code " + c);
			out.addProperty("message", "验证码已发送");
			break;
		}
		case 8004:
			out.add("update", store.data.get("version"));
			break;
		case 8007: {
			JsonObject p = obj(req, "pic");
			if (str(p, "pic_file").isEmpty()) throw no("请选择图片");
			String id = store.id(), url = store.base + "pic/" + id + ".jpg";
			store.pics.put(id, Base64.getMimeDecoder().decode(str(p, "pic_file")));
			// type "2" is the head picture; bills and licences are kept under their type
			d.addProperty("2".equals(str(p, "pic_type")) ? "face_pic" : "pic_" + str(p, "pic_type"), url);
			JsonObject pic = new JsonObject();
			pic.addProperty("pic_id", id);
			pic.addProperty("pic_url", url);
			out.add("pic", pic);
			out.addProperty("message", "上传成功");
			break;
		}
		case 8008:
			out.add("scores", page(mine("scores", me, "desc", "score_num", "time", "type"), obj(req, "query")));
			break;
		case 8010: {
			JsonObject g = obj(req, "goods");
			List<JsonObject> goods = new ArrayList<>();
			for (JsonObject o : store.list("goods"))
				if (match(str(g, "type_id"), str(o, "type_id")) && match(str(g, "city_code"), str(o, "city_code"))) goods.add(o);
			out.add("goods", page(goods, obj(req, "query")));
			break;
		}
		case 8012: {
			JsonObject so = obj(req, "score_order"), g = store.find("goods", "pro_id", str(so, "pro_id"));
			if (g == null) throw no("商品不存在");
			int n = (int) num(so, "pro_num"), cost = n * (int) num(g, "score");
			if (n < 1) throw no("请选择兑换数量");
			if (n > num(g, "stock")) throw no("库存不足");
			if (cost > num(d, "c_score")) throw no("积分不足");
			g.addProperty("stock", String.valueOf((int) num(g, "stock") - n));
			store.score(d, "2", "", cost, "兑换" + str(g, "pro_name"));
			JsonObject x = pick(so, "receiver", "mobile_no", "address", "pro_num");
			x.addProperty("user_id", me);
			x.addProperty("score", String.valueOf(cost));
			x.addProperty("pro_name", str(g, "pro_name"));
			x.addProperty("pro_pic", str(g, "pro_pic"));
			x.addProperty("buy_time", now);
			store.add("exchanges", x);
			out.add("driver", pick(d, "a_score", "c_score"));
			out.addProperty("message", "兑换成功");
			break;
		}
		case 8013: {
			JsonArray vehicles = new JsonArray();
			for (JsonObject v : store.list("vehicles")) if (match(str(req, "city_code"), str(v, "city_code"))) vehicles.add(v);
			out.add("vehicles", vehicles);
			break;
		}
		case 8014: { // listing a message marks it read
			JsonArray messages = new JsonArray();
			for (JsonElement e : page(store.messages(me, str(req, "msg_type"), true), obj(req, "query"))) {
				JsonObject m = e.getAsJsonObject();
				if (!contains(m.getAsJsonArray("read_by"), me)) m.getAsJsonArray("read_by").add(me);
				messages.add(pick(m, "msg_id", "msg_type", "order_id", "msg_content", "submit_time"));
			}
			out.add("messages", messages);
			break;
		}
		case 8016: { // the driver hands a grabbed order back before pick-up
			JsonObject ref = obj(req, "order"), o = store.myOrder(ref, me, "2", "3");
			o.addProperty("state", "6");
			o.addProperty("cancel_reason", str(ref, "cancel_reason"));
			o.addProperty("reason_detail", str(ref, "reason_detail"));
			store.message(me, "1", str(o, "order_id"), "您已退回订单" + str(o, "order_id"));
			out.addProperty("message", "订单已取消");
			break;
		}
		case 8020: {
			JsonObject u = obj(req, "user");
			d = store.driverByPhone(str(u, "mobile_no"));
			if (d == null) throw no("该手机号未注册");
			store.checkCode(str(u, "mobile_no"), str(u, "code"), "2", "3");
			d.addProperty("password", str(u, "userpass"));
			out.addProperty("message", "密码设置成功");
			break;
		}
		case 8021: {
			List<JsonObject> orders = new ArrayList<>();
			for (JsonObject o : store.list("orders")) if (me.equals(str(o, "driver_id"))) orders.add(store.orderView(o));
			orders.sort((a, b) -> str(b, "grab_time").compareTo(str(a, "grab_time")));
			out.add("orders", page(orders, obj(req, "query")));
			break;
		}
		case 8022:
			out.add("order", store.orderView(store.order(obj(req, "order"))));
			break;
		case 8028: {
			JsonObject f = pick(obj(req, "feedback"), "content");
			f.addProperty("user_id", me);
			f.addProperty("time", now);
			store.add("feedbacks", f);
			out.addProperty("message", "感谢您的反馈");
			break;
		}
		case 8029:
			out.add("citys", store.data.get("cities"));
			break;
		case 8030: {
			JsonObject o = store.order(obj(req, "order"));
			if (!"1".equals(str(o, "state"))) throw no("订单已被抢");
			if (!"1".equals(str(d, "state"))) throw no("您还未通过认证,暂时不能接单");
			o.addProperty("state", "2");
			o.addProperty("driver_id", me);
			o.addProperty("grab_time", now);
			store.message(me, "1", str(o, "order_id"), "抢单成功，订单" + str(o, "order_id") + "请尽快取货");
			out.addProperty("message", "抢单成功");
			break;
		}
		case 8032: {
			JsonObject p = obj(req, "driver");
			for (String k : new String[] {"longitude", "latitude", "driving_state", "address"}) d.addProperty(k, str(p, k));
			break;
		}
		case 8037: {
			JsonObject ref = obj(req, "order"), o = store.myOrder(ref, me, "2", "3");
			o.addProperty("state", "4");
			o.addProperty("pickup_time", now);
			if (!str(ref, "bill_no").isEmpty()) o.addProperty("bill_no", str(ref, "bill_no"));
			store.score(d, "1", "transport", (int) num(rules, "transport_point"), "取货 " + str(o, "order_id"));
			store.message(me, "1", str(o, "order_id"), "订单" + str(o, "order_id") + "已取货，配送中");
			break;
		}
		case 8038: {
			JsonObject ref = obj(req, "order"), o = store.myOrder(ref, me, "4");
			String id = str(o, "order_id");
			if (Arrays.asList("2", "3", "5").contains(str(o, "classify")) && !"3".equals(str(o, "order_meter_state")))
				throw no("请先结束计费");
			if (!store.allSubsDone(o)) throw no("还有未完成的服务点");
			o.addProperty("state", "5");
			o.addProperty("bill_pic", str(ref, "bill_pic"));
			o.addProperty("distribution_time", now);
			if (req.has("address")) o.add("done_address", req.get("address"));
			d.addProperty("t_number", String.valueOf((int) num(d, "t_number") + 1));
			store.score(d, "1", "complete", (int) num(rules, "complete_point"), "完成订单 " + id);
			if (str(o, "end_time").isEmpty() || now.compareTo(str(o, "end_time")) <= 0)
				store.score(d, "1", "ontime", (int) num(rules, "ontime_point"), "准时送达 " + id);
			store.message(me, "1", id, "订单" + id + "已完成");
			out.add("driver", store.driverView(d));
			break;
		}
		case 8039:
			out.add("scoreOrderList", page(mine("exchanges", me, "score", "buy_time", "pro_num", "pro_name", "pro_pic"),
					obj(req, "query")));
			break;
		case 8040:
			out.add("driver", store.driverView(d));
			break;
		case 8041: {
			JsonArray advs = new JsonArray();
			for (JsonObject a : store.list("ads"))
				if (match(str(req, "city_code"), str(a, "city_code")) && match(str(req, "user_type"), str(a, "user_type"))
						&& match(str(req, "adv_type"), str(a, "adv_type"))) advs.add(a);
			out.add("advs", advs);
			break;
		}
		case 8044:
			out.addProperty("c_amount", str(d, "c_amount"));
			out.add("consumeDetails", page(mine("transactions", me, "type", "amount", "time"), obj(req, "query")));
			break;
		case 8045: {
			double amount = num(req, "amount"), balance = num(d, "c_amount");
			if (amount <= 0) throw no("请输入提现金额");
			if (amount > balance) throw no("余额不足");
			d.addProperty("c_amount", money(balance - amount));
			transaction(me, "8", amount);
			out.addProperty("message", "提现申请已提交");
			break;
		}
		case 8046: { // hourly order timer: "1" start, "2" running, "3" stop
			JsonObject o = store.myOrder(req, me, "4");
			if (!"2".equals(str(o, "classify"))) throw no("该订单不计时");
			if ("3".equals(str(o, "order_meter_state"))) throw no("计时已结束");
			long millis = System.currentTimeMillis();
			if (!o.has("meter_start")) o.addProperty("meter_start", millis);
			long spent = (millis - o.get("meter_start").getAsLong()) / 60000;
			// the package price covers the expected time; past it the price grows in proportion
			double factor = Math.max(1.0, (double) spent / Math.max(1, minutes(str(o, "expected_time"))));
			o.addProperty("order_meter_state", str(req, "state"));
			o.addProperty("fact_time", spent / 60 + ":" + spent % 60);
			o.addProperty("real_price", money(num(o, "price") * factor));
			o.addProperty("distance", str(req, "distance"));
			out.addProperty("price", str(o, "real_price"));
			out.addProperty("time", str(o, "fact_time"));
			out.addProperty("state", str(req, "state"));
			out.addProperty("sys_time", now);
			break;
		}
		case 8050: {
			JsonObject o = store.order(req);
			JsonArray list = new JsonArray();
			if (o.has("subs")) for (JsonElement e : o.getAsJsonArray("subs")) {
				JsonObject s = e.getAsJsonObject().deepCopy();
				s.addProperty("parent_id", str(o, "order_id"));
				s.addProperty("distance", km(o, s));
				list.add(s);
			}
			out.add("orderList", list);
			break;
		}
		case 8052: { // distance meter: the vehicle's fare plus parcels and porters, as the app shows it
			JsonObject o = store.myOrder(req, me, "4");
			if (!Arrays.asList("3", "5").contains(str(o, "classify"))) throw no("该订单不计程");
			if ("3".equals(str(o, "order_meter_state"))) throw no("计费已结束");
			if ("3".equals(str(req, "state")) && !store.allSubsDone(o)) throw no("还有未完成的服务点");
			JsonObject v = store.find("vehicles", "vehicle_id", str(o, "vehicle_id"));
			double dist = num(req, "distance");
			String price = money((v == null ? num(req, "price") : dist < num(v, "starting_unit") ? num(v, "starting_price")
					: Math.ceil(dist - num(v, "starting_unit")) * num(v, "unit_price") + num(v, "starting_price"))
					+ num(req, "road_price") + num(req, "park_price"));
			for (String k : new String[] {"distance", "road_price", "park_price"}) o.addProperty(k, str(req, k));
			o.addProperty("order_meter_state", str(req, "state"));
			o.addProperty("real_price", price);
			for (String k : new String[] {"distance", "road_price", "park_price", "state"}) out.addProperty(k, str(req, k));
			out.addProperty("price", price);
			out.addProperty("sub_order_count", String.valueOf(o.has("subs") ? o.getAsJsonArray("subs").size() : 0));
			out.addProperty("sub_order_complete", String.valueOf(store.subsDone(o)));
			break;
		}
		case 8053: { // one service point done, or all of them when the id is the order's
			String id = str(req, "order_id");
			JsonObject o = null;
			for (JsonObject p : store.list("orders"))
				if (p.has("subs")) for (JsonElement e : p.getAsJsonArray("subs"))
					if (id.equals(str(p, "order_id")) || id.equals(str(e.getAsJsonObject(), "id"))) o = p;
			if (o == null) throw no("服务点不存在");
			store.myOrder(pick(o, "order_id"), me, "4");
			for (JsonElement e : o.getAsJsonArray("subs"))
				if (id.equals(str(o, "order_id")) || id.equals(str(e.getAsJsonObject(), "id")))
					e.getAsJsonObject().addProperty("state", "5");
			out.addProperty("sub_order_count", String.valueOf(o.getAsJsonArray("subs").size()));
			out.addProperty("sub_order_complete_count", String.valueOf(store.subsDone(o)));
			break;
		}
		case 8062: {
			JsonObject r = store.data.getAsJsonObject("recommend").deepCopy();
			r.addProperty("recommendAddress", store.base + "download/app.apk?recommend=" + str(req, "recommendUserId"));
			out.add("userRecommendBean", r);
			break;
		}
		case 8069:
			out.add("adNotices", store.data.get("notices"));
			break;
		case 8070: {
			int today = 0, missed = 0, ranking = 1;
			for (JsonObject o : store.list("orders")) {
				if (me.equals(str(o, "driver_id"))) {
					if (str(o, "grab_time").startsWith(today())) today++;
				} else if (!str(o, "driver_id").isEmpty() && str(o, "city_code").equals(str(d, "city_code"))
						&& str(o, "submit_time").startsWith(today())) missed++;
			}
			for (JsonObject x : store.list("drivers")) if (num(x, "t_number") > num(d, "t_number")) ranking++;
			out.addProperty("sum_order_count", (int) num(d, "t_number"));
			out.addProperty("today_order_count", today);
			out.addProperty("today_miss_order_count", missed);
			out.addProperty("ranking", ranking);
			break;
		}
		case 9001:
		case 9002: { // a payment order: nothing pays here, so it stays unpaid and the balance as it is
			if (num(req, "orderAmount") <= 0) throw no("请输入充值金额");
			JsonObject p = pick(req, "orderAmount", "payType");
			String id = store.id();
			p.addProperty("id", id);
			p.addProperty("user_id", me);
			p.addProperty("paid", false);
			store.add("payments", p);
			out.addProperty(code == 9001 ? "tn" : "order_id", id);
			if (code == 9002) out.addProperty("orderAmount", str(req, "orderAmount"));
			break;
		}
		default:
			throw no("不支持的请求");
		}
		return out;
	}

	void serve(HttpExchange ex, String[] p) throws IOException {
		byte[] body = null;
		String type = "application/octet-stream";
		if (p.length == 2 && "pic".equals(p[0])) {
			body = store.pics.get(p[1].replace(".jpg", ""));
			type = "image/jpeg";
		} else if (p.length == 2 && "download".equals(p[0]) && !p[1].endsWith(".java") && !p[1].endsWith(".json")) {
			File f = new File(store.folder, p[1]);
			if (f.isFile()) body = Files.readAllBytes(f.toPath());
			if (p[1].endsWith(".png")) type = "image/png";
		} else if (p.length == 3 && Arrays.asList("notices", "recruits", "ads").contains(p[1]) && "page".equals(p[0])) {
			JsonObject o = store.find(p[1], "id", p[2]);
			if (o != null) body = ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + str(o, "title")
					+ str(o, "adv_desc") + "</h3><p>" + str(o, "content") + "</p></body></html>")
					.getBytes(StandardCharsets.UTF_8);
			type = "text/html;charset=utf-8";
		}
		if (body == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		else send(ex, 200, type, body);
	}
}
