/*
 * Stand-in for the shop's backend server (and its "Talk" chat server under TalkModel/): a small HTTP server on
 * this machine answering every call the app makes (api/..., api/upload, version/android_, the H5 pages) from
 * in-memory data seeded from shopserver/seed.json. Always HTTP 200 with ret/msg envelopes; every URL it returns
 * is built from the request's Host header. WeChat Pay and Alipay answer "not paid".
 */
package shopserver;

import static shopserver.Store.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {
	private static final int PAGE_SIZE = 10;
	private static final String[] USER_KEYS = {"id", "phone", "username", "truename", "headimg", "qq", "sex", "age",
			"job", "intro", "score", "money", "feilv_score_to_money", "company", "merchantid"};
	private static final String[][] ORDER_TABS = {{"-1", "全部订单"}, {"0", "待付款"}, {"10", "待收货"}, {"-5", "待评论"},
			{"20", "退货/售后"}};// 我的订单页: state, 标题
	private static final byte[] PNG = Base64.getDecoder().decode(// 1x1 像素, 占位图
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

	private final HttpServer http;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
	private final Store db = new Store();
	private final Map<String, Api> apis = new HashMap<>();
	private final Map<String, String> keys = new HashMap<>();     // 登录key -> 用户id
	private final Map<String, Long> stamps = new HashMap<>();     // 下发的时间戳
	private final Map<String, String[]> codes = new HashMap<>();  // type:phone -> {验证码, 过期时间}
	private final Map<String, byte[]> files = new HashMap<>();
	private final Random random = new Random();

	interface Api {
		Object call(Req r);
	}

	/** One request: parameters (query string + urlencoded body, absent = ""), base URL, caller. */
	static class Req {
		final Map<String, String> p;
		final String base;
		JsonObject user;

		Req(Map<String, String> p, String base) {
			this.p = p;
			this.base = base;
		}

		String p(String k) {
			String v = p.get(k);
			return v == null ? "" : v.trim();
		}

		int pi(String k, int def) {
			try {
				return (int) Double.parseDouble(p(k));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		String uid() {
			return s(user, "id");
		}
	}

	/** Raw answer (not JSON). */
	private static class Raw {
		final String type;
		final byte[] data;

		Raw(String type, byte[] data) {
			this.type = type;
			this.data = data;
		}

		Raw(String type, String text) {
			this(type + ";charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
		}
	}

	private ShopServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(pool);
		account();
		catalogue();
		collections();
		cart();
		orders();
		payment();
		addresses();
		forum();
		albums();
		messages();
		talk();
	}

	public static ShopServer start(int port) {
		try {
			ShopServer s = new ShopServer(port);
			s.http.start();
			return s;
		} catch (IOException e) {
			throw new IllegalStateException("shop server: cannot bind port " + port, e);
		}
	}

	/** The settings (seed.json "config"), e.g. the published version; tests set them as an operator would. */
	public JsonObject config() {
		return db.config;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) {
		ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Shop server stand-in on http://localhost:" + s.getPort() + "/");
	}

	// ------------------------------------------------------------------ HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host == null || host.isEmpty() ? "localhost:" + getPort() : host) + "/";
			byte[] body = readAll(ex.getRequestBody());
			Object out;
			if (path.equals("api/upload")) {
				out = upload(new String(body, StandardCharsets.UTF_8), base);
			} else {
				Map<String, String> p = new LinkedHashMap<>();
				form(ex.getRequestURI().getRawQuery(), p);
				String type = ex.getRequestHeaders().getFirst("Content-Type");
				if (type == null || !type.startsWith("multipart")) form(new String(body, StandardCharsets.UTF_8), p);
				synchronized (this) {
					out = route(path, new Req(p, base));
				}
			}
			Raw raw = out instanceof Raw ? (Raw) out
					: new Raw("application/json", gson.toJson((JsonElement) out).replace("{host}", base));
			ex.getResponseHeaders().set("Content-Type", raw.type);
			ex.sendResponseHeaders(200, raw.data.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(raw.data);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			byte[] b = ("{\"ret\":500,\"msg\":\"服务器异常\"}").getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
		return bo.toByteArray();
	}

	private static void form(String text, Map<String, String> p) {
		if (text == null || text.isEmpty()) return;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0) continue;
			try {
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			} catch (Exception e) {
				p.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
	}

	private Object route(String path, Req r) {
		if (path.startsWith("TalkModel/")) path = "talk:" + path.substring("TalkModel/".length());
		Api a = apis.get(path);
		if (a != null) {
			String uid = keys.get(r.p("key"));
			r.user = uid == null ? null : db.byId("users", uid);
			return a.call(r);
		}
		if (path.startsWith("files/")) {
			byte[] f = files.get(path.substring(6));
			return f != null ? new Raw(path.endsWith(".png") ? "image/png" : "image/jpeg", f) : new Raw("image/png", PNG);
		}
		if (path.startsWith("version/android_")) {// 更新检查 (XML)
			return new Raw("text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><version><versionCode>"
					+ i(db.config, "versionCode") + "</versionCode><versionMsg>" + s(db.config, "versionMsg")
					+ "</versionMsg><downloadUrl>" + (s(db.config, "downloadUrl").isEmpty() ? r.base + "mobile/download.html"
					: s(db.config, "downloadUrl").replace("{host}", r.base)) + "</downloadUrl></version>");
		}
		if (path.equals("data/citydata")) return new Raw("text/xml", db.cityData);
		if (path.equals("api/alipayNotify")) return new Raw("text/plain", "fail");
		if (path.startsWith("api/") || path.startsWith("talk:")) return err(404, "接口不存在");
		return page(path, r);
	}

	private void on(String path, boolean login, Api a) {
		apis.put(path, login ? r -> r.user == null ? err(401, "请先登录") : a.call(r) : a);
	}

	private static JsonObject ok(String msg) {
		return obj("ret", 200, "msg", msg);
	}

	private static JsonObject err(int ret, String msg) {
		return obj("ret", ret, "msg", msg);
	}

	/** A list answer; paged (PAGE_SIZE) when a page was sent. */
	private static JsonObject list(Req r, List<JsonObject> rows) {
		List<JsonObject> part = rows;
		if (!r.p("page").isEmpty()) {
			int from = Math.max(0, r.pi("page", 1) - 1) * PAGE_SIZE;
			part = rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size()));
		}
		return obj("ret", 200, "msg", "查询成功", "total", rows.size(), "rows", new ArrayList<>(part));
	}

	private static List<JsonObject> newestFirst(List<JsonObject> rows) {
		List<JsonObject> out = new ArrayList<>(rows);
		Collections.reverse(out);
		return out;
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** A link the app takes (its JsBridgeRouter): appbridge://call with props as Base64 JSON. */
	private static String bridge(String call, String text, Object... props) {
		String json = Base64.getEncoder().encodeToString(obj(props).toString().getBytes(StandardCharsets.UTF_8));
		return "<p><a href=\"" + html("appbridge://" + call + "&propertys=" + json) + "\">" + html(text) + "</a></p>";
	}

	/** A link that opens one of the app's screens, extras from the props. */
	private static String open(String screen, String text, Object... extras) {
		return bridge("open?className=com.cyvovik.shop_qpmj/com.cyvovik.shop_qpmj.activity." + screen, text, extras);
	}

	/** The H5 pages the app opens: a plain page, with links to the app's screens the page leads to. */
	private Object page(String path, Req r) {
		StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
				.append(html(path)).append("</title></head><body><h3>").append(html(path)).append("</h3>");
		switch (path) {
			case "mobile/order_list":// 我的订单, 按状态
				for (String[] tab : ORDER_TABS) {
					if (tab[0].equals(r.p("state"))) b.append(open("OrderListActivity", tab[1], "state",
							Integer.valueOf(tab[0]), "title", tab[1]));
				}
				break;
			case "mobile/order_detail.html":
				JsonObject o = db.byId("orders", r.p("orderid"));
				if (o == null || i(o, "is_delete") == 1) {
					b.append("<p>订单不存在</p>");
					break;
				}
				b.append("<p>订单号：").append(html(s(o, "id"))).append(" ").append(stateDesc(i(o, "state"))).append("</p>")
						.append(open("OrderDetailActivity", "订单详情", "orderid", s(o, "id")))
						.append(open("OrderDetailListActivity", "订单商品", "orderid", s(o, "id"), "title", "订单商品"));
				break;
			case "mobile/picManager":
				b.append(open("PhotoOnlineListActivity", "在线相册"));
				break;
			case "mobile/msg.html":
				b.append(open("PushMsgRecordActivity", "消息记录"));
				break;
			case "mobile/photo_online_add_update.html":
				addAlbum(r, b);
				break;
		}
		b.append("<p><a href=\"appbridge://exec?method=JSSDKFinishPage\">关闭页面</a></p></body></html>");
		return new Raw("text/html", b.toString());
	}

	/**
	 * 添加相册: a form of the album name. The app sends pages no key, so the page's script asks the app for the
	 * login info (JSSDKGetLoginInfo) and sends its key along. Saved, the page closes with RESULT_OK.
	 */
	private void addAlbum(Req r, StringBuilder b) {
		JsonObject u = db.byId("users", keys.get(r.p("key")));
		if (u != null && !r.p("name").isEmpty()) {
			JsonObject a = db.insert("albums", obj("userid", s(u, "id"), "name", r.p("name")));
			b.append("<p>相册已创建</p>").append(bridge("exec?method=JSSDKFinishPageForResult", "完成", "data", s(a, "id"),
					"requestCode", 100));
			return;
		}
		if (!r.p("key").isEmpty()) b.append("<p>").append(u == null ? "请先登录" : "请输入相册名称").append("</p>");
		b.append("<form action=\"").append(r.base).append("mobile/photo_online_add_update.html\">")
				.append("<input type=\"hidden\" name=\"key\"><p>相册名称 <input name=\"name\"></p>")
				.append("<button type=\"submit\">保存</button></form><script>")
				.append("function JSSDKGetLoginInfoCallback(code, user) {")
				.append("if (code == 200) document.forms[0].key.value = JSON.parse(user).key;}")
				.append("location.href = 'appbridge://exec?method=JSSDKGetLoginInfo';</script>");
	}

	// ------------------------------------------------------------------ upload (§1.5)

	private Object upload(String body, String base) {
		String text = body.startsWith("array=") ? body.substring(6) : body;
		List<JsonObject> out = new ArrayList<>();
		try {
			for (JsonElement e : new JsonParser().parse(text).getAsJsonArray()) {
				JsonObject f = e.getAsJsonObject();
				String local = s(f, "localFilePath");
				byte[] data = Base64.getMimeDecoder().decode(s(f, "base64Data"));
				if (data.length == 0) return err(400, "文件为空");
				String ext = local.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
				String name = "up" + db.newId() + ext;
				synchronized (this) {
					files.put(name, data);
				}
				out.add(obj("ret", 200, "msg", "上传成功", "localFilePath", local, "remoteFileName", base + "files/" + name));
			}
		} catch (RuntimeException e) {
			return err(400, "上传数据格式错误");
		}
		return json(out);
	}

	// ------------------------------------------------------------------ account (§2, §4.2)

	private JsonObject userView(JsonObject u, String key) {
		JsonObject v = copy(u, USER_KEYS);
		if (key != null) v.addProperty("key", key);
		put(v, "talk_base_url", "{host}TalkModel/", "talk_api_key", s(db.config, "talk_api_key"),
				"talk_auth_key", s(u, "talk_auth_key"));
		return v;
	}

	private JsonObject countNum(JsonObject u) {
		String uid = s(u, "id"), mid = s(u, "merchantid");
		int[] buyer = new int[5], seller = new int[5];
		for (JsonObject o : db.table("orders")) {
			int st = i(o, "state");
			int k = st == 0 ? 0 : st == 5 || st == 10 ? 1 : st == 15 ? 2 : st == 20 ? 3 : -1;
			if (k >= 0 && i(o, "is_delete") == 0 && s(o, "userid").equals(uid)) buyer[k]++;
			if (!mid.isEmpty() && s(o, "merchantid").equals(mid))
				seller[st == 5 ? 0 : st == 10 ? 1 : st == 15 ? 2 : st == 20 ? 3 : 4]++;
		}
		int unread = 0;
		for (JsonObject m : db.where("pushRecords", "userid", uid)) if (i(m, "read") == 0) unread++;
		JsonObject shop = db.byId("merchants", mid);
		return obj("count_goods", db.where("goodsCollect", "userid", uid).size(),
				"count_shop", db.where("merchantCollect", "userid", uid).size(),
				"count_forum_save", db.where("forumSaves", "userid", uid).size(),
				"count_goods_browse_record", db.where("browse", "userid", uid).size(),
				"count_dfk", buyer[0], "count_dsh", buyer[1], "count_dpl", buyer[2], "count_sh", buyer[3],
				"count_dfh_shop", seller[0], "count_dsh_shop", seller[1], "count_dpj_shop", seller[2],
				"count_sh_shop", seller[3],
				"count_shopliuliang", i(shop, "views"), "count_chanpinliuliang", i(shop, "goods_views"),
				"count_denglucishu", i(u, "logins"), "num_unread_push_msg", unread);
	}

	private JsonObject userResp(String msg, JsonObject u, String key) {
		JsonObject o = ok(msg);
		o.add("user", userView(u, key));
		o.add("countNum", countNum(u));
		return o;
	}

	/** A timestamp this server issued in the last 5 minutes; used up when the check passes. */
	private boolean stampValid(String ts) {
		Long at = stamps.get(ts);
		return at != null && System.currentTimeMillis() - at < 5 * 60000L;
	}

	private String checkCode(String type, String phone, String code) {
		String[] c = codes.get(type + ":" + phone);
		if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) return "验证码已失效，请重新获取";
		return c[0].equals(code) ? null : "验证码错误";
	}

	private JsonObject userByPhone(String phone) {
		List<JsonObject> u = db.where("users", "phone", phone);
		return u.isEmpty() ? null : u.get(0);
	}

	private JsonObject boundUser(String thirdParty, String uid) {
		List<JsonObject> b = db.where("bindings", "thirdParty", thirdParty.toLowerCase(), "uid", uid);
		return b.isEmpty() ? null : db.byId("users", s(b.get(0), "userid"));
	}

	private List<JsonObject> bindings(String userid, String thirdParty) {
		return db.where("bindings", "userid", userid, "thirdParty", thirdParty.toLowerCase());
	}

	private void bind(Req r, String userid) {
		db.table("bindings").removeAll(bindings(userid, r.p("thirdParty")));
		db.insert("bindings", obj("userid", userid, "thirdParty", r.p("thirdParty").toLowerCase(), "uid", r.p("uid"),
				"name", r.p("name"), "iconurl", r.p("iconurl")));
	}

	private void account() {
		on("api/queryConfig", false, r -> {
			JsonObject o = ok("获取配置成功");
			for (String k : new String[]{"alipay_partner", "alipay_seller", "alipay_rsa_private", "alipay_rsa_public",
					"alipay_appid", "baidu_push_api_key"}) {
				o.addProperty(k, s(db.config, k));
			}
			String pic = s(db.config, "loading_pic").replace("{host}", r.base);
			o.addProperty("loading_pic",
					pic.isEmpty() ? "" : Base64.getEncoder().encodeToString(pic.getBytes(StandardCharsets.UTF_8)));
			return o;
		});
		on("api/getTimestamp", false, r -> {
			String ts = String.valueOf(System.currentTimeMillis());
			stamps.put(ts, System.currentTimeMillis());
			return obj("ret", 200, "msg", "获取时间戳成功", "arg1", ts);
		});
		on("api/sendPhoneCode", false, r -> {
			String phone = r.p("phone");
			if (!phone.matches("1\\d{10}")) return err(400, "请输入正确的手机号码");
			boolean known = userByPhone(phone) != null;
			if (r.p("type").equals("0") && known) return err(400, "该手机号已注册");
			if (r.p("type").equals("1") && !known) return err(400, "该手机号未注册");
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(r.p("type") + ":" + phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 600000L)});
			System.out.println("[shopserver] sms code for " + phone + ": " + code);
			return ok("验证码已发送：" + code);
		});
		on("api/register", false, r -> {
			String phone = r.p("phone");
			boolean third = r.p("type").equals("3");
			if (!phone.matches("1\\d{10}")) return err(400, "请输入正确的手机号码");
			if (userByPhone(phone) != null) return err(400, "该手机号已注册");
			if (r.p("pwd").isEmpty()) return err(400, "请输入密码");
			String bad = checkCode("0", phone, r.p("phoneverifycode"));
			if (bad != null) return err(400, bad);
			if (third && (r.p("uid").isEmpty() || boundUser(r.p("thirdParty"), r.p("uid")) != null)) {
				return err(400, "第三方账号无效或已绑定");
			}
			codes.remove("0:" + phone);
			String id = db.newId();
			JsonObject u = obj("id", id, "phone", phone, "username", third && !r.p("name").isEmpty() ? r.p("name") : phone,
					"pwdHash", md5(r.p("pwd")), "truename", "", "headimg", third ? r.p("iconurl") : "", "qq", "",
					"sex", third ? r.p("gender") : "", "age", 0, "job", "", "intro", "", "score", 0, "money", 0.0,
					"feilv_score_to_money", 0.01, "company", "", "merchantid", "",
					"talk_auth_key", UUID.randomUUID().toString(), "channel", r.p("channel"));
			if (third) bind(r, id);
			db.insert("users", u);
			return ok("注册成功");
		});
		on("api/login", false, r -> {
			JsonObject u;
			if (r.p("type").equals("3")) {
				u = boundUser(r.p("thirdParty"), r.p("uid"));
				if (u == null) return err(450, "该账号尚未绑定，请先注册");
			} else {
				String name = r.p("phone").isEmpty() ? r.p("username") : r.p("phone");
				u = userByPhone(name);
				List<JsonObject> byName = db.where("users", "username", name);
				if (u == null && !byName.isEmpty()) u = byName.get(0);
				String ts = r.p("timestamp");
				if (!stampValid(ts)) return err(400, "登录已超时，请重试");
				if (u == null || !r.p("pwd").equals(md5(s(u, "pwdHash") + ts))) return err(400, "用户名或密码错误");
				stamps.remove(ts);
			}
			String key = UUID.randomUUID().toString().replace("-", "");
			keys.put(key, s(u, "id"));
			u.addProperty("logins", i(u, "logins") + 1);
			return userResp("登录成功", u, key);
		});
		on("api/resetPwd", false, r -> {
			JsonObject u = userByPhone(r.p("phone"));
			if (u == null) return err(400, "该手机号未注册");
			String bad = checkCode("1", r.p("phone"), r.p("code"));
			if (bad != null) return err(400, bad);
			if (r.p("newpwd").isEmpty()) return err(400, "请输入新密码");
			codes.remove("1:" + r.p("phone"));
			u.addProperty("pwdHash", md5(r.p("newpwd")));
			return ok("密码重置成功");
		});
		on("api/changePwd", true, r -> {
			if (!r.p("oldpwd").equals(s(r.user, "pwdHash"))) return err(400, "原密码错误");
			if (!r.p("newpwd").matches("[0-9a-zA-Z]{6,16}")) return err(400, "新密码须为6-16位字母或数字");
			r.user.addProperty("pwdHash", md5(r.p("newpwd")));
			return ok("密码修改成功");
		});
		on("api/getUserInfo", true, r -> userResp("获取用户信息成功", r.user, r.p("key")));
		on("api/regUserInfo", true, r -> {
			for (String k : new String[]{"username", "qq", "truename", "headimg", "intro", "sex", "job"}) {
				if (r.p.containsKey(k)) r.user.addProperty(k, r.p(k));
			}
			if (r.p.containsKey("age")) r.user.addProperty("age", r.pi("age", 0));
			return obj("ret", 200, "msg", "保存成功", "arg1", s(r.user, "headimg"));
		});
		on("api/logout", false, r -> {
			keys.remove(r.p("key"));
			return ok("已退出登录");
		});
		on("api/queryBindThirdParty", true, r -> list(r, db.where("bindings", "userid", r.uid())));
		on("api/bindThirdParty", true, r -> {
			JsonObject other = boundUser(r.p("thirdParty"), r.p("uid"));
			if (r.p("uid").isEmpty() || other != null && other != r.user) return err(400, "该第三方账号已绑定其他用户");
			bind(r, r.uid());
			return ok("绑定成功");
		});
		on("api/unbindThirdParty", true, r -> {
			List<JsonObject> b = bindings(r.uid(), r.p("thirdParty"));
			if (b.isEmpty()) return err(400, "尚未绑定该账号");
			db.table("bindings").removeAll(b);
			return ok("解绑成功");
		});
		on("api/bindPushService", false, r -> ok("绑定推送成功"));
		on("api/addFeedback", false, r -> {
			if (r.p("content").isEmpty()) return err(400, "请输入反馈内容");
			db.insert("feedbacks", obj("userid", r.uid(), "content", r.p("content"), "contact_info", r.p("contact_info"),
					"deviceid", r.p("deviceid"), "appversion", r.p("appversion"), "addtime", now()));
			return ok("感谢您的反馈");
		});
	}

	// ------------------------------------------------------------------ home, catalogue, merchants (§4.3)

	/** The seckill of a spec price row while it runs and has stock left, else null. */
	private JsonObject runningSeckill(String specId) {
		String now = now();
		for (JsonObject k : db.where("seckills", "specid", specId)) {
			if (s(k, "starttime").compareTo(now) <= 0 && s(k, "endtime").compareTo(now) > 0
					&& i(k, "num_seckill_buy") < i(k, "num_seckill_all")) return k;
		}
		return null;
	}

	private JsonObject goodsRow(JsonObject g, Req r) {
		JsonObject v = g.deepCopy();
		boolean saved = r.user != null && !db.where("goodsCollect", "userid", r.uid(), "goodsid", s(g, "id")).isEmpty();
		put(v, "is_save", saved ? 1 : 0, "detail_url", "{host}mobile/goods_detail_html?id=" + s(g, "id"));
		return v;
	}

	private List<JsonObject> goodsRows(List<JsonObject> goods, Req r) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject g : goods) rows.add(goodsRow(g, r));
		int t = r.pi("orderType", 1);// 2 价格降序, 3 销量, 4 价格升序
		if (t >= 2 && t <= 4) {
			rows.sort(Comparator.comparingDouble(g -> t == 3 ? -i(g, "num_sales") : (t == 2 ? -1 : 1) * d(g, "price_current")));
		}
		return rows;
	}

	private JsonObject merchantRow(JsonObject m, Req r) {
		JsonObject v = m.deepCopy();
		boolean saved = r.user != null && !db.where("merchantCollect", "userid", r.uid(), "merchantid", s(m, "id")).isEmpty();
		put(v, "issave", saved ? 1 : 0, "is_bang", s(m, "userid").isEmpty() ? 0 : 1, "is_friend", isFriend(r, s(m, "userid")),
				"detail_url", "{host}mobile/shop_intro.html?id=" + s(m, "id"));
		return v;
	}

	private int isFriend(Req r, String other) {
		return r.user != null && !db.where("friends", "userid", r.uid(), "friendid", other).isEmpty() ? 1 : 0;
	}

	private Set<String> subtree(String id) {
		Set<String> ids = new HashSet<>(Collections.singleton(id));
		for (int before = 0; before != ids.size(); ) {
			before = ids.size();
			for (JsonObject c : db.table("classify")) if (ids.contains(s(c, "pid"))) ids.add(s(c, "id"));
		}
		return ids;
	}

	private List<JsonObject> classifyTree(String pid) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject c : db.where("classify", "pid", pid)) {
			JsonObject v = copy(c, "id", "name", "pic", "pid");
			v.add("rows", json(classifyTree(s(c, "id"))));
			rows.add(v);
		}
		return rows;
	}

	private JsonObject homeMsg(JsonObject g) {
		JsonObject m = obj("id", s(g, "id"), "type", 1, "title", s(g, "name"), "pic", s(g, "logo"), "content", s(g, "id"),
				"arg1", "¥" + s(g, i(g, "is_seckill") == 1 ? "price_seckill" : "price_current"),
				"arg2", "¥" + s(g, "price_original"));
		for (JsonObject k : db.where("seckills", "goodsid", s(g, "id"))) m.add("goodsSeckill", k);
		return m;
	}

	private void catalogue() {
		on("api/queryHome", false, r -> {
			JsonObject o = ok("查询成功");
			o.add("ads", db.home.get("ads"));
			o.add("homeFunctions", db.home.get("functions"));
			o.add("newsHotspots", db.home.get("hotspots"));
			List<JsonObject> classes = new ArrayList<>();
			for (JsonElement e : db.home.getAsJsonArray("classes")) {
				JsonObject c = copy(e.getAsJsonObject(), "id", "type", "num_col", "name", "content");
				List<JsonObject> msgs = new ArrayList<>();
				for (JsonElement gid : e.getAsJsonObject().getAsJsonArray("goods")) {
					JsonObject g = db.byId("goods", gid.getAsString());
					if (g != null) msgs.add(homeMsg(g));
				}
				c.add("homeMsgs", json(msgs));
				classes.add(c);
			}
			o.add("homeClasses", json(classes));
			o.add("homeMsgs", new JsonArray());
			if (r.user != null) o.add("countNum", countNum(r.user));
			return o;
		});
		on("api/queryClassify", false, r -> list(r, classifyTree("")));
		on("api/queryGoodsByClassifyId", false, r -> {
			Set<String> ids = subtree(r.p("id"));
			List<JsonObject> goods = new ArrayList<>();
			for (JsonObject g : db.table("goods")) if (ids.contains(s(g, "classifyid"))) goods.add(g);
			return list(r, goodsRows(goods, r));
		});
		on("api/queryGoods", false, r -> {
			List<JsonObject> goods = new ArrayList<>();
			for (JsonObject g : db.table("goods")) {
				if (!s(g, "name").contains(r.p("keyword")) && !s(g, "remark").contains(r.p("keyword"))) continue;
				if (r.pi("queryState", -1) == 3 && i(g, "is_seckill") != 1) continue;
				goods.add(g);
			}
			if (r.pi("queryState", -1) == 4) goods.sort((a, b) -> s(b, "addtime").compareTo(s(a, "addtime")));// 最新
			return list(r, goodsRows(goods, r));
		});
		on("api/queryGoodsByMerchantId", false, r -> list(r, goodsRows(db.where("goods", "merchantid", r.p("id")), r)));
		on("api/queryGoodsDetail", false, r -> {
			JsonObject g = db.byId("goods", r.p("id"));
			if (g == null) return err(404, "商品不存在");
			String gid = s(g, "id");
			JsonObject m = db.byId("merchants", s(g, "merchantid"));
			if (r.user != null) {// 浏览记录, 产品流量
				db.table("browse").removeAll(db.where("browse", "userid", r.uid(), "goodsid", gid));
				db.insert("browse", obj("userid", r.uid(), "goodsid", gid, "addtime", now()));
			}
			if (m != null) m.addProperty("goods_views", i(m, "goods_views") + 1);
			List<JsonObject> kefu = new ArrayList<>(), comments = new ArrayList<>();
			for (JsonObject u : db.where("users", "merchantid", s(g, "merchantid")))
				kefu.add(copy(u, "id", "username", "headimg"));
			for (JsonObject c : db.where("comments", "goodsid", gid)) comments.add(commentRow(c));
			JsonObject o = ok("查询成功");
			o.add("goods", goodsRow(g, r));
			o.add("specNameList", json(db.where("specNames", "goodsid", gid)));
			o.add("specValueList", json(db.where("specValues", "goodsid", gid)));
			o.add("specPriceList", json(db.where("specPrices", "goodsid", gid)));
			List<JsonObject> seckills = db.where("seckills", "goodsid", gid);
			o.add("goodsSeckillList", json(i(g, "is_seckill") == 1 ? seckills : new ArrayList<>()));
			o.add("merchant", m == null ? null : merchantRow(m, r));
			o.add("goodsTagList", json(db.where("tags", "goodsid", gid)));
			o.add("kefuList", json(kefu));
			o.add("commentOrderList", json(comments.subList(0, Math.min(3, comments.size()))));
			o.add("goodsList", new JsonArray());
			return o;
		});
		on("api/queryAttrGoods", false, r -> list(r, db.where("attrs", "goodsid", r.p("goodsid"))));
		on("api/queryOrderComment", false, r -> {
			int grade = r.pi("grade", 3);// 3 全部, 0 好评, 2 中评, 1 差评
			int want = grade == 0 ? 3 : grade == 2 ? 2 : grade == 1 ? 1 : 0;
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject c : db.where("comments", "goodsid", r.p("goodsid"))) {
				if (want == 0 || i(c, "grade") == want) rows.add(commentRow(c));
			}
			return list(r, newestFirst(rows));
		});
		on("api/queryMerchant", false, r -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject m : db.table("merchants")) {
				if (!r.p("classifyid").isEmpty() && !s(m, "classifyid").equals(r.p("classifyid"))) continue;
				if (!s(m, "name").contains(r.p("keyword")) && !s(m, "main_business").contains(r.p("keyword"))) continue;
				rows.add(merchantRow(m, r));
			}
			JsonObject o = list(r, rows);
			if (r.p("returnClassify").equals("1")) o.add("classifyList", json(db.table("merchantClassify")));
			return o;
		});
		on("api/queryMerchantById", false, r -> {
			JsonObject m = db.byId("merchants", r.p("id"));
			if (m == null) return err(404, "店铺不存在");
			m.addProperty("views", i(m, "views") + 1);
			JsonObject o = ok("查询成功");
			o.add("merchant", merchantRow(m, r));
			return o;
		});
		on("api/queryMerchantByUserId", false, r -> {
			List<JsonObject> m = r.p("userid").isEmpty() ? new ArrayList<>() : db.where("merchants", "userid", r.p("userid"));
			return m.isEmpty() ? err(404, "该用户未开通店铺") : obj("ret", 200, "msg", "查询成功", "arg1", s(m.get(0), "id"));
		});
		on("api/merchantCall", false, r -> {
			db.insert("calls", obj("userid", r.uid(), "merchantid", r.p("merchantid"), "phone", r.p("phone"),
					"addtime", now()));
			return ok("已记录");
		});
		on("api/queryAreaCity", false, r -> list(r, db.table("cities")));
	}

	private JsonObject commentRow(JsonObject c) {
		JsonObject u = db.byId("users", s(c, "userid"));
		JsonObject v = c.deepCopy();
		int g = i(c, "grade");
		put(v, "grade", g == 3 ? "好评" : g == 2 ? "中评" : "差评", "username", s(u, "username"), "phone", s(u, "phone"),
				"headimg", s(u, "headimg"));
		return v;
	}

	// ------------------------------------------------------------------ collections and history (§4.4)

	private void collections() {
		on("api/collectGoods", true, r -> {
			JsonObject g = db.byId("goods", r.p("id"));
			if (g == null) return err(404, "商品不存在");
			if (db.where("goodsCollect", "userid", r.uid(), "goodsid", r.p("id")).isEmpty()) {
				db.insert("goodsCollect", obj("userid", r.uid(), "goodsid", r.p("id"), "addtime", now()));
				g.addProperty("num_collect", i(g, "num_collect") + 1);
			}
			return ok("收藏成功");
		});
		on("api/delCollectGoods", true, r -> del(r, "goodsCollect", "goodsid", "已取消收藏"));
		on("api/queryGoodsCollect", true, r -> list(r, linked(r, "goodsCollect", "goodsid", "goods", "cid")));
		on("api/queryGoodsBrowseRecord", true, r -> list(r, linked(r, "browse", "goodsid", "goods", "recordid")));
		on("api/delGoodsBrowseRecord", true, r -> del(r, "browse", "goodsid", "删除成功"));
		on("api/collectMerchant", true, r -> {
			if (db.byId("merchants", r.p("id")) == null) return err(404, "店铺不存在");
			if (db.where("merchantCollect", "userid", r.uid(), "merchantid", r.p("id")).isEmpty()) {
				db.insert("merchantCollect", obj("userid", r.uid(), "merchantid", r.p("id"), "addtime", now()));
			}
			return ok("收藏成功");
		});
		on("api/delCollectMerchant", true, r -> del(r, "merchantCollect", "merchantid", "已取消收藏"));
		on("api/queryMerchantCollect", true, r -> list(r, linked(r, "merchantCollect", "merchantid", "merchants", "cid")));
	}

	/** Delete the caller's rows of a link table by own id, by the linked item's id, or "all". */
	private JsonObject del(Req r, String table, String itemKey, String msg) {
		String id = r.p("id");
		List<JsonObject> gone = new ArrayList<>();
		for (JsonObject o : db.where(table, "userid", r.uid())) {
			if (id.equals("all") || s(o, "id").equals(id) || s(o, itemKey).equals(id)) gone.add(o);
		}
		if (gone.isEmpty()) return err(404, "记录不存在");
		db.table(table).removeAll(gone);
		return ok(msg);
	}

	/** The caller's linked goods/merchants, newest first, with the link id under idKey. */
	private List<JsonObject> linked(Req r, String table, String itemKey, String items, String idKey) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject o : newestFirst(db.where(table, "userid", r.uid()))) {
			JsonObject item = db.byId(items, s(o, itemKey));
			if (item == null) continue;
			JsonObject v = items.equals("goods") ? goodsRow(item, r) : merchantRow(item, r);
			v.addProperty(idKey, s(o, "id"));
			rows.add(v);
		}
		return rows;
	}

	// ------------------------------------------------------------------ cart and checkout (§4.5, §5.2)

	private String specName(JsonObject sp) {
		StringBuilder b = new StringBuilder();
		for (String k : new String[]{"specvalueid_first", "specvalueid_second", "specvalueid_third"}) {
			JsonObject v = db.byId("specValues", s(sp, k));
			if (v != null) b.append(b.length() > 0 ? " " : "").append(s(v, "name"));
		}
		return b.toString();
	}

	private JsonObject cartView(JsonObject c) {
		JsonObject g = db.byId("goods", s(c, "goodsid")), sp = db.byId("specPrices", s(c, "specid"));
		JsonObject m = db.byId("merchants", s(g, "merchantid")), k = runningSeckill(s(sp, "id"));
		int score = i(g, "price_score");
		double price = score > 0 ? score : k != null ? d(k, "price") : d(sp, "price_current");
		return obj("id", s(c, "id"), "goodsid", s(g, "id"), "goods_logo", s(g, "logo"), "name", s(g, "name"),
				"specname", specName(sp), "merchantid", s(g, "merchantid"), "merchantname", s(m, "name"), "price", price,
				"num_buy", i(c, "num_buy"), "is_check", i(c, "is_check"), "state", score > 0 ? 3 : 0,
				"state_desc", score > 0 ? "积分兑换" : k != null ? "秒杀" : "");
	}

	/** Why a cart row cannot be bought as it stands, or null. */
	private String cartProblem(JsonObject c) {
		JsonObject sp = db.byId("specPrices", s(c, "specid")), g = db.byId("goods", s(c, "goodsid"));
		if (sp == null || g == null) return "商品已下架";
		if (i(c, "num_buy") > i(sp, "num_stock")) return s(g, "name") + " 库存不足";
		JsonObject k = runningSeckill(s(sp, "id"));
		int left = Math.min(i(k, "num_buy_limit"), i(k, "num_seckill_all") - i(k, "num_seckill_buy"));
		if (k != null && i(c, "num_buy") > left) {
			return s(g, "name") + " 超出秒杀限购数量";
		}
		return null;
	}

	/** The caller's cart rows among the comma-separated ids (the checked rows when none are given). */
	private List<JsonObject> cartRows(Req r, String ids) {
		List<JsonObject> rows = new ArrayList<>();
		Set<String> want = new HashSet<>();
		for (String id : ids.split(",")) if (!id.trim().isEmpty()) want.add(id.trim());
		for (JsonObject c : db.where("cart", "userid", r.uid())) {
			if (want.isEmpty() ? i(c, "is_check") == 1 : want.contains(s(c, "id"))) rows.add(c);
		}
		return rows;
	}

	/** Cart rows grouped per merchant with totals (the MerchantBean shape of confirmOrder). */
	private List<JsonObject> groups(List<JsonObject> rows) {
		Map<String, JsonObject> by = new LinkedHashMap<>();
		for (JsonObject c : rows) {
			JsonObject v = cartView(c);
			JsonObject grp = by.get(s(v, "merchantid"));
			if (grp == null) {
				JsonObject m = db.byId("merchants", s(v, "merchantid"));
				grp = obj("id", s(m, "id"), "name", s(m, "name"), "logo", s(m, "logo"), "postage", d(m, "postage"),
						"totalPrice", 0.0, "totalScore", 0, "shopCartList", new JsonArray());
				by.put(s(v, "merchantid"), grp);
			}
			grp.getAsJsonArray("shopCartList").add(v);
			if (i(v, "state") == 3) grp.addProperty("totalScore", i(grp, "totalScore") + i(v, "price") * i(v, "num_buy"));
			else grp.addProperty("totalPrice", money(d(grp, "totalPrice") + d(v, "price") * i(v, "num_buy")));
		}
		return new ArrayList<>(by.values());
	}

	private JsonObject defaultAddress(Req r) {
		List<JsonObject> a = db.where("addresses", "userid", r.uid(), "is_default", 1);
		return a.isEmpty() ? null : a.get(0);
	}

	private void cart() {
		on("api/addShopCart", true, r -> {
			JsonObject g = db.byId("goods", r.p("goodsid"));
			if (g == null) return err(404, "商品不存在");
			JsonObject sp = db.byId("specPrices", r.p("goodsspecpriceid"));
			List<JsonObject> specs = db.where("specPrices", "goodsid", s(g, "id"));
			if (sp == null && r.p("goodsspecpriceid").isEmpty() && specs.size() == 1) sp = specs.get(0);
			if (sp == null || !s(sp, "goodsid").equals(s(g, "id"))) return err(400, "请选择商品规格");
			int num = r.pi("num_buy", 1);
			if (num < 1) return err(400, "购买数量不能小于1");
			List<JsonObject> same = db.where("cart", "userid", r.uid(), "specid", s(sp, "id"));
			JsonObject c = same.isEmpty() ? obj("userid", r.uid(), "goodsid", s(g, "id"), "specid", s(sp, "id"),
					"num_buy", 0, "is_check", 1)
					: same.get(0);
			c.addProperty("num_buy", i(c, "num_buy") + num);
			String bad = cartProblem(c);
			if (bad != null) {
				c.addProperty("num_buy", i(c, "num_buy") - num);
				return err(400, bad);
			}
			if (same.isEmpty()) db.insert("cart", c);
			return obj("ret", 200, "msg", "已加入购物车", "arg1", s(c, "id"), "rows",
					json(Collections.singletonList(cartView(c))));
		});
		on("api/queryGoodsShopCart", true, r -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject grp : groups(db.where("cart", "userid", r.uid()))) {
				for (JsonElement e : grp.getAsJsonArray("shopCartList")) rows.add(e.getAsJsonObject());
			}
			return list(r, rows);
		});
		on("api/updateShopCartCheck", true, r -> {
			List<JsonObject> rows = cartRows(r, r.p("id"));
			if (rows.isEmpty() || r.p("id").isEmpty()) return err(404, "购物车记录不存在");
			for (JsonObject c : rows) c.addProperty("is_check", r.pi("is_check", 0) == 1 ? 1 : 0);
			return ok("操作成功");
		});
		on("api/updateShopCartNum", true, r -> {
			List<JsonObject> rows = cartRows(r, r.p("id"));
			if (rows.isEmpty() || r.p("id").isEmpty()) return err(404, "购物车记录不存在");
			JsonObject c = rows.get(0);
			int num = r.pi("num", 0), old = i(c, "num_buy");
			if (num < 1) return err(400, "购买数量不能小于1");
			c.addProperty("num_buy", num);
			String bad = cartProblem(c);
			if (bad != null) {
				c.addProperty("num_buy", old);
				return err(400, bad);
			}
			return ok("修改成功");
		});
		on("api/delShopCart", true, r -> {
			List<JsonObject> rows = cartRows(r, r.p("ids"));
			if (rows.isEmpty() || r.p("ids").isEmpty()) return err(404, "购物车记录不存在");
			db.table("cart").removeAll(rows);
			return ok("删除成功");
		});
		on("api/confirmOrder", true, r -> {
			List<JsonObject> rows = cartRows(r, r.p("ids"));
			if (rows.isEmpty()) return err(400, "请选择要结算的商品");
			String bad = null;
			for (JsonObject c : rows) if (bad == null) bad = cartProblem(c);
			List<JsonObject> grps = groups(rows);
			double total = 0, postage = 0;
			int score = 0;
			List<JsonObject> views = new ArrayList<>();
			for (JsonObject grp : grps) {
				total += d(grp, "totalPrice");
				postage += d(grp, "postage");
				score += i(grp, "totalScore");
				for (JsonElement e : grp.getAsJsonArray("shopCartList")) views.add(e.getAsJsonObject());
			}
			JsonObject o = obj("ret", 200, "msg", "确认订单", "arg1", bad == null ? "" : bad, "totalPrice", money(total),
					"postage", money(postage), "totalScore", score, "address", defaultAddress(r), "rows", json(views),
					"shopCartListGroupByMerchant", json(grps));
			return o;
		});
		on("api/submitOrder", true, this::submitOrder);
	}

	private JsonObject submitOrder(Req r) {
		List<JsonObject> rows = cartRows(r, r.p("ids"));
		if (rows.isEmpty()) return err(400, "请选择要结算的商品");
		JsonObject addr = db.byId("addresses", r.p("addressId"));
		if (addr == null || !s(addr, "userid").equals(r.uid())) return err(400, "请选择收货地址");
		for (JsonObject c : rows) {
			String bad = cartProblem(c);
			if (bad != null) return err(400, bad);
		}
		List<JsonObject> grps = groups(rows);
		int score = 0;
		for (JsonObject grp : grps) score += i(grp, "totalScore");
		if (score > 0) {// 积分商品: 验证登录密码
			String ts = r.p("timestamp");
			if (!stampValid(ts) || !r.p("pwd").equals(md5(s(r.user, "pwdHash") + ts))) return err(400, "密码错误");
			stamps.remove(ts);
			if (i(r.user, "score") < score) return err(400, "积分不足");
			r.user.addProperty("score", i(r.user, "score") - score);
		}
		JsonObject carrier = db.byId("carriers", r.p("wuliuId"));
		List<JsonObject> made = new ArrayList<>();
		for (JsonObject grp : grps) {
			JsonArray lines = grp.getAsJsonArray("shopCartList");
			int num = 0;
			for (JsonElement e : lines) num += i(e.getAsJsonObject(), "num_buy");
			JsonObject first = lines.get(0).getAsJsonObject();
			double price = money(d(grp, "totalPrice") + d(grp, "postage"));
			JsonObject o = db.insert("orders", obj("userid", r.uid(), "merchantid", s(grp, "id"),
					"merchantname", s(grp, "name"),
					"name", s(first, "name") + (lines.size() > 1 ? "等" + lines.size() + "件" : ""), "num_detail", num,
					"price", price, "price_shifu", price, "price_score", i(grp, "totalScore"), "state", 0, "pay_type", "",
					"username", s(addr, "name"), "userphone", s(addr, "phone"),
					"useraddress", s(addr, "area") + " " + s(addr, "address"), "postalcode", s(addr, "postalcode"),
					"logisticsid", s(carrier, "id"), "logisticsname", s(carrier, "name"), "remark", r.p("remark_user"),
					"remark_user", r.p("remark_user"), "note", "", "is_delete", 0, "addtime", now(), "finishtime", ""));
			for (JsonElement e : lines) {
				JsonObject v = e.getAsJsonObject(), c = db.byId("cart", s(v, "id"));
				JsonObject sp = db.byId("specPrices", s(c, "specid")), k = runningSeckill(s(sp, "id"));
				sp.addProperty("num_stock", i(sp, "num_stock") - i(v, "num_buy"));
				if (k != null) k.addProperty("num_seckill_buy", i(k, "num_seckill_buy") + i(v, "num_buy"));
				db.insert("orderDetails", obj("orderid", s(o, "id"), "goods_spec_price_id", s(sp, "id"),
						"goodsid", s(v, "goodsid"), "name", s(v, "name"), "goods_spec_name", s(v, "specname"), "goods_logo", s(v, "goods_logo"),
						"price", s(v, "price"), "num_buy", i(v, "num_buy"), "merchantid", s(v, "merchantid"),
						"merchantname", s(v, "merchantname"), "state_comment", 0, "addtime", now()));
				db.table("cart").remove(c);
			}
			made.add(o);
		}
		JsonObject out = ok("订单提交成功");
		out.add("order", made.size() == 1 ? orderView(made.get(0)) : null);
		return out;
	}

	// ------------------------------------------------------------------ orders (§4.6, §5.1)

	private static String stateDesc(int st) {
		switch (st) {
			case 0: return "待付款";
			case 5: return "待发货";
			case 10: return "待收货";
			case 15: return "待评价";
			case 20: return "退款中";
			case 25: return "已退款";
			case 30: return "已取消";
			case 35: return "已关闭";
			case 100: return "已完成";
			default: return "";
		}
	}

	private JsonObject orderView(JsonObject o) {
		JsonObject v = o.deepCopy();
		v.addProperty("state_desc", stateDesc(i(o, "state")));
		return v;
	}

	private JsonObject detailView(JsonObject line) {
		JsonObject v = line.deepCopy();
		JsonObject o = db.byId("orders", s(line, "orderid"));
		put(v, "state", i(o, "state"), "state_desc", i(line, "state_comment") == 1 ? "已评价" : stateDesc(i(o, "state")));
		return v;
	}

	interface OrderApi {
		Object call(Req r, JsonObject order);
	}

	/** A call on one of the caller's orders (orderid). */
	private void onOrder(String path, OrderApi a) {
		on(path, true, r -> {
			JsonObject o = myOrder(r);
			return o == null ? err(404, "订单不存在") : a.call(r, o);
		});
	}

	private JsonObject myOrder(Req r) {
		JsonObject o = db.byId("orders", r.p("orderid"));
		return o != null && s(o, "userid").equals(r.uid()) && i(o, "is_delete") == 0 ? o : null;
	}

	private void pushRecord(String userid, String title, String msg, int type, String content) {
		db.insert("pushRecords", obj("userid", userid, "type", type, "title", title, "msg", msg, "pic", "",
				"content", content, "addtime", now(), "read", 0));
	}

	private void restock(JsonObject o) {
		for (JsonObject line : db.where("orderDetails", "orderid", s(o, "id"))) {
			JsonObject sp = db.byId("specPrices", s(line, "goods_spec_price_id"));
			if (sp != null) sp.addProperty("num_stock", i(sp, "num_stock") + i(line, "num_buy"));
		}
	}

	private void orders() {
		on("api/queryOrder", true, r -> {
			int want = r.pi("state", -1);
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject o : newestFirst(db.where("orders", "userid", r.uid(), "is_delete", 0))) {
				int st = i(o, "state");
				boolean hit = want == -1 || (want == 10 ? st == 5 || st == 10 : want == -5 ? st == 15
						: want == 20 ? st == 20 || st == 25 : st == want);
				if (hit) rows.add(orderView(o));
			}
			return list(r, rows);
		});
		onOrder("api/queryOrderDetailById", (r, o) -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject line : db.where("orderDetails", "orderid", s(o, "id"))) rows.add(detailView(line));
			JsonObject out = list(r, rows);
			out.add("order", orderView(o));
			return out;
		});
		on("api/queryOrderDetailList", true, r -> {
			JsonObject only = r.p("orderid").isEmpty() ? null : myOrder(r);
			if (!r.p("orderid").isEmpty() && only == null) return err(404, "订单不存在");
			int sc = r.pi("state_comment", -1);
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject o : newestFirst(db.where("orders", "userid", r.uid(), "is_delete", 0))) {
				if (only != null && o != only) continue;
				for (JsonObject line : db.where("orderDetails", "orderid", s(o, "id"))) {
					if (sc == -1 || i(line, "state_comment") == sc) rows.add(detailView(line));
				}
			}
			JsonObject out = list(r, rows);
			if (only != null) out.add("order", orderView(only));
			return out;
		});
		onOrder("api/cancelOrder", (r, o) -> {
			int st = i(o, "state");
			if (st != 0 && st != 5) return err(400, "当前订单状态不能取消");
			if (st == 5) {// 已付款: 退回余额
				r.user.addProperty("money", money(d(r.user, "money") + d(o, "price_shifu")));
				pushRecord(r.uid(), "订单已取消", "订单" + s(o, "id") + "已取消，¥" + s(o, "price_shifu") + "已退回余额", 21, "");
			}
			r.user.addProperty("score", i(r.user, "score") + i(o, "price_score") + i(o, "paid_score"));
			restock(o);
			o.addProperty("state", 30);
			return ok("订单已取消");
		});
		onOrder("api/delOrder", (r, o) -> {
			int st = i(o, "state");
			if (st != 0 && st < 15 || st == 20) return err(400, "当前订单状态不能删除");
			if (st == 0) {
				restock(o);
				r.user.addProperty("score", i(r.user, "score") + i(o, "price_score"));
			}
			o.addProperty("is_delete", 1);
			return ok("删除成功");
		});
		onOrder("api/takeDelivery", (r, o) -> {
			if (i(o, "state") != 10) return err(400, "当前订单状态不能确认收货");
			put(o, "state", 15, "finishtime", now());
			return ok("已确认收货");
		});
		onOrder("api/applyRefund", (r, o) -> {
			if (i(o, "state") != 10) return err(400, "当前订单状态不能申请退款");
			o.addProperty("state", 20);
			return ok("退款申请已提交");
		});
		on("api/addCommentOrder", true, r -> {
			JsonObject line = db.byId("orderDetails", r.p("orderdetailid"));
			JsonObject o = line == null ? null : db.byId("orders", s(line, "orderid"));
			if (o == null || !s(o, "userid").equals(r.uid())) return err(404, "订单不存在");
			if (i(o, "state") != 15 || i(line, "state_comment") != 0) return err(400, "该商品不能评价");
			int grade = r.pi("grade", 3);
			if (grade < 1 || grade > 3) return err(400, "请选择评价等级");
			if (r.p("content").isEmpty() || r.p("content").length() > 140) return err(400, "评价内容为1-140字");
			db.insert("comments", obj("goodsid", s(line, "goodsid"), "merchantid", s(o, "merchantid"), "orderid", s(o, "id"),
					"userid", r.uid(), "grade", grade, "content", r.p("content"), "addtime", now()));
			line.addProperty("state_comment", 1);
			JsonObject g = db.byId("goods", s(line, "goodsid"));
			if (g != null) {
				g.addProperty("num_comments", i(g, "num_comments") + 1);
				if (grade == 3) g.addProperty("num_comments_favorable", i(g, "num_comments_favorable") + 1);
			}
			if (db.where("orderDetails", "orderid", s(o, "id"), "state_comment", 0).isEmpty()) o.addProperty("state", 100);
			return ok("评价成功");
		});
	}

	// ------------------------------------------------------------------ payment (§4.7, §5.3, §5.4)

	private void payment() {
		onOrder("api/checkOrder", (r, o) -> {
			if (i(o, "state") != 0) return err(400, "订单不是待付款状态");
			int score = Math.max(0, r.pi("score", 0));
			if (score > i(r.user, "score")) return err(400, "积分不足");
			JsonObject coupon = r.p("couponid").isEmpty() ? null : db.byId("coupons", r.p("couponid"));
			boolean usable = coupon != null && s(coupon, "userid").equals(r.uid()) && i(coupon, "used") == 0;
			if (!r.p("couponid").isEmpty() && !usable) {
				return err(400, "优惠券不可用");
			}
			double amount = d(o, "price") - score * d(r.user, "feilv_score_to_money") - d(coupon, "price");
			amount = money(Math.max(0, amount));
			put(o, "quote_amount", amount, "quote_score", score, "quote_coupon", s(coupon, "id"));
			return obj("ret", 200, "msg", "应付¥" + amount, "arg3", String.valueOf(amount), "rows", new JsonArray());
		});
		onOrder("api/yuePay", (r, o) -> {
			if (i(o, "state") != 0) return err(400, "订单不是待付款状态");
			double amount = o.has("quote_amount") ? d(o, "quote_amount") : d(o, "price");
			int score = i(o, "quote_score");
			if (d(r.user, "money") < amount) return err(400, "余额不足");
			if (i(r.user, "score") < score) return err(400, "积分不足");
			put(r.user, "money", money(d(r.user, "money") - amount), "score", i(r.user, "score") - score);
			JsonObject coupon = db.byId("coupons", s(o, "quote_coupon"));
			if (coupon != null) coupon.addProperty("used", 1);
			put(o, "state", 5, "pay_type", "余额支付", "price_shifu", amount, "paid_score", score);
			db.insert("moneyLog", obj("userid", r.uid(), "money", -amount, "note", "订单" + s(o, "id") + "余额支付",
					"addtime", now()));
			for (JsonObject line : db.where("orderDetails", "orderid", s(o, "id"))) {
				JsonObject g = db.byId("goods", s(line, "goodsid"));
				if (g != null) g.addProperty("num_sales", i(g, "num_sales") + i(line, "num_buy"));
			}
			pushRecord(r.uid(), "支付成功", "订单" + s(o, "id") + "已支付¥" + amount, 21, "");
			return ok("支付成功");
		});
		Api wx = r -> err(501, "微信支付暂不可用");
		on("api/wxpayUnifiedOrderPay", true, wx);
		on("api/wxpayUnifiedOrderRecharge", true, wx);
	}

	// ------------------------------------------------------------------ addresses (§4.8)

	private JsonObject myAddress(Req r) {
		JsonObject a = db.byId("addresses", r.p("id"));
		return a != null && s(a, "userid").equals(r.uid()) ? a : null;
	}

	private String fillAddress(Req r, JsonObject a) {
		if (r.p("name").isEmpty() || r.p("phone").isEmpty() || r.p("address").isEmpty()) return "请填写完整的收货信息";
		for (String k : new String[]{"name", "phone", "postalcode", "area", "address"}) a.addProperty(k, r.p(k));
		List<JsonObject> mine = db.where("addresses", "userid", r.uid());
		boolean first = mine.isEmpty() || mine.size() == 1 && mine.get(0) == a;
		if (r.pi("is_default", 0) == 1 || first) {
			for (JsonObject o : mine) o.addProperty("is_default", 0);
			a.addProperty("is_default", 1);
		} else if (r.p.containsKey("is_default")) {
			a.addProperty("is_default", 0);
		}
		return null;
	}

	private void addresses() {
		on("api/queryAddress", true, r -> list(r, db.where("addresses", "userid", r.uid())));
		on("api/addAddress", true, r -> {
			JsonObject a = obj("userid", r.uid(), "is_default", 0);
			String bad = fillAddress(r, a);
			if (bad != null) return err(400, bad);
			db.insert("addresses", a);
			if (i(a, "is_default") == 1) {
				for (JsonObject o : db.where("addresses", "userid", r.uid())) if (o != a) o.addProperty("is_default", 0);
			}
			return ok("添加成功");
		});
		on("api/updateAddressById", true, r -> {
			JsonObject a = myAddress(r);
			if (a == null) return err(404, "地址不存在");
			String bad = fillAddress(r, a);
			return bad != null ? err(400, bad) : ok("修改成功");
		});
		on("api/delAddressById", true, r -> {
			JsonObject a = myAddress(r);
			if (a == null) return err(404, "地址不存在");
			db.table("addresses").remove(a);
			List<JsonObject> rest = db.where("addresses", "userid", r.uid());
			if (i(a, "is_default") == 1 && !rest.isEmpty()) rest.get(0).addProperty("is_default", 1);
			return ok("删除成功");
		});
	}

	// ------------------------------------------------------------------ forum, friends (§4.9)

	private static String count(int n) {
		return n >= 10000 ? String.format("%.1f万", n / 10000.0) : String.valueOf(n);
	}

	private JsonObject forumRow(JsonObject f, Req r) {
		JsonObject v = f.deepCopy(), u = db.byId("users", s(f, "userid"));
		String fid = s(f, "id");
		put(v, "username", s(u, "username"), "headimg", s(u, "headimg"), "phone", s(u, "phone"),
				"addtime_str", s(f, "addtime").length() >= 16 ? s(f, "addtime").substring(5, 16) : s(f, "addtime"));
		List<JsonObject> comments = new ArrayList<>();
		for (JsonObject c : newestFirst(db.where("forumComments", "forumid", fid))) {
			JsonObject cu = db.byId("users", s(c, "userid"));
			comments.add(obj("username", s(cu, "username"), "headimg", s(cu, "headimg"), "content", s(c, "content")));
		}
		v.addProperty("num_comment", comments.size());
		v.add("commentList", json(comments.subList(0, Math.min(3, comments.size()))));
		for (String k : new String[]{"num_praise", "num_save", "num_share", "num_views", "num_comment"}) {
			v.addProperty(k + "_str", count(i(v, k)));
		}
		boolean in = r.user != null;
		put(v, "is_praise", in && !db.where("praises", "userid", r.uid(), "forumid", fid).isEmpty() ? 1 : 0,
				"is_save", in && !db.where("forumSaves", "userid", r.uid(), "forumid", fid).isEmpty() ? 1 : 0,
				"is_friend", isFriend(r, s(f, "userid")));
		return v;
	}

	private JsonObject myForumAction(Req r, String table, int delta, String msg, String already) {
		JsonObject f = db.byId("forums", r.p("id"));
		if (f == null) return err(404, "帖子不存在");
		List<JsonObject> have = db.where(table, "userid", r.uid(), "forumid", s(f, "id"));
		String k = table.equals("praises") ? "num_praise" : "num_save";
		if (delta > 0) {
			if (!have.isEmpty()) return err(400, already);
			db.insert(table, obj("userid", r.uid(), "forumid", s(f, "id"), "addtime", now()));
		} else {
			if (have.isEmpty()) return err(400, already);
			db.table(table).removeAll(have);
		}
		f.addProperty(k, Math.max(0, i(f, k) + delta));
		return ok(msg);
	}

	private void forum() {
		on("api/queryForum", false, r -> {
			List<JsonObject> rows = new ArrayList<>();
			String mid = r.p("merchantid"), kw = r.p("keyword");
			for (JsonObject f : newestFirst(db.table("forums"))) {
				JsonObject u = db.byId("users", s(f, "userid"));
				if (!r.p("tag").isEmpty() && !s(f, "tag").equals(r.p("tag"))) continue;
				if (!r.p("userid").isEmpty() && !s(f, "userid").equals(r.p("userid"))) continue;
				if (!mid.isEmpty() && !s(u, "merchantid").equals(mid)) continue;
				if (!s(f, "content").contains(kw) && !s(f, "title").contains(kw)) continue;
				rows.add(forumRow(f, r));
			}
			JsonObject o = list(r, rows);
			if (r.pi("page", 1) <= 1) o.add("ads", json(db.table("forumAds")));
			return o;
		});
		on("api/addForum", true, r -> {
			String pics = r.p("pics").replaceAll("^,+|,+$", "");
			if (r.p("content").isEmpty() && pics.isEmpty()) return err(400, "请输入内容");
			db.insert("forums", obj("userid", r.uid(), "title", r.p("title"), "content", r.p("content"), "pics", pics,
					"tag", r.p("tag"), "num_praise", 0, "num_save", 0, "num_share", 0, "num_views", 0, "addtime", now()));
			return ok("发布成功");
		});
		on("api/praiseForum", true, r -> myForumAction(r, "praises", 1, "点赞成功", "您已经赞过了"));
		on("api/saveForum", true, r -> r.pi("is_save", 1) == 1 ? myForumAction(r, "forumSaves", 1, "收藏成功", "您已收藏过")
				: myForumAction(r, "forumSaves", -1, "已取消收藏", "尚未收藏"));
		on("api/delForumSave", true, r -> myForumAction(r, "forumSaves", -1, "已取消收藏", "尚未收藏"));
		on("api/delForum", true, r -> {
			JsonObject f = db.byId("forums", r.p("id"));
			if (f == null) return err(404, "帖子不存在");
			if (!s(f, "userid").equals(r.uid())) return err(403, "只能删除自己发布的帖子");
			db.table("forums").remove(f);
			return ok("删除成功");
		});
		on("api/queryForumSave", true, r -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject sv : newestFirst(db.where("forumSaves", "userid", r.uid()))) {
				JsonObject f = db.byId("forums", s(sv, "forumid"));
				if (f != null) rows.add(forumRow(f, r));
			}
			return list(r, rows);
		});
		on("api/addUserFriendRelation", true, r -> {
			String other = r.p("userid_friend");
			if (db.byId("users", other) == null || other.equals(r.uid())) return err(400, "用户不存在");
			if (isFriend(r, other) == 1) return err(400, "已经是好友了");
			db.insert("friends", obj("userid", r.uid(), "friendid", other));
			return ok("添加好友成功");
		});
		on("api/delUserFriendRelation", true, r -> {
			List<JsonObject> rel = db.where("friends", "userid", r.uid(), "friendid", r.p("userid_friend"));
			if (rel.isEmpty()) return err(400, "对方不是您的好友");
			db.table("friends").removeAll(rel);
			return ok("已删除好友");
		});
		on("api/queryUserFriend", true, r -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject f : db.where("friends", "userid", r.uid())) {
				JsonObject u = db.byId("users", s(f, "friendid"));
				if (u != null) rows.add(copy(u, "id", "username", "headimg", "company", "merchantid"));
			}
			return list(r, rows);
		});
	}

	// ------------------------------------------------------------------ online albums (§4.10)

	private JsonObject myAlbum(Req r, String id) {
		JsonObject a = db.byId("albums", id);
		return a != null && s(a, "userid").equals(r.uid()) ? a : null;
	}

	private void albums() {
		on("api/queryPhotoOnline", true, r -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject a : db.where("albums", "userid", r.uid())) {
				List<JsonObject> pics = db.where("albumPics", "photoid", s(a, "id"));
				rows.add(obj("id", s(a, "id"), "name", s(a, "name"), "last_pic",
						pics.isEmpty() ? "" : s(pics.get(pics.size() - 1), "pic")));
			}
			return list(r, rows);
		});
		on("api/queryPhotoOnlinePic", true, r -> {
			if (myAlbum(r, r.p("photoid")) == null) return err(404, "相册不存在");
			return list(r, newestFirst(db.where("albumPics", "photoid", r.p("photoid"))));
		});
		on("api/addPhotoOnlinePic", true, r -> {
			if (myAlbum(r, r.p("photoid")) == null) return err(404, "相册不存在");
			int n = 0;
			for (String pic : r.p("pics").split(",")) {
				if (pic.trim().isEmpty()) continue;
				db.insert("albumPics", obj("photoid", r.p("photoid"), "pic", pic.trim()));
				n++;
			}
			return n == 0 ? err(400, "请选择图片") : ok("上传成功");
		});
		on("api/deletePhotoOnlinePic", true, r -> {
			Set<String> ids = new HashSet<>();
			for (String id : r.p("ids").split(",")) ids.add(id.trim());
			List<JsonObject> gone = new ArrayList<>();
			for (JsonObject p : db.table("albumPics")) {
				if (ids.contains(s(p, "id")) && myAlbum(r, s(p, "photoid")) != null) gone.add(p);
			}
			if (gone.isEmpty()) return err(404, "图片不存在");
			db.table("albumPics").removeAll(gone);
			return ok("删除成功");
		});
		on("api/deletePhotoOnline", true, r -> {
			JsonObject a = myAlbum(r, r.p("id"));
			if (a == null) return err(404, "相册不存在");
			db.table("albumPics").removeAll(db.where("albumPics", "photoid", s(a, "id")));
			db.table("albums").remove(a);
			return ok("删除成功");
		});
	}

	// ------------------------------------------------------------------ messages and sharing (§4.11, §5.5)

	private void messages() {
		on("api/queryPushMsgRecord", true, r -> {
			List<JsonObject> mine = newestFirst(db.where("pushRecords", "userid", r.uid()));
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject m : mine) rows.add(m.deepCopy());
			for (JsonObject m : mine) m.addProperty("read", 1);
			return list(r, rows);
		});
		on("api/queryShareZhuanqian", false, r -> list(r, db.table("shares")));
		on("api/addShareRecord", false, r -> {
			int type = r.pi("type", -1);
			String param = r.p("param"), day = now().substring(0, 10);
			JsonObject rec = db.insert("shareRecords", obj("userid", r.uid(), "title", r.p("title"), "url", r.p("url"),
					"share_media", r.p("share_media"), "type", type, "param", param, "addtime", now()));
			JsonObject f = type == 0 ? db.byId("forums", param) : null;
			if (f != null) f.addProperty("num_share", i(f, "num_share") + 1);
			JsonObject item = type == 3 ? db.byId("shares", param) : null;
			if (item != null && r.user != null) {
				boolean first = true;
				for (JsonObject o : db.where("shareRecords", "userid", r.uid(), "type", 3, "param", param)) {
					if (o != rec && s(o, "addtime").startsWith(day)) first = false;
				}
				if (first && d(item, "reward") > 0) {
					r.user.addProperty("money", money(d(r.user, "money") + d(item, "reward")));
					pushRecord(r.uid(), "分享奖励", "分享奖励¥" + d(item, "reward") + "已存入余额", 22, "");
					return ok("分享成功，奖励¥" + d(item, "reward") + "已存入余额");
				}
			}
			return ok("分享成功");
		});
	}

	// ------------------------------------------------------------------ Talk chat server (TalkModel/)

	/** The Talk user of api_key/auth_key/userid, or null. */
	private JsonObject talkUser(Req r) {
		JsonObject u = db.byId("users", r.p("userid"));
		return u != null && r.p("api_key").equals(s(db.config, "talk_api_key")) && !r.p("auth_key").isEmpty()
				&& r.p("auth_key").equals(s(u, "talk_auth_key")) ? u : null;
	}

	private void sendMessage(String from, String to, String text) {
		String t = now();
		db.insert("messages", obj("from", from, "to", to, "text", text, "addtime", t));
		for (String[] side : new String[][]{{from, to}, {to, from}}) {
			List<JsonObject> c = db.where("conversations", "userid", side[0], "otherid", side[1]);
			JsonObject conv = c.isEmpty() ? db.insert("conversations", obj("id", Long.parseLong(db.newId()), "userid",
					side[0], "otherid", side[1])) : c.get(0);
			put(conv, "last_msg", text, "addtime", t);
		}
	}

	private void talk() {
		on("talk:api/queryConversation", false, r -> {
			JsonObject u = talkUser(r);
			if (u == null) return err(401, "鉴权失败");
			List<JsonObject> rows = new ArrayList<>();
			List<JsonObject> mine = db.where("conversations", "userid", s(u, "id"));
			mine.sort((a, b) -> s(b, "addtime").compareTo(s(a, "addtime")));
			for (JsonObject c : mine) {
				JsonObject other = db.byId("users", s(c, "otherid"));
				rows.add(obj("id", c.get("id"), "name_other", s(other, "username"), "headimg_other", s(other, "headimg"),
						"Kb", s(c, "otherid"), "last_msg", s(c, "last_msg"), "last_msg_time_str", s(c, "addtime")));
			}
			return list(r, rows);
		});
		on("talk:api/delConversation", false, r -> {
			JsonObject u = talkUser(r);
			if (u == null) return err(401, "鉴权失败");
			List<JsonObject> c = db.where("conversations", "userid", s(u, "id"), "id", r.p("conversationid"));
			if (c.isEmpty()) return err(404, "会话不存在");
			db.table("conversations").removeAll(c);
			return ok("删除成功");
		});
		on("talk:talk/index", false, r -> {// 聊天页: 消息列表 + 发送表单
			JsonObject u = talkUser(r), other = db.byId("users", r.p("userid_other"));
			if (u == null || other == null || u == other) return new Raw("text/html",
					"<html><body><p>鉴权失败</p></body></html>");
			String me = s(u, "id"), to = s(other, "id");
			String auto = r.p("autoSendMsg");
			if (!auto.isEmpty()) {
				try {// 应用以 URL 安全的 Base64 编码, 带换行
					sendMessage(me, to, new String(Base64.getUrlDecoder().decode(auto.replaceAll("\\s", "")),
							StandardCharsets.UTF_8));
				} catch (IllegalArgumentException e) {
					sendMessage(me, to, auto);
				}
			}
			if (!r.p("text").isEmpty()) sendMessage(me, to, r.p("text"));
			StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
					.append(html(s(other, "username"))).append("</title></head><body><h3>").append(html(s(other,
							"username"))).append("</h3>");
			for (JsonObject m : db.table("messages")) {
				boolean mineMsg = s(m, "from").equals(me) && s(m, "to").equals(to);
				if (mineMsg || s(m, "from").equals(to) && s(m, "to").equals(me)) {
					b.append("<p class=\"").append(mineMsg ? "me" : "other").append("\">")
							.append(html(mineMsg ? s(u, "username") : s(other, "username"))).append(" ")
							.append(s(m, "addtime")).append("<br>").append(html(s(m, "text"))).append("</p>");
				}
			}
			b.append("<form method=\"post\" action=\"index\">");
			for (String k : new String[]{"api_key", "auth_key", "userid", "userid_other"}) {
				b.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(html(r.p(k))).append("\">");
			}
			b.append("<input name=\"text\"><button type=\"submit\">发送</button></form>")
					.append(open("EaseChatActivity", "即时聊天", "userId", to)).append("</body></html>");
			return new Raw("text/html", b.toString());
		});
	}
}
