/*
 * Stand-in for the app's backend (stubs/server), not the real one: the state it keeps in memory
 * (users, codes, records, logs, the goods catalogue) and the helpers its APIs share.
 */
package yykb.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.function.Function;

final class Store {
    /**
     * Result codes: 0 success (ResultCodes.SUCCESS), 15 balance not enough, 1001 a token this server
     * issued that is no longer live (http.core.ResultHandler sends the user to the login screen),
     * 1 any other refusal (a missing or placeholder token among them).
     */
    static final long FAILED = 1, BALANCE_NOT_ENOUGH = 15, SESSION_INVALID = 1001;
    static final long DAY = 24L * 3600 * 1000;

    final String base;
    final JsonObject catalogue;
    final Random random = new Random();
    final Map<String, Function<Req, Object>> apis = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** phone -> {code, auth type} of the last SMS code sent to it. */
    final Map<String, String[]> codes = new HashMap<>();
    /** Third-party pay orders by orderId, as the pay page was asked for them. */
    final Map<String, Map<String, Object>> payOrders = new HashMap<>();
    final List<Map<String, Object>> money = new ArrayList<>();
    final List<Map<String, Object>> scores = new ArrayList<>();
    final List<Map<String, Object>> redPackets = new ArrayList<>();
    /** Logs, feedback, statistics and pay notices, kept as they were sent. */
    final List<Object> received = new ArrayList<>();
    long revealDelayMillis = 60_000, shipDelayMillis = 60_000;
    /** Days that the calendar of the daily sign-in runs ahead of the clock (a test's hook). */
    int daysAhead;
    boolean paid;
    int nextId = 1;

    static final class User {
        String id, password, phone, nickName, iconUrl, location, address, signature, payPassword, cid;
        Integer sex;
        int payStatus, balance, score, signCount;
        boolean loggedIn;
        /** Tokens issued to the user, with the time each expires; logout ends them. */
        final Map<String, Long> tokens = new HashMap<>();
        LocalDate lastSign;
        final List<Map<String, Object>> deliveries = new ArrayList<>();
        final List<Map<String, Object>> cart = new ArrayList<>();
    }

    /** One API call: the request bean's JSON ("params") with the top-level form fields beside it. */
    static final class Req {
        final JsonObject p;
        final String ip;

        Req(JsonObject p, String ip) {
            this.p = p;
            this.ip = ip;
        }

        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        Integer i(String key) {
            try {
                String v = s(key);
                return v == null || v.trim().isEmpty() ? null : Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int i(String key, int def) {
            Integer v = i(key);
            return v == null ? def : v;
        }
    }

    Store(String base) throws IOException {
        this.base = base;
        InputStream in = Store.class.getResourceAsStream("catalogue.json");
        try (InputStream data = in != null ? in : new FileInputStream("stubs/server/yykb/server/catalogue.json")) {
            String text = new String(data.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            catalogue = JsonParser.parseString(text).getAsJsonObject();
        }
    }

    void pub(String name, Function<Req, Object> api) {
        apis.put(name, api);
    }

    /** An API for a signed-in user: userId and tokenId must name a live token. */
    void auth(String name, BiFunction<Req, User, Object> api) {
        apis.put(name, r -> {
            User u = users.get(r.s("userId"));
            Long expiry = u == null ? null : u.tokens.get(r.s("tokenId"));
            if (expiry != null && expiry > now()) return api.apply(r, u);
            return expiry != null ? fail(SESSION_INVALID, "登录已失效，请重新登录") : fail("请先登录");
        });
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) return u;
        }
        return null;
    }

    String nick(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.nickName;
    }

    /** Checks and uses up the SMS code last sent to phone for this auth type. */
    boolean useCode(String phone, Integer type, String code) {
        String[] sent = codes.get(phone);
        boolean ok = sent != null && sent[0].equals(code) && sent[1].equals(String.valueOf(type));
        if (ok) codes.remove(phone);
        return ok;
    }

    void addMoney(User u, int type, int amount, int channel) {
        money.add(m("userId", u.id, "type", type, "tranAmount", amount, "amountChannel", channel, "createTime", now()));
    }

    JsonArray list(String key) {
        return catalogue.getAsJsonArray(key);
    }

    JsonObject find(String key, String idKey, Object id) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idKey) && o.get(idKey).getAsString().equals(String.valueOf(id))) return o;
        }
        return null;
    }

    static int n(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int n(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? 0 : ((Number) v).intValue();
    }

    static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> m = m("result", 0);
        m.putAll(m(keysAndValues));
        return m;
    }

    static Map<String, Object> fail(long code, String msg) {
        return m("result", code, "msg", msg);
    }

    static Map<String, Object> fail(String msg) {
        return fail(FAILED, msg);
    }

    /** The page that "page" (from 0) and "pageSize" ask for. */
    static <T> List<T> page(List<T> all, Req r, int size) {
        int n = Math.max(1, r.i("pageSize", size)), from = Math.max(0, r.i("page", 0)) * n;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    /** The day of the daily sign-in. */
    LocalDate today() {
        return LocalDate.now().plusDays(daysAhead);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long millis, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    static String code(Random random) {
        return String.format("%06d", random.nextInt(1_000_000));
    }
}
