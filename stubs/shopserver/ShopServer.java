package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the shop's server, which can't be had. Listens on 127.0.0.1 on a free port and
 * answers POST/GET /icyapi.php (form field "method"; also internal.php for version.get), POST
 * /graphql (the app's Apollo queries and mutation), the update APK (*.apk), the log upload
 * (POST /api/logfile), the map API's reverse geocoding (/reverse_geocoding/v3/), and any other
 * GET with a one-colour placeholder PNG. Its data is the in-memory ShopStore seeded from seed.json;
 * the API methods are in ShopStore and, by feature, OrderMethods, GoodsMethods, CommunityMethods
 * and UserMethods.
 */
public final class ShopServer {

    private HttpServer server;
    private ShopStore store;

    /** Starts on a free port and returns the base URL, e.g. http://127.0.0.1:40123/ */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new ShopStore(readSeed(), baseUrl);
        // -Dshopserver.fashionWeek=<days>: the fashion week (its tab) runs from now for that many days
        long days = Long.getLong("shopserver.fashionWeek", 0L);
        if (days > 0) {
            long now = System.currentTimeMillis() / 1000;
            setFashionWeek(now - 60, now + days * 86400);
        }
        server.createContext("/", this::handle);
        server.start();
        return baseUrl;
    }

    public String getBaseUrl() {
        return store.baseUrl;
    }

    public String getGraphQlUrl() {
        return store.baseUrl + "graphql";
    }

    /** The last validate code mobile.getValidateCode issued for this phone number. */
    public String getValidateCode(String phoneNumber) {
        synchronized (store) {
            return store.validateCodes.get(phoneNumber);
        }
    }

    /** The statistics.click forms the stand-in received, oldest first. */
    public com.google.gson.JsonArray getClicks() {
        synchronized (store) {
            return store.clicks.deepCopy();
        }
    }

    /** The file uploaded under this key (the QiNiu upload), or null. */
    public byte[] getUpload(String key) {
        synchronized (store) {
            return store.uploads.get(key);
        }
    }

    /** The exposure forms (icy.goodsShow, community.showStat) the stand-in received, oldest first. */
    public com.google.gson.JsonArray getExposures() {
        synchronized (store) {
            return store.exposures.deepCopy();
        }
    }

    /** Runs the fashion week (its tab in user.init) from startTime to endTime, in seconds. */
    public void setFashionWeek(long startTime, long endTime) {
        synchronized (store) {
            JsonObject tab = store.db.getAsJsonObject("app").getAsJsonObject("fashionTab");
            tab.addProperty("startTime", startTime);
            tab.addProperty("endTime", endTime);
        }
    }

    /** Shows the startup images (user.init) from startTime to endTime, in seconds. */
    public void setStartupWindow(long startTime, long endTime) {
        synchronized (store) {
            for (com.google.gson.JsonElement image : store.db.getAsJsonArray("startupImages")) {
                image.getAsJsonObject().addProperty("startTime", startTime);
                image.getAsJsonObject().addProperty("endTime", endTime);
            }
        }
    }

    /** Dates this order's creation (createTime), in seconds. */
    public void setOrderTime(long orderId, long createTime) {
        synchronized (store) {
            ShopStore.find(store.db.getAsJsonArray("orders"), "orderId", String.valueOf(orderId)).addProperty("createTime", createTime);
        }
    }

    /** Names this version (e.g. "5410") and title as the latest release (user.preLoginInit). */
    public void setLatestVersion(String version, String title) {
        synchronized (store) {
            store.db.getAsJsonObject("app").addProperty("latestVersion", version);
            store.db.getAsJsonObject("app").addProperty("title", title);
        }
    }

    /** The devices user.setDevice told, oldest first. */
    public com.google.gson.JsonArray getDevices() {
        synchronized (store) {
            return store.db.getAsJsonArray("devices").deepCopy();
        }
    }

    /** The bodies of the log files uploaded to /api/logfile, oldest first. */
    public java.util.List<byte[]> getLogUploads() {
        synchronized (store) {
            return new java.util.ArrayList<>(store.logUploads);
        }
    }

    /** A new unread notification for this user, dated now (what notify.polling reports). */
    public void addNotification(long userId, String message) {
        synchronized (store) {
            JsonObject n = new JsonObject();
            n.addProperty("userId", userId);
            n.addProperty("message", message);
            n.addProperty("time", System.currentTimeMillis() / 1000);
            n.addProperty("read", false);
            store.db.getAsJsonArray("notifications").add(n);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** seed.json from the class path, else stubs/shopserver/seed.json under the project dir. */
    static String readSeed() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        Path path = Paths.get(System.getProperty("shopserver.seed", "stubs/shopserver/seed.json"));
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".php")) {
                Map<String, String> params = params(exchange);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    // a file sent with a call (uploadPart) is kept as an upload; the method gets its key under the part's name
                    for (Map.Entry<String, byte[]> part : multipart(exchange).entrySet()) {
                        synchronized (store) {
                            String key = "img/" + part.getKey() + "-" + store.newId() + ".png";
                            store.uploads.put(key, part.getValue());
                            params.put(part.getKey(), key);
                        }
                    }
                }
                String method = params.get("method");
                if ("user.getCaptcha".equals(method)) {
                    // the app reads the answer's bytes as the captcha image
                    send(exchange, 200, "image/png", PNG);
                    return;
                }
                JsonObject answer = new JsonObject();
                JsonObject msg = new JsonObject();
                try {
                    JsonElement data = store.call(method, params);
                    answer.addProperty("result", 0);
                    msg.addProperty("error", "");
                    msg.addProperty("message", "");
                    answer.add("data", data);
                } catch (ShopStore.ShopError e) {
                    answer.addProperty("result", e.result);
                    msg.addProperty("error", e.getMessage());
                    msg.addProperty("message", e.getMessage());
                    answer.add("data", JsonNull.INSTANCE);
                }
                answer.add("msg", msg);
                answer.addProperty("method", method);
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("graphql")) {
                JsonObject request = JsonParser.parseString(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                        ? request.getAsJsonObject("variables") : new JsonObject();
                String operationName = request.has("operationName") ? request.get("operationName").getAsString() : null;
                Map<String, String> params = params(exchange);
                String userId = exchange.getRequestHeaders().getOrDefault("userId", java.util.Collections.singletonList(params.get("userId"))).get(0);
                String session = exchange.getRequestHeaders().getOrDefault("session", java.util.Collections.singletonList(params.get("session"))).get(0);
                JsonObject answer = new JsonObject();
                try {
                    answer.add("data", store.graphql(operationName, variables, store.findUser(userId, session)));
                } catch (ShopStore.ShopError e) {
                    JsonObject error = new JsonObject();
                    error.addProperty("message", e.getMessage());
                    com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
                    errors.add(error);
                    answer.add("data", JsonNull.INSTANCE);
                    answer.add("errors", errors);
                }
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/api/logfile")) {
                store.uploadLog(readAll(exchange.getRequestBody()));
                send(exchange, 200, "application/json; charset=utf-8", "{\"result\":0}".getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/reverse_geocoding/")) {
                JsonObject answer = store.reverseGeocode(params(exchange).getOrDefault("location", ""));
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", "stand-in apk".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/upload")) {
                // the QiNiu form upload (key, token, file): the file is kept under its key
                Map<String, byte[]> parts = multipart(exchange);
                String key = new String(parts.getOrDefault("key", new byte[0]), StandardCharsets.UTF_8);
                if (key.isEmpty() || !parts.containsKey("file") || !parts.containsKey("token")) {
                    send(exchange, 400, "application/json", "{\"error\":\"key, token and file needed\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                synchronized (store) {
                    store.uploads.put(key, parts.get("file"));
                }
                send(exchange, 200, "application/json", ("{\"key\":\"" + key + "\"}").getBytes(StandardCharsets.UTF_8));
            } else {
                // an uploaded file under its key, else the placeholder image
                byte[] uploaded;
                synchronized (store) {
                    uploaded = store.uploads.get(path.substring(1));
                }
                send(exchange, 200, "image/png", uploaded != null ? uploaded : PNG);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Query string plus, for a form-encoded POST, the body's fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps every byte as one char, so file bytes survive the split
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            // the content ends with the CRLF before the next boundary
            parts.put(field, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** A 16x16 PNG in one light grey. */
    static final byte[] PNG = solidPng(16, 16, 0xDD, 0xDD, 0xDD);

    private static byte[] solidPng(int width, int height, int r, int g, int b) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < width; x++) {
                    raw.write(r);
                    raw.write(g);
                    raw.write(b);
                }
            }
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                raw.writeTo(z);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(png, "IHDR", header.array());
            chunk(png, "IDAT", idat.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Start command: runs the stand-in until killed and prints its base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println("shopserver: " + new ShopServer().start());
    }
}
