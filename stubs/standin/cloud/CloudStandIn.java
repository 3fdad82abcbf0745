/*
 * Stands in for the device cloud the app talks to: the REST server (https://iot.device-cloud.example/,
 * app/http/RetrofitClient.java) and the device status websocket (wss://status.device-cloud.example/websocket,
 * app/websocket/DeviceWebSocket.java). The real one is a server that commands other machines and cannot
 * be had, so this plain stand-in runs on 127.0.0.1 (okhttp's MockWebServer with a Dispatcher) and keeps
 * its state in memory. Start data: cloud-seed.json next to this file; login key: standin/mesh/mesh-native.properties.
 *
 * Every answer is {code, msg, data}; code 0 is success. Refusals carry a non-zero code and a message:
 * 10001 a required field is missing or malformed, 10002 an unknown id, 10003 wrong account or password,
 * 10004 wrong SMS code, 10005 account or member already exists, 26007 device not authorised (unknown product),
 * 20009 the login has expired. The token header picks the user; a token it did not issue (unknown, or from before
 * a restart) is refused with 20009 on every call but login, register, SMS code, SMS login, password reset and the
 * version check.
 * The hotelid header is not checked (the app fills it inconsistently).
 *
 * Websocket (path /websocket); frames the stand-in sends back (fields of SocketResponse plus "data"):
 *  - register {type:0, data:{subbridgeid, seq,…}} → {ret:0, type:1, subtype:0, reason:"",
 *    data:{devId:<bridge>, bridgeId:<bridge>, seq}}; a bridge it does not hold → {ret:3, type:6, reason}.
 *  - order DeviceSendData (msgtype 3, objtype 3) → status {ret:0, type:4, data:{bridgeId, devId:<dst>,
 *    btn_idx, jsonkey:"", value:<state>, seq, extinfo:""}}; the device's stored status changes too.
 *  - order DeviceStatusData (3/10) → online list {ret:0, type:3, data:{bridgeId, devId:<bridge>, seq, ver:1,
 *    extinfo:"", subdevs:"<devId>_<bits>,…"}} for the bridge's room's online devices (bits: pins 0..3 that are on).
 *  - order InfraredStudyData (1/6) → after 300 ms {ret:0, type:4, data:{devId:<dst>, jsonkey:"irrecvcode",
 *    value:<learned code>, seq, extinfo:"protocol_name%3DNEC%26bit%3D32"}}.
 *  - order InfraredSendData / InfraredBrandSendData (3/5) → {ret:0, type:4, data:{devId:<dst>,
 *    jsonkey:"irsendcode", value, seq, extinfo:"keyname=<key_name>"}}; the remotes (and panels) under dst log the key.
 *  - any other order or a frame it cannot read → {ret:2, type:5, reason}. Scene runs and panel status
 *    queries push type-4 frames (jsonkey "" for pin devices, the key name for remotes, sensors and panels) to the
 *    bridge's socket; so does report(devId, key, value), a device reporting a value by itself.
 */
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class CloudStandIn {

    static final int E_FIELD = 10001, E_ID = 10002, E_LOGIN = 10003, E_SMS = 10004, E_EXISTS = 10005,
            E_UNAUTHORISED = 26007, E_EXPIRED = 20009;
    private static final List<String> OPEN = List.of("POST users/login", "POST users/register", "GET users/sms/code",
            "POST users/sms/login", "POST users/sms/updatepwd", "GET versions/upgrade");
    private static final String API = "/api/rlmqu9t0/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    // 1×1 transparent PNG served for every image URL
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static MockWebServer server;
    private static String base;
    private static String loginKey;
    private static JsonObject seed;
    private static final Map<String, List<JsonObject>> db = new HashMap<>();
    private static final Map<String, Integer> lastIds = new HashMap<>();
    private static final Map<String, Integer> tokens = new HashMap<>();
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();
    private static final Map<String, Route> routes = new HashMap<>();
    private static final Map<String, String> replaced = new HashMap<>();

    private CloudStandIn() {
    }

    /** Starts the stand-in on 127.0.0.1 with fresh seed state and sets mesh.rest.url and mesh.ws.url. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            Properties p = new Properties();
            try (InputStream in = resource("/standin/mesh/mesh-native.properties")) {
                p.load(in);
            }
            loginKey = p.getProperty("loginKey", "");
            SERVER_LOG.setLevel(Level.WARNING);
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return CloudStandIn.dispatch(request);
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            base = "http://127.0.0.1:" + server.getPort() + "/";
            try (InputStream in = resource("/standin/cloud/cloud-seed.json")) {
                String text = new Buffer().readFrom(in).readString(StandardCharsets.UTF_8);
                seed = new JsonParser().parse(text.replace("{base}", base)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cloud stand-in did not start", e);
        }
        synchronized (db) {
            db.clear();
            lastIds.clear();
            tokens.clear();
            smsCodes.clear();
            for (JsonObject u : seedList("users")) {
                t("users").add(set(u.deepCopy(), "password", digest(s(u, "password"))));
                lastIds.merge("users", i(u, "id"), Math::max);
            }
            if (routes.isEmpty()) {
                routes();
            }
        }
        replaced.put("mesh.rest.url", System.setProperty("mesh.rest.url", base));
        replaced.put("mesh.ws.url", System.setProperty("mesh.ws.url", "ws://127.0.0.1:" + server.getPort() + "/websocket"));
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        sockets.values().forEach(ws -> ws.close(1000, "stand-in stopped"));
        sockets.clear();
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
        server = null;
        // puts back the settings start() replaced (the cloud of another test sandbox, or none)
        replaced.forEach((k, v) -> System.getProperties().compute(k, (key, now) -> v));
    }

    /** The last SMS code issued for this phone number (it stays valid until the next one), or null. */
    public static String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Whether the app's websocket has registered this bridge (and so hears the room's status frames). */
    public static boolean registered(String bridge) {
        return sockets.containsKey(bridge);
    }

    /** Publishes an app version with its notes (versions/upgrade offers it to older apps); forced ones must be installed. */
    public static void publishVersion(int versionCode, boolean force, String issues) {
        set(seed.getAsJsonObject("version"), "versionCode", versionCode, "versionName", "1." + (versionCode - 1), "isForce", force,
                "issues", issues);
    }

    /** The live rows of one collection (users, hotels, floors, rooms, roomtypes, devices, iotdevices, scenes, …). */
    public static List<JsonObject> table(String name) {
        synchronized (db) {
            return t(name);
        }
    }

    // ---------------------------------------------------------------- plumbing

    interface Route {
        JsonObject handle(Req r);
    }

    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Req {
        final Map<String, String> q = new HashMap<>();
        JsonObject b = new JsonObject();
        JsonObject user;
        String last;

        int qi(String k) {
            return Integer.parseInt(qs(k));
        }

        Integer qo(String k) {
            return q.get(k) == null || q.get(k).isEmpty() ? null : Integer.valueOf(q.get(k));
        }

        String qs(String k) {
            return need(q.get(k), k);
        }

        int bi(String k) {
            need(b.get(k) == null || b.get(k).isJsonNull() ? null : k, k);
            return b.get(k).getAsInt();
        }

        String bs(String k) {
            return need(s(b, k), k);
        }

        int id() {
            return Integer.parseInt(last);
        }

        int uid() {
            return i(user, "id");
        }
    }

    private static String need(String v, String k) {
        if (v == null || v.isEmpty()) {
            throw new Refusal(E_FIELD, "缺少参数 " + k);
        }
        return v;
    }

    static <T> T known(T v, String what) {
        if (v == null) {
            throw new Refusal(E_ID, what + " 不存在");
        }
        return v;
    }

    private static void on(String key, Route r) {
        routes.put(key, r);
    }

    static MockResponse dispatch(RecordedRequest rr) {
        HttpUrl url = rr.getRequestUrl();
        String path = url.encodedPath();
        if (path.equals("/websocket")) {
            return new MockResponse().withWebSocketUpgrade(new StatusSocket());
        }
        if (path.startsWith("/files/")) {
            return file(rr.getMethod(), path);
        }
        String sub = path.startsWith(API) ? path.substring(API.length()) : path;
        Route route = routes.get(rr.getMethod() + " " + sub);
        if (route == null && sub.contains("/")) {
            route = routes.get(rr.getMethod() + " " + sub.substring(0, sub.lastIndexOf('/') + 1) + "*");
        }
        if (route == null) {
            return json(new MockResponse().setResponseCode(404), env(404, "no such endpoint: " + sub));
        }
        Req req = new Req();
        url.queryParameterNames().forEach(name -> req.q.put(name, url.queryParameter(name)));
        req.last = sub.substring(sub.lastIndexOf('/') + 1);
        String body = rr.getBody().readUtf8().trim();
        JsonObject answer;
        synchronized (db) {
            req.user = user(tokens.get(String.valueOf(rr.getHeader("x-rlmqu9t0-token"))));
            try {
                if (req.user == null && !OPEN.contains(rr.getMethod() + " " + sub)) {
                    throw new Refusal(E_EXPIRED, "登录已过期，请重新登录");
                }
                if (body.startsWith("{")) {
                    req.b = new JsonParser().parse(body).getAsJsonObject();
                }
                answer = route.handle(req);
            } catch (Refusal e) {
                answer = env(e.code, e.getMessage());
            } catch (RuntimeException e) {
                answer = env(E_FIELD, "参数格式错误: " + e);
            }
        }
        return json(new MockResponse(), answer);
    }

    private static MockResponse json(MockResponse r, JsonObject body) {
        return r.setHeader("Content-Type", "application/json;charset=UTF-8").setBody(GSON.toJson(body));
    }

    /** Images are a 1×1 PNG; firmware and APK files are made from their name to the size the seed gives. */
    private static MockResponse file(String method, String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject version = seed.getAsJsonObject("version");
        JsonObject firmware = where(seedList("firmwares"), f -> s(f, "url").endsWith(path)).stream().findFirst().orElse(null);
        byte[] bytes = path.startsWith("/files/img/") ? PNG
                : firmware != null ? pattern(name, i(firmware, "size"))
                : s(version, "apkUrl").endsWith(path) ? pattern(name, i(version, "apkBytes")) : null;
        if (bytes == null) {
            return new MockResponse().setResponseCode(404);
        }
        MockResponse r = new MockResponse().setHeader("Content-Type", bytes == PNG ? "image/png" : "application/octet-stream");
        return method.equals("HEAD") ? r.setHeader("Content-Length", bytes.length) : r.setBody(new Buffer().write(bytes));
    }

    private static byte[] pattern(String name, int size) {
        byte[] b = new byte[size];
        for (int k = 0; k < size; k++) {
            b[k] = (byte) (name.charAt(k % name.length()) ^ k);
        }
        return b;
    }

    private static InputStream resource(String path) throws IOException {
        InputStream in = CloudStandIn.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException(path + " is not on the class path");
        }
        return in;
    }

    // ---------------------------------------------------------------- JSON and store helpers

    static JsonObject env(int code, String msg) {
        return o("code", code, "msg", msg);
    }

    static JsonObject ok(String msg, Object data) {
        return data == null ? env(0, msg) : set(env(0, msg), "data", data);
    }

    static JsonObject ok(Object data) {
        return ok("ok", data);
    }

    static JsonObject done(String msg) {
        return env(0, msg);
    }

    /** Puts key/value pairs on the object (values become JSON) and returns it. */
    static JsonObject set(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    static JsonObject o(Object... kv) {
        return set(new JsonObject(), kv);
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? -1 : e.getAsNumber().intValue();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objs(JsonArray arr) {
        List<JsonObject> l = new ArrayList<>();
        arr.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static JsonArray map(List<JsonObject> l, Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        l.forEach(x -> a.add(f.apply(x)));
        return a;
    }

    /** Copies the given keys that the source has (and that are not null) onto the target. */
    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.get(k) != null && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k).deepCopy());
            }
        }
        return to;
    }

    static List<JsonObject> t(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static List<JsonObject> seedList(String name) {
        return objs(seed.getAsJsonArray(name));
    }

    static int nextId(String counter) {
        return lastIds.merge(counter, 1, Integer::sum);
    }

    static JsonObject put(String table, JsonObject row) {
        row.addProperty("id", nextId(table));
        t(table).add(row);
        return row;
    }

    static List<JsonObject> where(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        rows.stream().filter(p).forEach(l::add);
        return l;
    }

    static List<JsonObject> where(String table, String key, int value) {
        return where(t(table), r -> i(r, key) == value);
    }

    static JsonObject find(List<JsonObject> rows, String key, Object value) {
        return rows.stream().filter(r -> String.valueOf(value).equals(s(r, key))).findFirst().orElse(null);
    }

    static JsonObject get(String table, int id, String what) {
        return known(find(t(table), "id", id), what + " " + id);
    }

    static JsonObject seedGet(String list, int id) {
        return find(seedList(list), "id", id);
    }

    static JsonObject delete(String table, int id, String what) {
        t(table).remove(get(table, id, what));
        return done("删除成功");
    }

    /** Newest first, one page (page counts from 1). */
    static JsonArray page(List<JsonObject> rows, Req r) {
        List<JsonObject> l = new ArrayList<>(rows);
        Collections.reverse(l);
        int size = Math.max(r.qi("pageSize"), 1);
        int from = Math.min(Math.max(r.qi("page") - 1, 0) * size, l.size());
        return map(l.subList(from, Math.min(from + size, l.size())), x -> x);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The password digest the app sends: MD5 (lower-case hex) of the password followed by the login key. */
    static String digest(String plain) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((plain + loginKey).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject user(Integer id) {
        return id == null ? null : find(t("users"), "id", id);
    }

    static JsonObject account(String username) {
        return find(t("users"), "username", username);
    }

    /** A message for the user's message list (msg_type 1 account, 2 device). */
    static void note(int userId, int type, String content) {
        put("messages", o("acuid", userId, "msg_type", type, "content", content, "createdAt", now(), "isRead", false));
    }

    // ---------------------------------------------------------------- domain

    static JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, i(u, "id"));
        return o("token", token, "user", copy(u, new JsonObject(), "id", "username", "nickname"));
    }

    static JsonObject smsAccount(Req r, String phoneKey) {
        String phone = r.bs(phoneKey);
        if (!r.bs("smsCode").equals(smsCodes.get(phone))) {
            throw new Refusal(E_SMS, "验证码错误");
        }
        return account(phone);
    }

    static boolean memberOf(int hotelId, int userId) {
        return !where(where("members", "hotel_id", hotelId), m -> i(m, "user_id") == userId).isEmpty();
    }

    static JsonObject hotel(int id) {
        return get("hotels", id, "场所");
    }

    static JsonObject room(int id) {
        return get("rooms", id, "房间");
    }

    static JsonObject layout(JsonObject roomType, JsonObject row) {
        return find(objs(a(roomType, "layouts")), "id", s(row, "ltid"));
    }

    static JsonObject roomView(JsonObject room) {
        List<JsonObject> devices = where("devices", "room_id", i(room, "id"));
        int online = where(devices, d -> d.get("online").getAsBoolean()).size();
        return set(room.deepCopy(), "floor_name", s(find(t("floors"), "id", s(room, "floor_id")), "name"),
                "roomtype_name", s(find(t("roomtypes"), "id", s(room, "rtid")), "name"),
                "onlineCount", online, "offlineCount", devices.size() - online);
    }

    static JsonObject attr(int attrId, int pinIndex, int id) {
        JsonObject at = seedGet("attrs", attrId);
        return o("id", id, "attr_id", attrId, "pin_index", pinIndex, "json_key_name", s(at, "json_key_name"), "name", s(at, "name"));
    }

    static List<JsonObject> products() {
        List<JsonObject> l = new ArrayList<>();
        seedList("categories").forEach(c -> l.addAll(objs(a(c, "iotproducts"))));
        return l;
    }

    static JsonObject product(int productId) {
        return find(products(), "id", productId);
    }

    static JsonObject productPin(int pinId) {
        List<JsonObject> pins = new ArrayList<>();
        products().forEach(p -> pins.addAll(objs(a(p, "pins"))));
        return find(pins, "id", pinId);
    }

    /** The attribute list with the isAction / isCondition flags scene pickers read. */
    static JsonObject withAttrs(JsonObject row, JsonArray attrs) {
        return set(row, "attrs", attrs, "isAction", attrs.size() > 0 ? 1 : 0, "isCondition", attrs.size() > 0 ? 1 : 0);
    }

    /**
     * Attributes of a room-type preset: a preset with one pin (or none) drives every pin of its product,
     * a multi-pin preset (switch panel) its own unbound pins; a preset bound to another preset's pin gets that pin.
     */
    static JsonArray presetAttrs(JsonObject rt, JsonObject eq) {
        JsonArray attrs = new JsonArray();
        JsonObject product = product(i(eq, "iotproducts_id"));
        int own = a(eq, "templetes").size();
        if (product != null && own <= 1) {
            objs(a(product, "pins")).forEach(pin -> attrs.add(attr(i(pin, "attr_id"), i(pin, "pin_index"), i(pin, "attr_id"))));
        }
        for (JsonObject other : objs(a(rt, "equipments"))) {
            for (JsonObject pin : objs(a(other, "templetes"))) {
                JsonObject pp = productPin(i(pin, "iotpins_id"));
                boolean mine = other == eq ? own > 1 && i(pin, "bind_equipments_id") <= 0 : i(pin, "bind_equipments_id") == i(eq, "id");
                if (pp != null && mine) {
                    attrs.add(attr(i(pp, "attr_id"), i(pp, "pin_index"), i(pp, "attr_id")));
                }
            }
        }
        return attrs;
    }

    static JsonObject rtView(JsonObject rt) {
        JsonObject v = rt.deepCopy();
        int rooms = where("rooms", "rtid", i(rt, "id")).size();
        set(v, "roomCount", rooms, "count", rooms, "roomtypeSceneCount", where("rtscenes", "rtid", i(rt, "id")).size());
        objs(a(v, "equipments")).forEach(eq -> withAttrs(eq, presetAttrs(rt, find(objs(a(rt, "equipments")), "id", s(eq, "id")))));
        return v;
    }

    static JsonObject rtDetail(JsonObject rt) {
        JsonObject v = rtView(rt);
        return set(ok(v), "roomCount", v.get("roomCount"), "roomtypeSceneCount", v.get("roomtypeSceneCount"));
    }

    /** Presets of a room type: posted ones keep their id if the type has it, new ones get one and the facility's fields. */
    static JsonArray equipments(JsonObject rt, JsonArray posted) {
        JsonArray out = new JsonArray();
        for (JsonObject p : objs(posted)) {
            JsonObject eq = p.deepCopy();
            JsonObject old = find(objs(a(rt, "equipments")), "id", s(p, "id"));
            int facility = i(p, "facilities_id") >= 0 ? i(p, "facilities_id") : i(old, "facilities_id");
            JsonObject f = known(seedGet("facilities", facility), "预置设备类型 " + facility);
            for (JsonObject from : new JsonObject[]{old, f}) {
                for (Map.Entry<String, JsonElement> e : from == null ? new JsonObject().entrySet() : from.entrySet()) {
                    if (!eq.has(e.getKey()) || eq.get(e.getKey()).isJsonNull()) {
                        eq.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
            }
            set(eq, "facilities_id", facility, "id", old != null ? i(old, "id") : nextId("equipments"));
            if (layout(rt, eq) != null) {
                eq.addProperty("layout_name", s(layout(rt, eq), "name"));
            }
            out.add(eq);
        }
        return out;
    }

    static JsonArray layouts(JsonObject rt, JsonArray posted) {
        JsonArray out = new JsonArray();
        for (JsonElement e : posted) {
            JsonObject l = e.isJsonObject() ? copy(e.getAsJsonObject(), new JsonObject(), "id", "name") : o("name", e.getAsString());
            if (find(objs(a(rt, "layouts")), "id", s(l, "id")) == null) {
                l.addProperty("id", nextId("layouts"));
            }
            out.add(l);
        }
        return out;
    }

    static JsonObject equipment(int id) {
        for (JsonObject rt : t("roomtypes")) {
            JsonObject eq = find(objs(a(rt, "equipments")), "id", id);
            if (eq != null) {
                return eq;
            }
        }
        return null;
    }

    static JsonObject device(int id) {
        return get("devices", id, "设备");
    }

    /** Device as the app reads it (Device / SceneDevice), with live status. */
    static JsonObject deviceView(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.remove("keys");
        v.remove("iot_id");
        v.remove("link");
        return v;
    }

    /** Scene list row (Scene): type 1 room scene, 2 room-type scene (enabled per room where it was switched). */
    static JsonObject sceneView(JsonObject s, int type, int roomId) {
        JsonObject v = copy(s, o("type", type, "actionCount", a(s, "actions").size()), "id", "hotel_id", "room_id",
                "scene_type", "match_type", "scene_sn", "name", "iconUrl", "color", "background", "enabled");
        JsonObject perRoom = s.getAsJsonObject("roomEnabled");
        return perRoom != null && perRoom.has("" + roomId) ? set(v, "enabled", perRoom.get("" + roomId)) : v;
    }

    /** Scene detail (SceneDetailResponse.data): conditions and actions named after their device or preset. */
    static JsonObject sceneDetail(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("roomEnabled");
        for (String list : new String[]{"conditions", "actions"}) {
            for (JsonObject c : objs(a(v, list))) {
                JsonObject d = i(c, "device_id") > 0 ? find(t("devices"), "id", s(c, "device_id")) : null;
                JsonObject named = d != null ? d : i(c, "equipments_id") > 0 ? equipment(i(c, "equipments_id")) : null;
                set(c, "name", named != null ? s(named, "name") : s(c, "code"), "roletype_typeid", named != null
                        ? i(named, "facilities_roletype_typeid") : 0, "isDeleted", named == null && i(c, "type") != 2);
                if (s(c, "code") == null && i(c, "attr_id") > 0) {
                    c.addProperty("code", s(seedGet("attrs", i(c, "attr_id")), "json_key_name"));
                }
            }
        }
        return v;
    }

    static JsonObject newScene(String table, Req r, int hotelId) {
        r.bs("name");
        JsonObject s = set(r.b.deepCopy(), "hotel_id", hotelId, "createdAt", now());
        if (!s.has("enabled")) {
            s.addProperty("enabled", true);
        }
        numberItems(put(table, s));
        s.addProperty("scene_sn", String.format("S%06d", i(s, "id")));
        return done("添加成功");
    }

    static JsonObject editScene(JsonObject s, Req r) {
        r.b.entrySet().forEach(e -> s.add(e.getKey(), e.getValue().deepCopy()));
        numberItems(s);
        return done("修改成功");
    }

    static void numberItems(JsonObject s) {
        for (String list : new String[]{"conditions", "actions"}) {
            objs(a(s, list)).stream().filter(c -> i(c, "id") <= 0).forEach(c -> c.addProperty("id", nextId("sceneitems")));
        }
    }

    /** Sets a status value on a device and logs it (result 1: done; the app shows 0 as failed). */
    static void record(JsonObject d, String key, long value) {
        if (!d.has("status") || !d.get("status").isJsonObject()) {
            d.add("status", new JsonObject());
        }
        d.getAsJsonObject("status").addProperty(key, value);
        put("logs", o("device_id", i(d, "id"), "devId", s(d, "devId"), "code", key, "value", value,
                "createdAt", now(), "result", 1, "content", s(d, "name") + " " + key + "=" + value));
    }

    /** Sets a status value and tells the open socket of the room's bridge (status frame, type 4). */
    static void setStatus(JsonObject d, String key, long value) {
        record(d, key, value);
        JsonObject bridge = where(where("iotdevices", "room_id", i(d, "room_id")), x -> i(x, "iotproducts_type") == 1)
                .stream().findFirst().orElse(null);
        WebSocket ws = bridge == null ? null : sockets.get(s(bridge, "devId"));
        if (ws != null) {
            JsonObject at = find(objs(a(d, "attrs")), "json_key_name", key);
            ws.send(GSON.toJson(o("ret", 0, "type", 4, "subtype", 0, "reason", "", "data", o("bridgeId", s(bridge, "devId"),
                    "devId", s(d, "devId"), "btn_idx", at == null ? 0 : i(at, "pin_index"), "jsonkey", d.has("keys") || valued(d) ? key : "",
                    "value", value, "seq", 0, "extinfo", ""))));
        }
    }

    /** Sensors and air-conditioner panels report named values (dtemp, AON, atemp, …), not pin states. */
    static boolean valued(JsonObject d) {
        return i(d, "facilities_roletype_typeid") == 20 || i(d, "facilities_roletype_typeid") == 41;
    }

    /** A room device reports a value by itself (a sensor reading, a panel's state): kept, logged and pushed. */
    public static void report(String devId, String key, long value) {
        synchronized (db) {
            JsonObject d = known(where(t("devices"), x -> devId.equals(s(x, "devId")) && (x.has("keys") || valued(x)
                    || find(objs(a(x, "attrs")), "json_key_name", key) != null)).stream().findFirst().orElse(null), "设备 " + devId);
            setStatus(d, key, value);
        }
    }

    /** Runs scene actions: room scenes name the device, room-type scenes the preset (every room device made from it). */
    static JsonObject runActions(JsonObject scene, int roomId) {
        for (JsonObject act : objs(a(scene, "actions"))) {
            long value = act.has("value") ? (long) Double.parseDouble(s(act, "value").split(",")[0]) : 0;
            String code = s(act, "code") != null ? s(act, "code") : s(seedGet("attrs", i(act, "attr_id")), "json_key_name");
            for (JsonObject d : where("devices", "room_id", roomId)) {
                if (i(act, "device_id") > 0 ? i(d, "id") == i(act, "device_id")
                        : i(act, "equipments_id") > 0 && i(d, "preset_device_id") == i(act, "equipments_id")) {
                    // The stored status is set and announced at once, as though the device had
                    // carried out the action; no command goes to any device first.
                    setStatus(d, code, value);
                }
            }
        }
        return done("执行成功");
    }

    /** A remote control (infrared air conditioner / TV) is a room device kept under an IR blaster. */
    static JsonObject remote(JsonObject b, JsonObject remote) {
        if (remote == null) {
            JsonObject iot = known(find(t("iotdevices"), "devId", s(b, "devId")), "设备 " + s(b, "devId"));
            remote = put("devices", copy(iot, o("devId", s(iot, "devId"), "iot_id", i(iot, "id"), "online", true, "isEnable", true,
                    "isDefaultRemote", false, "status", new JsonObject(), "keys", new JsonArray()),
                    "hotel_id", "room_id", "ltid", "layout_name"));
        }
        copy(b, remote, "name", "brand_id", "facilities_id");
        if (b.has("irKeyData")) {
            remote.add("keys", map(objs(a(b, "irKeyData")), k -> {
                JsonObject key = copy(k, new JsonObject(), "id", "name", "key_name", "value", "protocol_name", "bit", "raw");
                return i(key, "id") > 0 ? key : set(key, "id", nextId("irkeys"));
            }));
        }
        for (JsonObject k : i(remote, "facilities_id") < 0 ? objs(a(remote, "keys")) : new ArrayList<JsonObject>()) {
            // a learned remote posted without its type: the type whose key names it uses
            JsonObject tk = find(seedList("irKeys"), "key_name", s(k, "key_name"));
            if (tk != null) {
                remote.addProperty("facilities_id", i(tk, "facilities_id"));
            }
        }
        JsonObject type = seedGet("irTypes", i(remote, "facilities_id"));
        type = type != null ? type : seedList("irTypes").get(0);
        JsonObject brand = seedGet("irBrands", i(remote, "brand_id"));
        set(remote, "facilities_id", i(type, "id"), "facilities_roletype_typeid", i(type, "roletype_typeid"),
                "iconUrl", s(type, "iconUrl"), "highlightUrl", s(type, "iconUrl"), "protocol", brand == null ? "" : s(brand, "protocol"));
        JsonArray attrs = new JsonArray();
        a(type, "attr_ids").forEach(id -> attrs.add(attr(id.getAsInt(), 0, id.getAsInt())));
        withAttrs(remote, attrs);
        return done("保存成功");
    }

    /** Devices and their pins reported after binding (DeviceReportRequest) become IoT devices and room devices. */
    static JsonObject register(Req r) {
        JsonObject room = room(r.bi("room_id"));
        JsonObject rt = find(t("roomtypes"), "id", s(room, "rtid"));
        for (JsonObject item : objs(a(r.b, "iotdevices"))) {
            need(s(item, "devId"), "devId");
            if (product(i(item, "iotproducts_id")) == null) {
                throw new Refusal(E_UNAUTHORISED, "设备未授权: " + s(item, "devId"));
            }
        }
        for (JsonObject item : objs(a(r.b, "iotdevices"))) {
            JsonObject product = product(i(item, "iotproducts_id"));
            JsonObject f = seedGet("facilities", i(item, "facilities_id"));
            JsonObject iot = find(t("iotdevices"), "devId", s(item, "devId"));
            iot = iot != null ? iot : put("iotdevices", new JsonObject());
            copy(item, iot, "devId", "name", "iconUrl", "highlightUrl", "serial", "dValue", "oem_id", "iotproducts_id", "facilities_id", "ltid");
            copy(room, iot, "hotel_id", "ssid", "password", "port", "channel", "station_ssid", "station_password");
            set(iot, "room_id", i(room, "id"), "preset_device_id", i(item, "equipments_id"),
                    "iotproducts_type", f != null && i(f, "isBridge") == 1 || i(product, "roletype_typeid") == 99 ? 1 : 0,
                    "iotproducts_type_id", i(product, "roletype_typeid"), "role", i(product, "firmwares_roletype_typeid"),
                    "facilities_roletype_typeid", f == null ? i(product, "roletype_typeid") : i(f, "facilities_roletype_typeid"),
                    "ota_type", i(product, "ota_type"), "product_name", s(product, "name"), "product_iconUrl", s(product, "iconUrl"),
                    "sys_led_pin", i(product, "sys_led_pin"), "zero_pin", i(product, "zero_pin"),
                    "isCanStudy", f == null ? 0 : Math.max(i(f, "isCanStudy"), 0), "online", true, "isConfigOnline", true,
                    "isEnable", true, "version", 1, "new_version", 1, "layout_name", s(layout(rt, iot), "name"));
            List<JsonObject> children = objs(a(item, "children"));
            final int iotId = i(iot, "id");
            // pins reported again keep their device (id, status); pins no longer reported are dropped
            List<JsonObject> old = where(t("devices"), d -> i(d, "iot_id") == iotId && !d.has("keys"));
            t("devices").removeAll(old);
            for (int k = 0; k < children.size(); k++) {
                JsonObject c = children.get(k);
                JsonObject pin = productPin(i(c, "iotpins_id"));
                JsonObject cf = seedGet("facilities", i(c, "facilities_id"));
                JsonObject d = find(old, "iotpins_id", s(c, "iotpins_id"));
                if (d == null) {
                    d = put("devices", o("status", new JsonObject()));
                } else {
                    t("devices").add(d);
                }
                copy(c, d, "name", "iconUrl", "highlightUrl", "serial", "iotpins_id", "ltid", "facilities_id");
                set(d, "devId", s(iot, "devId"), "iot_id", iotId, "hotel_id", i(room, "hotel_id"), "room_id", i(room, "id"),
                        "btn_idx", pin != null ? i(pin, "pin_index") : k, "preset_device_id", i(c, "equipments_id"),
                        "iotproducts_id", i(product, "id"), "iotproducts_type", 0, "product_name", s(product, "name"),
                        "product_iconUrl", s(product, "iconUrl"), "facilities_roletype_typeid",
                        cf != null ? i(cf, "facilities_roletype_typeid") : i(product, "roletype_typeid"),
                        "isModeLight", cf != null ? Math.max(i(cf, "isModeLight"), 0) : 0, "layout_name", s(layout(rt, d), "name"),
                        "online", true, "isEnable", true, "link", s(c, "link_node_pin"));
                // a device reported with one pin drives every pin of its product (lamp channels, sensor values)
                List<JsonObject> pins = children.size() == 1 ? objs(a(product, "pins")) : pin == null ? List.of() : List.of(pin);
                withAttrs(d, map(pins, p -> attr(i(p, "attr_id"), i(p, "pin_index"), i(p, "id"))));
            }
            note(r.uid(), 2, "设备 " + s(iot, "name") + " 已加入房间 " + s(room, "name"));
        }
        return done("上传成功");
    }

    static JsonObject iotView(JsonObject iot) {
        return set(iot.deepCopy(), "device_pins", map(where(where("devices", "iot_id", i(iot, "id")), d -> !d.has("keys")),
                d -> copy(d, o("pin_index", i(d, "btn_idx")), "id", "iotpins_id", "name", "facilities_id", "ltid",
                        "layout_name", "iconUrl", "highlightUrl")));
    }

    // ---------------------------------------------------------------- endpoints (paths after api/rlmqu9t0/)

    private static void routes() {
        // users
        on("POST users/login", r -> {
            JsonObject u = account(r.bs("username"));
            if (u == null || !s(u, "password").equalsIgnoreCase(r.bs("password"))) {
                throw new Refusal(E_LOGIN, "账号或密码错误");
            }
            return ok("登录成功", session(u));
        });
        on("GET users/sms/code", r -> {
            String phone = r.qs("mobilePhone");
            if (r.qi("type") == 1 && account(phone) != null) {
                throw new Refusal(E_EXISTS, "账号已存在");
            }
            if (r.qi("type") != 1) {
                known(account(phone), "账号 " + phone);
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            smsCodes.put(phone, code);
            // The code is only printed to standard output and kept for lastSmsCode; no text
            // message is sent, as the real cloud's SMS step would do.
            System.out.println("[cloud stand-in] SMS code for " + phone + ": " + code);
            return done("验证码已发送");
        });
        on("POST users/register", r -> {
            if (smsAccount(r, "username") != null) {
                throw new Refusal(E_EXISTS, "账号已存在");
            }
            JsonObject u = put("users", o("username", r.bs("username"), "password", r.bs("password"), "nickname", r.bs("username")));
            note(i(u, "id"), 1, "欢迎注册");
            return done("注册成功");
        });
        on("POST users/sms/login", r -> ok("登录成功", session(known(smsAccount(r, "mobilePhone"), "账号"))));
        on("POST users/sms/updatepwd", r -> {
            JsonObject u = known(smsAccount(r, "mobilePhone"), "账号");
            u.addProperty("password", r.bs("password"));
            note(i(u, "id"), 1, "密码已修改");
            return done("密码已修改");
        });
        on("GET users/hotels/grants", r -> {
            JsonObject h = hotel(r.qi("hotel_id"));
            boolean creator = i(h, "creator") == r.uid();
            JsonObject m = find(where("members", "hotel_id", i(h, "id")), "user_id", r.uid());
            JsonArray granted = creator ? seed.getAsJsonArray("grantCodes")
                    : m != null && i(m, "state") == 1 ? a(seedGet("roles", i(m, "roles_id")), "grants") : new JsonArray();
            List<String> codes = new ArrayList<>();
            granted.forEach(g -> codes.add(g.getAsString()));
            return ok(o("level", creator ? 1 : 2, "grants", String.join(",", codes), "pages", ""));
        });
        // hotels
        on("GET hotels/list", r -> ok(map(where(t("hotels"), h -> i(h, "creator") == r.uid() || memberOf(i(h, "id"), r.uid())), h -> h)));
        on("POST hotels/add", r -> {
            JsonObject h = put("hotels", copy(r.b, o("name", r.bs("name"), "creator", r.uid()), "contact", "tel", "lon", "lat", "distance", "address"));
            h.addProperty("hotel_no", String.format("H%04d", i(h, "id")));
            note(r.uid(), 1, "场所 " + s(h, "name") + " 已添加");
            return done("添加成功");
        });
        on("PUT hotels/set", r -> {
            copy(r.b, hotel(r.bi("hotel_id")), "name", "contact", "tel", "lon", "lat", "distance", "address");
            return done("修改成功");
        });
        on("GET hotels/statistics", r -> {
            int hid = i(hotel(r.qi("hotel_id")), "id");
            List<JsonObject> devices = where("devices", "hotel_id", hid);
            int online = where(devices, d -> d.get("online").getAsBoolean()).size();
            return ok(o("deviceCount", devices.size(), "deviceOnlineCount", online, "deviceOfflineCount", devices.size() - online,
                    "roomCount", where("rooms", "hotel_id", hid).size(),
                    "sceneCount", where("scenes", "hotel_id", hid).size() + where("rtscenes", "hotel_id", hid).size()));
        });
        // floors and rooms
        on("GET floors/list", r -> ok(map(where("floors", "hotel_id", i(hotel(r.qi("hotel_id")), "id")), f -> f)));
        on("GET floors/rooms/cascade", r -> ok(map(where("floors", "hotel_id", i(hotel(r.qi("hotel_id")), "id")),
                f -> set(f.deepCopy(), "rooms", map(where("rooms", "floor_id", i(f, "id")), CloudStandIn::roomView)))));
        on("POST floors/add", r -> {
            put("floors", o("hotel_id", i(hotel(r.bi("hotel_id")), "id"), "name", r.bs("name")));
            return done("添加成功");
        });
        on("PUT floors/set", r -> {
            get("floors", r.bi("floor_id"), "楼层").addProperty("name", r.bs("name"));
            return done("修改成功");
        });
        on("DELETE floors/*", r -> {
            t("rooms").removeIf(room -> i(room, "floor_id") == r.id());
            return delete("floors", r.id(), "楼层");
        });
        on("POST rooms/make", r -> {
            JsonObject floor = get("floors", r.bi("floor_id"), "楼层");
            get("roomtypes", r.bi("rtid"), "房型");
            JsonObject room = copy(r.b, o("hotel_id", i(floor, "hotel_id"), "name", r.bs("name")),
                    "boxid", "code", "cuid", "floor_id", "rtid", "station_ssid", "station_password", "port", "channel");
            int port = i(room, "port");
            int channel = i(room, "channel");
            StringBuilder pwd = new StringBuilder();
            while (pwd.length() < 10) {
                pwd.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(RANDOM.nextInt(31)));
            }
            // the mesh network of the room: its own SSID and password; port 1001..9998 (not 9610), channel 1/6/11
            put("rooms", set(room, "port", port >= 1001 && port <= 9998 && port != 9610 ? port : 1001 + RANDOM.nextInt(8998),
                    "channel", channel == 1 || channel == 6 || channel == 11 ? channel : new int[]{1, 6, 11}[RANDOM.nextInt(3)],
                    "password", pwd.toString(), "sys_led_d", 0, "w_backward", 0));
            room.addProperty("ssid", String.format("mesh-%04d-%04x", i(room, "id"), RANDOM.nextInt(0x10000)));
            note(r.uid(), 1, "房间 " + s(room, "name") + " 已添加");
            return done("添加成功");
        });
        on("PUT rooms/edit", r -> {
            JsonObject room = room(r.bi("room_id"));
            if (r.b.has("floor_id")) {
                get("floors", r.bi("floor_id"), "楼层");
            }
            if (r.b.has("rtid")) {
                get("roomtypes", r.bi("rtid"), "房型");
            }
            copy(r.b, room, "boxid", "code", "cuid", "floor_id", "name", "rtid", "station_ssid", "station_password", "port", "channel");
            return done("修改成功");
        });
        on("GET rooms/info", r -> ok(roomView(room(r.qi("room_id")))));
        on("GET rooms/list", r -> ok(map(where(where("rooms", "hotel_id", r.qi("hotel_id")),
                room -> r.qo("floor_id") == null || i(room, "floor_id") == r.qo("floor_id")), CloudStandIn::roomView)));
        on("DELETE rooms/*", r -> delete("rooms", r.id(), "房间"));
        on("GET rooms/layouts/list", r -> ok(a(find(t("roomtypes"), "id", s(room(r.qi("room_id")), "rtid")), "layouts")));
        // room types
        Route rtList = r -> ok(map(where("roomtypes", "hotel_id", i(hotel(r.qi("hotel_id")), "id")), CloudStandIn::rtView));
        on("GET roomtypes/list", rtList);
        on("GET roomtypes", rtList);
        on("POST roomtypes/add", r -> {
            JsonObject rt = o("hotel_id", i(hotel(r.bi("hotel_id")), "id"), "name", r.bs("name"), "bgUrl", s(r.b, "bgUrl"));
            rt.add("layouts", layouts(rt, a(r.b, "layouts")));
            put("roomtypes", set(rt, "equipments", equipments(rt, a(r.b, "equipments"))));
            return done("添加成功");
        });
        on("PUT roomtypes/set", r -> {
            JsonObject rt = copy(r.b, get("roomtypes", r.bi("rtid"), "房型"), "name", "bgUrl");
            if (r.b.has("layouts")) {
                rt.add("layouts", layouts(rt, a(r.b, "layouts")));
            }
            if (r.b.has("equipments")) {
                rt.add("equipments", equipments(rt, a(r.b, "equipments")));
            }
            return done("修改成功");
        });
        on("DELETE roomtypes/*", r -> {
            t("rtscenes").removeIf(sc -> i(sc, "rtid") == r.id());
            return delete("roomtypes", r.id(), "房型");
        });
        on("GET roomtypes/get", r -> rtDetail(get("roomtypes", r.qi("rtid"), "房型")));
        on("GET rooms/roomtype/get", r -> rtDetail(get("roomtypes", i(room(r.qi("room_id")), "rtid"), "房型")));
        on("POST roomtypes/templetes/save", r -> {
            JsonObject eq = known(equipment(r.bi("equipments_id")), "预置设备 " + r.bi("equipments_id"));
            set(eq, "templetes", a(r.b, "templetes").deepCopy(), "parent_equipments_id", r.bi("parent_equipments_id"),
                    "parent_equipments_name", s(equipment(r.bi("parent_equipments_id")), "name"));
            return done("保存成功");
        });
        // room-type scenes
        on("GET roomtypes/scenes/list", r -> ok(map(where(where("rtscenes", "rtid", r.qi("rtid")),
                sc -> r.qo("scene_type") == null || i(sc, "scene_type") == r.qo("scene_type")), sc -> sceneView(sc, 2, -1))));
        on("GET roomtypes/scenes/get", r -> ok(sceneDetail(get("rtscenes", r.qi("id"), "场景"))));
        on("POST roomtypes/scenes/add", r -> newScene("rtscenes", r, i(get("roomtypes", r.bi("rtid"), "房型"), "hotel_id")));
        on("PUT roomtypes/scenes/set", r -> editScene(get("rtscenes", r.bi("id"), "场景"), r));
        on("POST roomtypes/scenes/run", r -> runActions(get("rtscenes", r.bi("roomtype_scenes_id"), "场景"), i(room(r.bi("room_id")), "id")));
        on("POST roomtypes/scenes/forbidden", r -> {
            JsonObject sc = get("rtscenes", r.bi("roomtype_scenes_id"), "场景");
            if (!sc.has("roomEnabled")) {
                sc.add("roomEnabled", new JsonObject());
            }
            objs(a(r.b, "rooms")).forEach(x -> sc.getAsJsonObject("roomEnabled").add("" + i(room(i(x, "room_id")), "id"), x.get("enabled")));
            return done("修改成功");
        });
        on("DELETE roomtypes/scenes/*", r -> delete("rtscenes", r.id(), "场景"));
        // room scenes
        on("GET scenes/all", r -> {
            JsonObject room = room(r.qi("room_id"));
            Predicate<JsonObject> type = sc -> r.qo("scene_type") == null || i(sc, "scene_type") == r.qo("scene_type");
            JsonArray out = map(where(where("scenes", "room_id", i(room, "id")), type), sc -> sceneView(sc, 1, i(room, "id")));
            out.addAll(map(where(where("rtscenes", "rtid", i(room, "rtid")), type), sc -> sceneView(sc, 2, i(room, "id"))));
            return ok(out);
        });
        on("GET scenes/bglist", r -> ok(seed.getAsJsonArray("sceneBackgrounds")));
        on("GET scenes/logs", r -> {
            List<JsonObject> logs = new ArrayList<>(where("scenelogs", "scene_id", i(get("scenes", r.qi("scene_id"), "场景"), "id")));
            Collections.reverse(logs);
            return ok(map(logs, l -> l));
        });
        on("GET scenes/get", r -> ok(sceneDetail(get("scenes", r.qi("id"), "场景"))));
        on("POST scenes/add", r -> newScene("scenes", r, i(room(r.bi("room_id")), "hotel_id")));
        on("PUT scenes/set", r -> editScene(get("scenes", r.bi("id"), "场景"), r));
        on("POST scenes/run", r -> {
            JsonObject sc = get("scenes", r.bi("scene_id"), "场景");
            put("scenelogs", o("scene_id", i(sc, "id"), "room_id", i(sc, "room_id"), "createdAt", now(),
                    "content", "执行 " + s(sc, "name"), "result", 0));
            return runActions(sc, i(sc, "room_id"));
        });
        on("DELETE scenes/*", r -> delete("scenes", r.id(), "场景"));
        // devices
        on("GET devices/list", r -> ok(map(where(where("devices", "room_id", i(room(r.qi("room_id")), "id")),
                d -> r.qo("ltid") == null || i(d, "ltid") == r.qo("ltid")), CloudStandIn::deviceView)));
        on("GET devices/mode/list", r -> ok(map(where(where("devices", "room_id", i(room(r.qi("room_id")), "id")),
                d -> i(d, "isModeLight") == 1), CloudStandIn::deviceView)));
        on("GET devices/get", r -> {
            JsonObject d = device(r.qi("device_id"));
            List<JsonObject> links = new ArrayList<>();
            if (s(d, "link") != null && s(d, "link").startsWith("[")) {
                for (JsonObject l : objs(new JsonParser().parse(s(d, "link")).getAsJsonArray())) {
                    links.addAll(where(where("devices", "room_id", i(d, "room_id")),
                            x -> s(l, "devId").equals(s(x, "devId")) && i(x, "btn_idx") == i(l, "btn_idx")));
                }
            }
            return ok(set(deviceView(d), "link_node_pin", map(links, CloudStandIn::deviceView),
                    "scenes", map(where(where("scenes", "room_id", i(d, "room_id")), sc -> objs(a(sc, "actions")).stream()
                            .anyMatch(x -> i(x, "device_id") == i(d, "id"))), sc -> sceneView(sc, 1, i(d, "room_id"))),
                    "roomtypeScenes", map(where(t("rtscenes"), sc -> objs(a(sc, "actions")).stream()
                            .anyMatch(x -> i(x, "equipments_id") == i(d, "preset_device_id"))), sc -> sceneView(sc, 2, i(d, "room_id")))));
        });
        on("GET devices/wsdcgq/logs", r -> ok(map(where(where("logs", "device_id", i(device(r.qi("device_id")), "id")),
                l -> r.qs("code").equals(s(l, "code"))), l -> o("time", s(l, "createdAt"), "value", l.get("value")))));
        on("GET devices/logs/list", r -> ok(page(where("logs", "device_id", i(device(r.qi("device_id")), "id")), r)));
        on("POST devices/register", CloudStandIn::register);
        on("DELETE devices/*", r -> delete("devices", r.id(), "设备"));
        on("POST devices/digitaltv/send", r -> {
            // The key press is only written to the log; no frame goes to the bridge socket or to
            // any device, so the app sees no status change from it.
            JsonObject d = known(find(where("devices", "room_id", i(room(r.bi("room_id")), "id")), "devId", r.bs("devId")), "设备 " + r.bs("devId"));
            put("logs", o("device_id", i(d, "id"), "devId", s(d, "devId"), "code", "key_name", "value", r.bi("key_name"),
                    "createdAt", now(), "result", 1, "content", s(d, "name") + " 按键 " + r.bi("key_name")));
            return done("发送成功");
        });
        on("GET devices/cascade", r -> ok(map(where("iotdevices", "room_id", i(room(r.qi("room_id")), "id")), CloudStandIn::iotView)));
        on("DELETE devices/iot/*", r -> {
            JsonObject iot = known(find(t("iotdevices"), "devId", r.last), "设备 " + r.last);
            t("iotdevices").remove(iot);
            t("devices").removeIf(d -> i(d, "iot_id") == i(iot, "id"));
            return done("删除成功");
        });
        on("POST devices/acline/querystatus", r -> {
            JsonObject d = device(r.bi("device_id"));
            room(r.bi("room_id"));
            JsonObject status = d.has("status") ? d.getAsJsonObject("status") : new JsonObject();
            // No device is asked: the values already stored are pushed again as status frames, and
            // record logs each of them once more.
            new ArrayList<>(status.entrySet()).forEach(e -> setStatus(d, e.getKey(), e.getValue().getAsLong()));
            return done("同步成功");
        });
        // infrared
        on("GET devices/infrared/types", r -> ok(seed.getAsJsonArray("irTypes")));
        on("GET devices/infrared/brands/list", r -> ok(map(where(seedList("irBrands"), b -> i(b, "facilities_id") == r.qi("facilities_id")), b -> b)));
        on("GET devices/infrared/type/keys", r -> ok(map(where(seedList("irKeys"), k -> i(k, "facilities_id") == r.qi("facilities_id")),
                k -> copy(k, o("value", 0, "bit", 0, "protocol_name", ""), "id", "name", "key_name"))));
        on("GET devices/infrared/codes", r -> ok(a(device(r.qi("device_id")), "keys")));
        // save makes a new remote on the blaster (its device_id is the blaster's); set edits the remote it names
        on("POST devices/infrared/save", r -> {
            r.bs("name");
            return remote(r.b, null);
        });
        on("POST devices/infrared/set", r -> {
            r.bs("name");
            JsonObject d = find(t("devices"), "id", s(r.b, "device_id"));
            return remote(r.b, d != null && d.has("keys") ? d : null);
        });
        on("POST devices/infrared/setdefault", r -> {
            JsonObject d = device(r.bi("device_id"));
            where(where("devices", "iot_id", i(d, "iot_id")), x -> i(x, "facilities_id") == i(d, "facilities_id"))
                    .forEach(x -> x.addProperty("isDefaultRemote", x == d));
            return done("设置成功");
        });
        on("POST hotels/irremotes/add", r -> {
            JsonObject d = device(r.bi("device_id"));
            put("irremotes", copy(d, o("hotel_id", i(hotel(r.bi("hotel_id")), "id"), "roomName", s(room(i(d, "room_id")), "name")),
                    "name", "iconUrl", "brand_id", "facilities_id", "keys"));
            return done("已复制到场所遥控库");
        });
        on("GET hotels/irremotes/list", r -> ok(map(where("irremotes", "hotel_id", r.qi("hotel_id")),
                c -> copy(c, new JsonObject(), "id", "name", "iconUrl", "roomName"))));
        on("DELETE hotels/irremotes/*", r -> delete("irremotes", r.id(), "遥控器"));
        on("POST devices/infrared/copy", r -> {
            JsonObject c = get("irremotes", r.bi("hotel_irremotes_id"), "遥控器");
            remote(copy(r.b, copy(c, o("devId", r.bs("devId"), "irKeyData", a(c, "keys")), "name", "brand_id", "facilities_id"), "name"), null);
            return done("复制成功");
        });
        // members and roles
        on("GET users/members/list", r -> ok(map(where("members", "hotel_id", r.qi("hotel_id")), m -> copy(m,
                o("roleName", s(seedGet("roles", i(m, "roles_id")), "name"), "hotelCount", where("members", "user_id", i(m, "user_id")).size()),
                "id", "roles_id", "nickname", "username", "state"))));
        on("POST users/members/add", r -> {
            JsonObject h = hotel(r.bi("hotel_id"));
            known(seedGet("roles", r.bi("roles_id")), "角色 " + r.bi("roles_id"));
            JsonObject u = account(r.bs("username"));
            if (u == null) {
                u = put("users", o("username", r.bs("username"), "password", digest(r.bs("password")), "nickname", s(r.b, "nickname")));
            } else if (memberOf(i(h, "id"), i(u, "id"))) {
                throw new Refusal(E_EXISTS, "该成员已存在");
            }
            put("members", copy(r.b, o("hotel_id", i(h, "id"), "user_id", i(u, "id"), "username", r.bs("username"), "state", 1),
                    "nickname", "roles_id", "state"));
            note(i(u, "id"), 1, "你已加入场所 " + s(h, "name"));
            return done("添加成功");
        });
        on("PUT users/members/set", r -> {
            if (r.b.has("roles_id")) {
                known(seedGet("roles", r.bi("roles_id")), "角色 " + r.bi("roles_id"));
            }
            copy(r.b, get("members", r.bi("id"), "成员"), "nickname", "roles_id", "state");
            return done("修改成功");
        });
        on("DELETE users/members/*", r -> delete("members", r.id(), "成员"));
        on("GET roles/hotels/list", r -> ok(map(seedList("roles"), role -> copy(role, new JsonObject(), "id", "name", "state"))));
        // catalogue, firmware, messages, version
        on("GET facilities/list", r -> ok(seed.getAsJsonArray("facilities")));
        on("GET roletypes/list", r -> ok(seed.getAsJsonArray("categories")));
        on("GET roletypes/version", r -> ok(o("version", seed.get("catalogueVersion"), "userVersion", seed.get("catalogueVersion"))));
        on("GET hotels/firmwares/list", r -> {
            int hid = i(hotel(r.qi("hotel_id")), "id");
            return ok(map(seedList("firmwares"), f -> copy(f, o("hotel_id", hid), "id", "name", "oem", "oem_id", "ota_type",
                    "roletype_typeid", "roletype_name", "roletype_typestr", "url", "version")));
        });
        on("GET firmwares/oemmap", r -> ok(o("hash", digest(seed.get("roleOems").toString()), "list", seed.get("roleOems"))));
        on("GET users/msgs/list", r -> {
            List<JsonObject> mine = where("messages", "acuid", r.uid());
            return set(ok(page(mine, r)), "count", mine.size(), "unReadCount", where(mine, m -> !m.get("isRead").getAsBoolean()).size());
        });
        on("GET users/msgs/read", r -> ok(set(get("messages", r.qi("msg_id"), "消息"), "isRead", true)));
        on("GET versions/upgrade", r -> {
            JsonObject v = seed.getAsJsonObject("version");
            return r.qi("currentVersionCode") >= i(v, "versionCode") ? done("已是最新版本")
                    : ok(copy(v, o("size", i(v, "apkBytes") / 1048576.0), "apkUrl", "desc", "issues", "versionCode", "versionName", "isForce"));
        });
    }

    // ---------------------------------------------------------------- websocket

    static final class StatusSocket extends WebSocketListener {
        private String bridge;

        @Override
        public void onMessage(WebSocket ws, String text) {
            try {
                synchronized (db) {
                    answer(ws, new JsonParser().parse(text).getAsJsonObject());
                }
            } catch (RuntimeException e) {
                ws.send(GSON.toJson(o("ret", 2, "type", 5, "subtype", 0, "reason", "bad frame: " + e)));
            }
        }

        private void answer(WebSocket ws, JsonObject frame) {
            JsonObject data = frame.getAsJsonObject("data");
            if (i(frame, "type") == 0) {
                String id = s(data, "subbridgeid");
                JsonObject iot = find(t("iotdevices"), "devId", id);
                if (iot == null || i(iot, "iotproducts_type") != 1) {
                    ws.send(GSON.toJson(o("ret", 3, "type", 6, "subtype", 0, "reason", "unknown bridge " + id)));
                    return;
                }
                bridge = id;
                sockets.put(id, ws);
                ws.send(GSON.toJson(o("ret", 0, "type", 1, "subtype", 0, "reason", "", "data", o("devId", id, "bridgeId", id, "seq", i(data, "seq")))));
                return;
            }
            JsonObject msg = data.getAsJsonObject("message").getAsJsonObject("data");
            String dst = s(msg, "dst");
            String kind = i(msg, "msgtype") + "/" + i(msg, "objtype");
            JsonObject reply = o("bridgeId", s(data, "devId"), "devId", dst, "seq", data.get("seq").getAsLong(), "extinfo", "");
            JsonObject frameOut = o("ret", 0, "type", 4, "subtype", 0, "reason", "", "data", reply);
            switch (kind) {
                case "3/3":
                    for (JsonObject d : where(t("devices"), d -> dst.equals(s(d, "devId")) && !d.has("keys"))) {
                        objs(a(d, "attrs")).stream().filter(at -> i(at, "pin_index") == i(msg, "btn_idx"))
                                .forEach(at -> record(d, s(at, "json_key_name"), i(msg, "state")));
                    }
                    set(reply, "btn_idx", i(msg, "btn_idx"), "jsonkey", "", "value", i(msg, "state"));
                    break;
                case "3/10":
                    JsonObject iot = find(t("iotdevices"), "devId", s(data, "devId"));
                    List<String> subdevs = new ArrayList<>();
                    for (JsonObject other : iot == null ? List.<JsonObject>of() : where("iotdevices", "room_id", i(iot, "room_id"))) {
                        int bits = 0;
                        for (JsonObject d : where("devices", "iot_id", i(other, "id"))) {
                            for (JsonObject at : objs(a(d, "attrs"))) {
                                bits |= i(d.getAsJsonObject("status"), s(at, "json_key_name")) > 0 && i(at, "pin_index") < 4 ? 1 << i(at, "pin_index") : 0;
                            }
                        }
                        if (i(other, "iotproducts_type") != 1 && other.get("online").getAsBoolean()) {
                            subdevs.add(s(other, "devId") + "_" + bits);
                        }
                    }
                    set(reply, "devId", s(data, "devId"), "ver", 1, "subdevs", String.join(",", subdevs));
                    frameOut.addProperty("type", 3);
                    break;
                // No signal is learned: the answer joins a fixed high part with the low 16 bits of
                // the key name's hash, so the same key name always gives the same code, and the
                // reply is sent after a 300 ms pause on its own thread.
                case "1/6":
                    set(reply, "jsonkey", "irrecvcode", "value", 0x20DF0000L | (s(msg, "key_name").hashCode() & 0xFFFF),
                            "extinfo", "protocol_name%3DNEC%26bit%3D32");
                    new Thread(() -> {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException ignored) {
                        }
                        ws.send(GSON.toJson(frameOut));
                    }).start();
                    return;
                case "3/5":
                    for (JsonObject d : where(t("devices"), d -> dst.equals(s(d, "devId")) && (d.has("keys") || valued(d)))) {
                        put("logs", o("device_id", i(d, "id"), "devId", dst, "code", "irsendcode", "value", msg.has("value")
                                ? msg.get("value").getAsLong() : 1, "createdAt", now(), "result", 1, "content", s(d, "name") + " "
                                + (s(msg, "key_name") == null ? s(msg, "value") : s(msg, "key_name"))));
                    }
                    set(reply, "jsonkey", "irsendcode", "value", msg.has("value") ? msg.get("value").getAsLong() : 1,
                            "extinfo", "keyname=" + (s(msg, "key_name") == null ? "" : s(msg, "key_name")));
                    break;
                default:
                    ws.send(GSON.toJson(o("ret", 2, "type", 5, "subtype", 0, "reason", "unsupported order " + kind)));
                    return;
            }
            ws.send(GSON.toJson(frameOut));
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            onFailure(ws, null, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            if (bridge != null) {
                sockets.remove(bridge, ws);
            }
        }
    }
}
