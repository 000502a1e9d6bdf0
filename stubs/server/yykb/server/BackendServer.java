/*
 * Stand-in for the app's backend (stubs/server), not the real one: one HTTP server on loopback that
 * answers every address the app names once the setting yykb.server points there. The APIs at
 * /<apiName>, the update check (from the releases in releases.json) and the apk of each release,
 * avatar upload, the third-party pay pages and the web pay's result poll (unpaid), the public-IP
 * lookup, the H5 pages, the catalogue's placeholder images and whatever the statistics SDK sends.
 */
package yykb.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static yykb.server.Store.m;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService workers;
    private final Store store;
    private final OrderApi orders;
    private final Gson gson = new Gson();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final JsonObject releases;

    /** Listens at the port of the setting yykb.server (default 9782, the test buy URL's port). */
    public static void main(String[] args) throws IOException {
        URI setting = URI.create(System.getProperty("yykb.server", "http://127.0.0.1:9782"));
        BackendServer server = start(setting.getPort() < 0 ? 9782 : setting.getPort());
        System.out.println("yykb stand-in backend listening at " + server.baseUrl());
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        new AccountApi(store);
        orders = new OrderApi(store, new ShopApi(store));
        InputStream in = BackendServer.class.getResourceAsStream("releases.json");
        try (InputStream data = in != null ? in : new FileInputStream("stubs/server/yykb/server/releases.json")) {
            releases = JsonParser.parseString(new String(data.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        workers = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "yykb-backend");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(workers);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The value for the setting yykb.server, e.g. http://127.0.0.1:9782. */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    /** For tests alone: the third-party pay stand-in answers paid for pay pages opened from now on. */
    public void setPaid(boolean paid) {
        synchronized (store) {
            store.paid = paid;
        }
    }

    /** For tests alone: the SMS code last sent to a phone (the stand-in sends no SMS; it also prints it). */
    public String smsCode(String phone) {
        synchronized (store) {
            String[] sent = store.codes.get(phone);
            return sent == null ? null : sent[0];
        }
    }

    /** For tests alone: how long a sold-out phase waits for its draw, and a paid order for shipping. */
    public void setDelays(long revealMillis, long shipMillis) {
        synchronized (store) {
            store.revealDelayMillis = revealMillis;
            store.shipDelayMillis = shipMillis;
        }
    }

    /** For tests alone: the daily sign-in counts days as if days more had passed (0 sets it back). */
    public void passDays(int days) {
        synchronized (store) {
            store.daysAhead = days;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath(), name = path.substring(1);
            String ip = ex.getRemoteAddress().getAddress().getHostAddress();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> form = form(uri.getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(form(new String(body, StandardCharsets.UTF_8)));
            }
            Function<Store.Req, Object> api = store.apis.get(name);
            if (api != null) {
                String params = form.remove("params");
                JsonObject p = params == null || params.isEmpty() ? new JsonObject() : JsonParser.parseString(params).getAsJsonObject();
                form.forEach((key, value) -> {
                    if (!p.has(key)) p.addProperty(key, value);
                });
                Object answer;
                synchronized (store) {
                    answer = api.apply(new Store.Req(p, ip));
                }
                json(ex, answer);
            } else if (name.equals("getUpdateInfo")) {
                // The latest release is the one the setting yykb.release names (for a run), else the data's.
                JsonObject latest = release(System.getProperty("yykb.release", releases.get("latest").getAsString()));
                int version = latest.get("version").getAsInt();
                json(ex, number(form.get("appVersion")) < version ? Store.ok("msg", "", "info", m("version", version,
                        "updateUrl", store.base + "/apk/" + version + ".apk", "updateTitle", latest.get("title").getAsString(),
                        "updateContent", latest.get("notes").getAsString(), "force", latest.get("force").getAsString()))
                        : Store.ok("msg", "已是最新版本 " + form.get("appVersion")));
            } else if (name.startsWith("apk/") && release(name.substring(4).replace(".apk", "")) != null) {
                send(ex, "application/vnd.android.package-archive", apk(release(name.substring(4).replace(".apk", ""))));
            } else if (name.equals("up")) {
                String fileId;
                synchronized (files) {
                    fileId = "files/" + (files.size() + 1) + "-" + form.getOrDefault("f", "upload");
                    files.put("/" + fileId, body);
                }
                json(ex, m("file_id", fileId));
            } else if (name.equals("getip.aspx")) {
                json(ex, m("ip", ip));
            } else if (name.equals("order/request.do") && ex.getRequestHeaders().containsKey("orderId")) {
                // The web pay's result poll (tpl.PollTask), one request a round: is this order paid?
                json(ex, paid(ex.getRequestHeaders().getFirst("orderId")) ? Store.ok() : Store.fail("未支付"));
            } else if (name.equals("order/request.do")) {
                Map<String, Object> order = m("orderId", form.get("orderId"), "userId", form.get("userId"),
                        "payType", number(form.get("payType")), "payAmt", number(form.get("payAmt")),
                        "remark", form.get("remark"), "time", Store.now());
                synchronized (store) {
                    orders.payPage(order);
                }
                form.put("状态", order.get("paid") != null ? "已支付" : "未支付");
                page(ex, "支付", form);
            } else if (name.equals("thirdpay/getUrl")) {
                payReply(ex, Store.ok("url", store.base + "/order/request.do"));
            } else if (name.equals("query/thirdPayResult")) {
                JsonObject query = JsonParser.parseString(base64(body)).getAsJsonObject();
                payReply(ex, paid(Store.str(query, "cpmerchantId")) ? Store.ok() : Store.fail("未支付"));
            } else if (path.startsWith("/img/")) {
                send(ex, "image/png", png(path));
            } else if (files.containsKey(path)) {
                send(ex, "application/octet-stream", files.get(path));
            } else if (ex.getRequestMethod().equals("POST")) {
                // Statistics (/report), pay notices and anything else sent here: kept, nothing more.
                synchronized (store) {
                    store.received.add(m("path", path, "query", uri.getRawQuery(), "time", Store.now(),
                            "body", path.equals("/report") ? base64(body) : new String(body, StandardCharsets.UTF_8)));
                }
                json(ex, Store.ok());
            } else {
                page(ex, path, form);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, Store.fail("服务器错误"));
        }
    }

    /** Whether the pay page has recorded the order as paid. */
    private boolean paid(String orderId) {
        synchronized (store) {
            Map<String, Object> order = store.payOrders.get(orderId);
            return order != null && order.get("paid") != null;
        }
    }

    /** The release of this version in releases.json, or null. */
    private JsonObject release(String version) {
        for (JsonElement release : releases.getAsJsonArray("releases")) {
            if (release.getAsJsonObject().get("version").getAsString().equals(version)) return release.getAsJsonObject();
        }
        return null;
    }

    /** A release's apk as served at its update URL: a zip (as an apk is) that holds the release's data. */
    private static byte[] apk(JsonObject release) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.json"));
            zip.write(release.toString().getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new LinkedHashMap<>();
        if (encoded == null) return form;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The stats and pay SDKs' encrypted wire form (their Crypto stand-in): Base64 of the JSON text. */
    private static String base64(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        try {
            return text.startsWith("{") ? text : new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private void payReply(HttpExchange ex, Object answer) throws IOException {
        send(ex, "text/plain;charset=utf-8", Base64.getEncoder().encode(gson.toJson(answer).getBytes(StandardCharsets.UTF_8)));
    }

    private void json(HttpExchange ex, Object answer) throws IOException {
        send(ex, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** A plain page that shows what it was asked for. */
    private static void page(HttpExchange ex, String title, Map<String, String> fields) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h3>").append(escape(title)).append("</h3>");
        fields.forEach((key, value) -> html.append("<p>").append(escape(key)).append(" = ").append(escape(value)).append("</p>"));
        send(ex, "text/html;charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 64x64 PNG of one colour that the image's name chooses. */
    static byte[] png(String name) throws IOException {
        int size = 64, rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] rows = new byte[size * (1 + size * 3)];
        for (int i = 0; i < rows.length; i++) {
            int x = i % (1 + size * 3);
            rows[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zipped)) {
            deflater.write(rows);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
