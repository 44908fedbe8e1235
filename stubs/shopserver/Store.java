/*
 * Stand-in for the shop server's database: the in-memory data of the shop server stand-in
 * (ShopServer), seeded from shopserver/seed.json on the class path. Rows are JSON objects in named tables.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Store {
	final Map<String, List<JsonObject>> tables = new HashMap<>();
	JsonObject config = new JsonObject();
	JsonObject home = new JsonObject();
	String cityData = "";
	private int seq = 10000;

	Store() {
		InputStream in = Store.class.getResourceAsStream("/shopserver/seed.json");
		if (in == null) throw new IllegalStateException("shopserver/seed.json not on the class path");
		JsonObject seed;
		try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			seed = new JsonParser().parse(r).getAsJsonObject();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
			if (e.getValue().isJsonArray()) {
				List<JsonObject> rows = table(e.getKey());
				for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
			}
		}
		config = seed.getAsJsonObject("config");
		home = seed.getAsJsonObject("home");
		cityData = s(seed, "citydata");
		long now = System.currentTimeMillis();
		for (JsonObject k : table("seckills")) {// 秒杀时间相对于启动时间
			k.addProperty("starttime", time(now + i(k, "start_offset_min") * 60000L));
			k.addProperty("endtime", time(now + i(k, "end_offset_min") * 60000L));
		}
	}

	List<JsonObject> table(String name) {
		List<JsonObject> t = tables.get(name);
		if (t == null) tables.put(name, t = new ArrayList<>());
		return t;
	}

	JsonObject byId(String table, String id) {
		for (JsonObject o : table(table)) if (s(o, "id").equals(id)) return o;
		return null;
	}

	List<JsonObject> where(String table, Object... kv) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : table(table)) {
			boolean ok = true;
			for (int n = 0; n < kv.length; n += 2) ok &= s(o, (String) kv[n]).equals(String.valueOf(kv[n + 1]));
			if (ok) out.add(o);
		}
		return out;
	}

	JsonObject insert(String table, JsonObject row) {
		if (!row.has("id")) row.addProperty("id", newId());
		table(table).add(row);
		return row;
	}

	synchronized String newId() {
		return String.valueOf(++seq);
	}

	// ---- JSON helpers ----
	static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
	}

	static int i(JsonObject o, String k) {
		return (int) d(o, k);
	}

	static double d(JsonObject o, String k) {
		try {
			String v = s(o, k);
			return v.isEmpty() ? 0 : Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** obj("ret", 200, "msg", "ok", ...): Strings, Numbers, JsonElements, lists of JsonElements, null. */
	static JsonObject obj(Object... kv) {
		return put(new JsonObject(), kv);
	}

	static JsonObject put(JsonObject o, Object... kv) {
		for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], json(kv[n + 1]));
		return o;
	}

	static JsonElement json(Object v) {
		if (v == null) return JsonNull.INSTANCE;
		if (v instanceof JsonElement) return (JsonElement) v;
		if (v instanceof Number) return new JsonPrimitive((Number) v);
		if (v instanceof List) {
			JsonArray a = new JsonArray();
			for (Object x : (List<?>) v) a.add(json(x));
			return a;
		}
		return new JsonPrimitive(String.valueOf(v));
	}

	static JsonObject copy(JsonObject o, String... keys) {
		JsonObject c = new JsonObject();
		for (String k : keys) if (o != null && o.has(k)) c.add(k, o.get(k));
		return c;
	}

	static String time(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
	}

	static String now() {
		return time(System.currentTimeMillis());
	}

	static double money(double v) {
		return Math.round(v * 100) / 100.0;
	}

	/** 密码摘要: lowercase hex MD5 of UTF-8, as the app's CryptoUtil.hash. */
	static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
