// A stand-in for the app's backend server, which can't be had here: a small HTTP server that serves
// the endpoints of the app's Retrofit interfaces (UserApi, AppApi) from seed.json, keeping all state in memory.
package com.pellavia.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class StubServer {
    interface Handler { Object handle(Req r) throws Exception; }

    /** An error answer: {"code":code,"msg":msg,"data":null}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    /** A non-JSON answer. */
    record Raw(String contentType, byte[] bytes) {}

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final JsonObject seed;
    private final List<JsonObject> users, news, comments, replies;
    private final List<JsonObject> feedback = new ArrayList<>(), broke = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> codeRequests = new HashMap<>();
    private final Map<Integer, Integer> endPlays = new HashMap<>();
    private final Set<JsonObject> read = Collections.newSetFromMap(new IdentityHashMap<>());
    private String captcha;
    private int nextUid = 20001, nextBrokeId = 1;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (var in = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        users = list("users");
        news = list("news");
        comments = list("comments");
        replies = list("replies");

        route("GET v5/user/sendLoginCode", this::sendLoginCode);
        route("GET smapp/captcha", r -> captcha());
        route("POST v5/user/login", this::login);
        route("POST v5/user/otherPlateformLogin", this::otherLogin);
        route("GET v5/user/sendVerificationCode", r -> { user(r); issueCode(phone(r.need("phone", "请输入手机号"))); return null; });
        route("POST v5/user/updateUserPhone", this::updateUserPhone);
        route("POST v5/user/updateInfo", this::updateInfo);
        route("POST v5/user/newsBroke", this::newsBroke);
        route("POST v5/user/addUserFeedback", this::addFeedback);
        route("POST v5/user/updateNickName", this::updateIdentiCode);
        route("GET v5/user/logoff", this::logoff);
        route("POST robot/robotchat", this::robot);
        route("GET v5/user/getUserCode", r -> seed.get("streets"));
        route("GET v5/user/getMfMessageList", r -> page(r, newest(list("systemMessages"), "addTime")));
        route("GET v5/user/getMfCommentList", r -> userMessages(r, comments));
        route("GET v5/user/getReCommentList", r -> userMessages(r, replies));
        route("GET v5/user/getPushMessageList", this::pushMessages);
        route("GET v5/user/unreadMessage", this::unread);
        route("GET v5/user/getIntegral", r -> user(r).get("points"));
        route("GET v5/user/getNewestActivity", r -> seed.get("newestActivity"));
        route("POST v5/news/addNewsHit", this::addNewsHit);
        route("POST v5/news/addEndBroadcasting", r -> { newsItem(r); endPlays.merge(r.intParam("contentid", 0), 1, Integer::sum); return null; });
        route("GET v5/app/getUpdateApp", this::updateApp);
        route("POST v5/user/uploadAuthCode", this::uploadAuthCode);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    private void route(String key, Handler h) { routes.put(key, h); }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    public String lastCode(String phone) { return codes.get(phone); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub] serving at " + s.baseUrl());
    }

    // ---- dispatch and shared helpers

    private synchronized void serve(HttpExchange ex) throws IOException {
        int status = 200, code = 0;
        Object out;
        Req r = null;
        try {
            r = new Req(ex);
            Handler h = routes.get(r.method + " " + r.path);
            if (h == null) {
                status = 404;
                throw new Fail(404, "接口不存在");
            }
            Object data = h.handle(r);
            out = data instanceof Raw ? data : answer(0, "ok", data);
        } catch (Fail f) {
            code = f.code;
            out = answer(f.code, f.getMessage(), null);
        } catch (Exception e) {
            code = 500;
            out = answer(500, "服务器开小差了，请稍后再试", null);
            e.printStackTrace();
        }
        Raw raw = out instanceof Raw x ? x
                : new Raw("application/json; charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", raw.contentType());
        ex.sendResponseHeaders(status, raw.bytes().length);
        ex.getResponseBody().write(raw.bytes());
        ex.close();
    }

    private static JsonObject answer(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement e ? e : GSON.toJsonTree(data));
        return o;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** The slice for `page` (1-based) and `pageSize` (default 10); empty past the end. */
    private static <T> List<T> page(Req r, List<T> all) {
        int page = r.intParam("page", 1), size = r.intParam("pageSize", 10);
        if (page < 1 || size < 1) throw new Fail(400, "分页参数不正确");
        long from = (long) (page - 1) * size;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static List<JsonObject> newest(List<JsonObject> l, String timeField) {
        return l.stream().sorted(Comparator.comparingLong((JsonObject o) -> o.get(timeField).getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    /** The logged-in user, or a 401. */
    private JsonObject user(Req r) {
        JsonObject u = r.token == null ? null : tokens.get(r.token);
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String b64(String s) {
        try {
            return new String(Base64.getDecoder().decode(s.replace(' ', '+').replaceAll("\\s", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "参数格式不正确");
        }
    }

    private static String phone(String p) {
        if (!p.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        return p;
    }

    private void issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[stub] SMS code for " + phone + ": " + code);
    }

    private void useCode(String phone, String code) {
        if (code == null || !code.trim().equals(codes.get(phone))) throw new Fail(400, "验证码错误");
        codes.remove(phone);
    }

    private JsonObject findUser(String key, String value) {
        return users.stream().filter(u -> str(u, key).equals(value)).findFirst().orElse(null);
    }

    private JsonObject newUser() {
        JsonObject u = new JsonObject();
        u.addProperty("uid", String.valueOf(nextUid++));
        u.addProperty("nickname", "");
        u.addProperty("avatar", "");
        u.addProperty("points", 0);
        u.addProperty("lastLoginDay", LocalDate.now().toString());
        users.add(u);
        return u;
    }

    /** A new token for the user; the day's first login adds 10 points. */
    private JsonObject loginAnswer(JsonObject u) {
        String today = LocalDate.now().toString();
        if (!today.equals(str(u, "lastLoginDay"))) {
            u.addProperty("points", u.get("points").getAsInt() + 10);
            u.addProperty("lastLoginDay", today);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("uid", str(u, "uid"));
        o.addProperty("token", token);
        o.addProperty("auth_flag", str(u, "nickname").isBlank() ? 1 : 0);
        return o;
    }

    private Optional<JsonObject> findNews(int id) {
        return news.stream().filter(n -> n.get("contentid").getAsInt() == id).findFirst();
    }

    private JsonObject newsItem(Req r) {
        return findNews(r.intParam("contentid", -1)).orElseThrow(() -> new Fail(404, "新闻不存在"));
    }

    // ---- handlers

    private Object sendLoginCode(Req r) {
        String phone = phone(b64(r.need("username", "请输入手机号")));
        int n = codeRequests.merge(phone, 1, Integer::sum);
        if (n >= 4) {
            String ver = r.get("verCode");
            if (ver == null || captcha == null || !ver.trim().equalsIgnoreCase(captcha)) throw new Fail(1001, "请输入图形验证码");
        }
        issueCode(phone);
        return null;
    }

    private Raw captcha() throws IOException {
        captcha = String.format("%04d", random.nextInt(10_000));
        BufferedImage img = new BufferedImage(90, 34, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 242, 250));
        g.fillRect(0, 0, 90, 34);
        g.setColor(new Color(30, 60, 140));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        for (int i = 0; i < 4; i++) g.drawString(captcha.substring(i, i + 1), 10 + i * 19, 25 + random.nextInt(5) - 2);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return new Raw("image/png", png.toByteArray());
    }

    private Object login(Req r) {
        String phone = phone(b64(r.need("username", "请输入手机号")));
        useCode(phone, b64(r.need("password", "请输入验证码")));
        JsonObject u = findUser("phone", phone);
        if (u == null) {
            u = newUser();
            u.addProperty("phone", phone);
        }
        return loginAnswer(u);
    }

    private Object otherLogin(Req r) {
        String uid = r.need("uid", "缺少第三方账号"), source = r.need("source", "缺少登录来源");
        JsonObject u = users.stream().filter(x -> str(x, "source").equals(source) && str(x, "sourceUid").equals(uid))
                .findFirst().orElse(null);
        if (u == null) {
            u = newUser();
            u.addProperty("source", source);
            u.addProperty("sourceUid", uid);
            for (String[] f : new String[][] {{"nickname", "name"}, {"avatar", "iconurl"}, {"sex", "sex"}, {"openId", "openId"}})
                u.addProperty(f[0], r.params.getOrDefault(f[1], ""));
        }
        return loginAnswer(u);
    }

    private Object updateUserPhone(Req r) {
        JsonObject u = user(r);
        String phone = phone(r.need("phone", "请输入手机号"));
        JsonObject owner = findUser("phone", phone);
        if (owner != null && owner != u) throw new Fail(400, "该手机号已绑定其他账号");
        useCode(phone, r.need("code", "请输入验证码"));
        u.addProperty("phone", phone);
        return null;
    }

    private Object updateInfo(Req r) {
        JsonObject u = user(r);
        String nick = r.get("nickname");
        if (nick != null && !nick.isBlank()) u.addProperty("nickname", nick.trim());
        r.files.stream().filter(f -> f.field().equals("avatar")).findFirst()
                .ifPresent(f -> u.addProperty("avatar", baseUrl() + "upload/" + f.filename()));
        return str(u, "nickname");
    }

    private Object newsBroke(Req r) {
        JsonObject u = user(r), item = new JsonObject();
        item.addProperty("title", r.need("title", "请输入标题"));
        item.addProperty("content", r.need("content", "请输入爆料内容"));
        item.addProperty("id", nextBrokeId++);
        item.addProperty("uid", str(u, "uid"));
        JsonArray files = new JsonArray();
        r.files.forEach(f -> files.add(f.filename()));
        item.add("files", files);
        item.addProperty("addTime", System.currentTimeMillis() / 1000);
        broke.add(item);
        return item.get("id");
    }

    private Object addFeedback(Req r) {
        JsonObject f = new JsonObject();
        f.addProperty("content", r.need("content", "请输入反馈内容"));
        f.addProperty("phone", r.params.getOrDefault("phone", ""));
        f.addProperty("addTime", System.currentTimeMillis() / 1000);
        feedback.add(f);
        return null;
    }

    private Object updateIdentiCode(Req r) {
        JsonObject u = user(r);
        String code = r.need("identiCode", "请选择所在街道");
        if (list("streets").stream().noneMatch(s -> str(s, "id").equals(code))) throw new Fail(400, "身份识别码不正确");
        u.addProperty("identiCode", code);
        return null;
    }

    private Object logoff(Req r) {
        JsonObject u = user(r);
        users.remove(u);
        tokens.values().removeIf(x -> x == u);
        return null;
    }

    private Object robot(Req r) {
        String q = r.need("question", "请输入您的问题");
        String answer = seed.get("robotFallback").getAsString();
        int best = 0;
        for (JsonElement e : seed.getAsJsonArray("faq")) {
            int score = 0;
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("keywords")) if (q.contains(k.getAsString())) score++;
            if (score > best) {
                best = score;
                answer = str(e.getAsJsonObject(), "answer");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("answer", answer);
        return o;
    }

    /** A page of the user's comment or reply messages; those listed count as read. */
    private Object userMessages(Req r, List<JsonObject> all) {
        String uid = str(user(r), "uid");
        List<JsonObject> mine = newest(all.stream().filter(m -> str(m, "uid").equals(uid)).collect(Collectors.toList()), "addTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : page(r, mine)) {
            read.add(m);
            JsonObject o = m.deepCopy();
            o.remove("uid");
            out.add(o);
        }
        return out;
    }

    private Object unread(Req r) {
        String uid = str(user(r), "uid");
        List<JsonObject> all = new ArrayList<>(comments);
        all.addAll(replies);
        return all.stream().filter(m -> str(m, "uid").equals(uid) && !read.contains(m)).count();
    }

    private Object pushMessages(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : page(r, newest(list("pushMessages"), "create_time"))) {
            JsonObject o = m.deepCopy();
            int id = o.remove("contentid").getAsInt();
            o.add("newsEntity", findNews(id).map(n -> (JsonElement) n).orElse(JsonNull.INSTANCE));
            out.add(o);
        }
        return out;
    }

    private Object addNewsHit(Req r) {
        JsonObject n = newsItem(r);
        n.addProperty("views", String.valueOf(Long.parseLong("0" + str(n, "views")) + 1));
        return null;
    }

    private Object updateApp(Req r) {
        int given = r.intParam("versionCode", -1);
        if (given < 0) throw new Fail(400, "缺少版本号");
        JsonObject v = seed.getAsJsonObject("latestVersion");
        JsonObject o = new JsonObject();
        o.addProperty("upgradeFlag", v.get("versionCode").getAsInt() > given ? 1 : 0);
        o.addProperty("upgradePrompt", str(v, "upgradePrompt"));
        o.addProperty("forceFlag", given < v.get("minVersionCode").getAsInt() ? 1 : 0);
        o.addProperty("upgradeUrl", baseUrl() + "download/wanan.apk");
        return o;
    }

    private Object uploadAuthCode(Req r) {
        JsonObject u = user(r);
        if (!r.need("uid", "缺少用户").equals(str(u, "uid"))) throw new Fail(400, "用户信息不一致");
        JsonObject auth = new JsonObject();
        auth.addProperty("siteid", r.params.getOrDefault("siteid", ""));
        auth.addProperty("auth", r.need("auth", "缺少授权码"));
        u.add("authCode", auth);
        return null;
    }
}
