// A stand-in for the app's backend server, which can't be had here: a small HTTP server that serves
// the endpoints of the app's Retrofit interfaces (UserApi, AppApi, NewsApi, MediaApi, VolunteerApi) from seed.json, keeping all state in memory.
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
import java.util.function.Predicate;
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
    private final List<JsonObject> columns, newsComments, posters, media, reports = new ArrayList<>();
    private final List<String> cities = new ArrayList<>();
    private final Map<String, Integer> hot = new LinkedHashMap<>();
    /** Per user, newest first: "uid:read" the reading history, "uid:1" collected news, "uid:2" collected posters. */
    private final Map<String, List<Integer>> lists = new HashMap<>();
    private final Map<Integer, Set<String>> diggers = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> codeRequests = new HashMap<>();
    private final Map<Integer, Integer> endPlays = new HashMap<>();
    /** Per "uid:projectId", the user's volunteer sign-ins and sign-outs, oldest first. */
    private final Map<String, List<JsonObject>> punches = new HashMap<>();
    private final Set<JsonObject> read = Collections.newSetFromMap(new IdentityHashMap<>());
    private String captcha;
    private int nextUid = 20001, nextBrokeId = 1, nextCommentId;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (var in = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        users = list("users");
        news = list("news");
        comments = list("comments");
        replies = list("replies");
        columns = list("columns");
        newsComments = list("newsComments");
        posters = list("posters");
        media = list("media");
        seed.getAsJsonArray("cities").forEach(e -> cities.add(e.getAsString()));
        seed.getAsJsonObject("hotWords").entrySet().forEach(e -> hot.put(e.getKey(), e.getValue().getAsInt()));
        nextCommentId = newsComments.stream().mapToInt(c -> num(c, "id")).max().orElse(0) + 1;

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
        // the new version's package that getUpdateApp names: a generated file of 64 KB
        route("GET download/wanan.apk", r -> new Raw("application/vnd.android.package-archive", new byte[64 * 1024]));
        route("POST v5/user/uploadAuthCode", this::uploadAuthCode);

        route("GET v5/news/getColumnList", this::columns);
        route("GET v5/news/getCityColumnList", r -> cityColumn(r).map(c -> cities.stream().map(city -> {
            JsonObject o = c.deepCopy();
            o.addProperty("channelName", city);
            return o;
        }).toList()).orElse(List.of()));
        route("GET v5/news/switchCity", this::switchCity);
        route("GET v5/news/getNewsList", r -> {
            r.need("categoryId", "缺少栏目");
            int channel = r.intParam("categoryId", 0), maxId = r.intParam("maxId", 0), size = r.intParam("pageSize", 10);
            List<JsonObject> all = newest(filter(n -> num(n, "channelId") == channel), "publishTime");
            // maxId is the first item of the page the client has: the next page starts a page after it
            int anchor = maxId <= 0 ? -1 : all.stream().map(n -> num(n, "contentid")).toList().indexOf(maxId);
            if (anchor < 0) return page(r, all);
            return all.subList(Math.min(all.size(), anchor + size), Math.min(all.size(), anchor + 2 * size));
        });
        route("GET v5/news/getSpecialDetails", this::special);
        route("GET v5/news/getSpecialList", r -> {
            int channel = r.intParam("channelId", 0);
            return page(r, newest(filter(n -> n.has("topicId") && (channel <= 0 || num(n, "channelId") == channel)), "publishTime"));
        });
        route("GET v5/news/getHours24List", r -> {
            long last = news.stream().mapToLong(n -> n.get("publishTime").getAsLong()).max().orElse(0);
            return page(r, newest(filter(n -> n.get("publishTime").getAsLong() > last - 86400), "publishTime"));
        });
        route("GET v5/news/getNewsDetails", r -> details(r, false));
        route("GET v5/news/getVideoDetails", r -> details(r, true));
        route("POST v5/news/sendComment", this::sendComment);
        route("GET v5/news/getComment", this::comments);
        route("GET v5/news/search", r -> {
            String k = r.need("keyword", "请输入关键词");
            if (r.intParam("page", 1) == 1) hot.merge(k, 1, Integer::sum);
            return page(r, newest(filter(n -> has(str(n, "title"), k) || has(str(n, "author"), k)), "publishTime"));
        });
        route("GET v5/news/searchPoster", r -> {
            String k = r.need("keyword", "请输入关键词");
            return page(r, newest(posters.stream().filter(p -> has(str(p, "title"), k)).toList(), "addTime"));
        });
        route("GET v5/news/getSearchHots", r -> hot.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .limit(10).map(Map.Entry::getKey).toList());
        route("GET v5/news/getAtlas", r -> {
            JsonObject n = news(r);
            if (!n.has("gallery")) throw new Fail(404, "图集不存在");
            return pick(n, "contentid", "title", "gallery", "shareEntity");
        });
        route("GET v5/news/getVideoPage", this::videoPage);
        route("GET v5/news/getTopicRecord", r -> page(r, records(user(r), true)));
        route("GET v5/news/getNewsRecord", r -> page(r, records(user(r), false)));
        route("GET v5/news/clearRecord", r -> {
            JsonObject u = user(r);
            mine(u, "read").removeAll(records(u, r.intParam("type", 0) == 3).stream().map(n -> num(n, "contentid")).toList());
            return null;
        });
        route("GET v5/news/getCollection", r -> page(r, newsOf(mine(user(r), "1"))));
        route("GET v5/news/getCollectionPoster", r -> page(r, mine(user(r), "2").stream().map(this::poster).toList()));
        route("GET v5/news/clearCollection", r -> { mine(user(r), collectType(r)).clear(); return null; });
        route("POST v5/news/collect", this::collect);
        route("GET v5/news/isCollect", r -> {
            JsonObject u = user(r);
            String type = collectType(r);
            return mine(u, type).contains(target(r, type));
        });
        route("POST v5/news/digg", this::digg);
        route("POST v5/news/report", r -> {
            r.need("id", "缺少举报对象");
            r.need("reason", "请填写举报理由");
            JsonObject o = GSON.toJsonTree(r.params).getAsJsonObject(), u = optUser(r);
            o.addProperty("uid", u == null ? "" : str(u, "uid"));
            reports.add(o);
            return null;
        });
        route("GET v5/media/getMenu", r -> media.stream().map(m -> pick(m, "id", "name", "pic", "type", "channelId", "url")).toList());
        route("GET v5/media/getTvList", r -> mediaItems(r, 1));
        route("GET v5/media/getList", r -> {
            int type = r.intParam("type", 0);
            if (type != 2 && type != 4) throw new Fail(400, "参数格式不正确：type");
            return mediaItems(r, type);
        });
        route("GET v5/paper/getCatalog", this::catalog);
        route("GET v5/paper/getDetails", this::paperDetails);

        // party accounts, leaders and volunteers
        route("GET v5/header/getNews", r -> page(r, newsIn(item("headers", r.intParam("headerId", -1)))));
        route("GET v5/header/getMyList", r -> {
            List<Integer> followed = mine(user(r), "headers");
            return page(r, headers(r, h -> followed.contains(num(h, "id"))));
        });
        route("GET v5/header/getOtherList", r -> {
            List<Integer> followed = mine(user(r), "headers");
            return page(r, headers(r, h -> !followed.contains(num(h, "id"))));
        });
        route("GET v5/header/search", r -> {
            String k = r.need("keyword", "请输入关键词");
            return page(r, headers(r, h -> has(str(h, "name"), k)));
        });
        route("POST v5/header/follow", this::follow);
        route("GET v5/leader/getList", r -> page(r, list("leaders").stream().map(l -> pick(l, "id", "name", "job", "pic")).toList()));
        route("GET v5/leader/getInfo", r -> pick(item("leaders", r.intParam("id", -1)), "id", "name", "job", "pic"));
        route("GET v5/leader/getResume", r -> page(r, item("leaders", r.intParam("id", -1)).getAsJsonArray("resume").asList()));
        route("GET v5/leader/getNews", r -> page(r, newsIn(item("leaders", r.intParam("leaderId", -1)))));
        route("GET v5/volunteer/getInfo", r -> {
            JsonObject u = user(r);
            return list("volunteers").stream().filter(v -> str(v, "uid").equals(str(u, "uid"))).findFirst()
                    .orElse(obj("usernames", nickname(u), "hours", 0));
        });
        route("GET v5/volunteer/getProjectList", r -> page(r, list("projects")));
        route("GET v5/volunteer/getProjectDetails", r -> item("projects", r.intParam("id", -1)));
        route("GET v5/volunteer/getUserList", r -> list("volunteers"));
        route("GET v5/volunteer/getUserInfo", r -> item("volunteers", r.intParam("id", -1)));
        route("POST v5/volunteer/punch", this::punch);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        for (JsonObject n : news) n.add("shareEntity", share(str(n, "title"), "news/" + num(n, "contentid")));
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

    /** The reports received so far, each with its parameters and the reporting user's uid. */
    public List<JsonObject> reports() { return reports; }
    /** The newest feedback ("feedback") or published item ("broke"), or null. */
    public JsonObject last(String kind) {
        List<JsonObject> l = kind.equals("feedback") ? feedback : broke;
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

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
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("phone", str(u, "phone"));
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
        item.addProperty("detail", r.need("detail", "请输入爆料内容"));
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
        lists.keySet().removeIf(k -> k.startsWith(str(u, "uid") + ":"));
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

    // ---- news and media helpers

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean has(String text, String keyword) { return text.toLowerCase().contains(keyword.toLowerCase()); }

    private static String nickname(JsonObject u) { return str(u, "nickname").isBlank() ? "网友" + str(u, "uid") : str(u, "nickname"); }

    /** An object of the given key/value pairs, in that order. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A new object with just these fields of o (absent ones as null). */
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, o.get(k));
        return out;
    }

    /** The logged-in user, or null when there is no valid token. */
    private JsonObject optUser(Req r) { return r.token == null ? null : tokens.get(r.token); }

    private JsonObject share(String title, String path) { return obj("mTitle", title, "mPlatLink", baseUrl() + path); }

    private List<JsonObject> filter(Predicate<JsonObject> p) { return news.stream().filter(p).toList(); }

    private List<JsonObject> newsOf(Collection<Integer> ids) { return ids.stream().map(this::findNews).flatMap(Optional::stream).toList(); }

    private JsonObject news(Req r) { return findNews(r.intParam("id", -1)).orElseThrow(() -> new Fail(404, "新闻不存在")); }

    private JsonObject poster(int id) {
        return posters.stream().filter(p -> num(p, "id") == id).findFirst().orElseThrow(() -> new Fail(404, "海报不存在"));
    }

    private List<Integer> mine(JsonObject u, String key) { return lists.computeIfAbsent(str(u, "uid") + ":" + key, k -> new ArrayList<>()); }

    /** Puts the item first in the user's reading history. */
    private void read(JsonObject u, JsonObject n) {
        Integer id = num(n, "contentid");
        mine(u, "read").remove(id);
        mine(u, "read").add(0, id);
    }

    private List<JsonObject> records(JsonObject u, boolean topics) {
        return newsOf(mine(u, "read")).stream().filter(n -> n.has("topicId") == topics).toList();
    }

    private static String collectType(Req r) {
        String t = r.need("type", "缺少收藏类型");
        if (!t.equals("1") && !t.equals("2") && !t.equals("3")) throw new Fail(400, "参数格式不正确：type");
        return t;
    }

    /** The id of an existing news item (type 1), poster (type 2) or paper article (type 3). */
    private int target(Req r, String type) {
        if (type.equals("3")) {
            int id = r.intParam("id", -1);
            if (list("paperArticles").stream().noneMatch(a -> num(a, "id") == id)) throw new Fail(404, "文章不存在");
            return id;
        }
        return type.equals("1") ? num(news(r), "contentid") : num(poster(r.intParam("id", -1)), "id");
    }

    private List<JsonObject> columns(Req r) {
        String model = r.need("modelId", "缺少模块");
        List<JsonObject> l = columns.stream().filter(c -> str(c, "modelid").equals(model)).toList();
        if (l.isEmpty()) throw new Fail(404, "模块不存在");
        return l;
    }

    private Optional<JsonObject> cityColumn(Req r) { return columns(r).stream().filter(c -> cities.contains(str(c, "channelName"))).findFirst(); }

    // ---- news and media handlers

    private Object switchCity(Req r) {
        String city = r.need("city", "请选择城市");
        JsonObject c = cityColumn(r).orElseThrow(() -> new Fail(404, "该模块没有城市栏目"));
        if (!cities.contains(city)) throw new Fail(404, "暂未开通该城市");
        c.addProperty("channelName", city);
        return c;
    }

    private Object special(Req r) {
        r.need("topicId", "缺少专题");
        int topicId = r.intParam("topicId", 0), cls = r.intParam("classfiyId", 0);
        JsonObject t = list("topics").stream().filter(x -> num(x, "id") == topicId).findFirst()
                .orElseThrow(() -> new Fail(404, "专题不存在"));
        List<JsonObject> classify = new ArrayList<>();
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : t.getAsJsonArray("classify")) {
            JsonObject c = e.getAsJsonObject();
            if (cls == 0 || num(c, "id") == cls) c.getAsJsonArray("news").forEach(id -> ids.add(id.getAsInt()));
            classify.add(pick(c, "id", "name"));
        }
        if (ids.isEmpty()) throw new Fail(404, "分类不存在");
        JsonObject u = optUser(r);
        if (u != null) filter(n -> num(n, "topicId") == topicId).forEach(n -> read(u, n));
        return obj("id", topicId, "title", str(t, "title"), "banner", str(t, "banner"), "intro", str(t, "intro"),
                "classify", classify, "list", page(r, newsOf(ids)));
    }

    private Object details(Req r, boolean video) {
        JsonObject n = news(r), u = optUser(r);
        if (video && !n.has("videoUrl")) throw new Fail(404, "视频不存在");
        int id = num(n, "contentid");
        JsonObject d = pick(n, "contentid", "channelId", "title", "author", "publishTime", "views", "content", "videoUrl", "titlePics",
                "shareEntity");
        d.addProperty("commentCount", newsComments.stream().filter(c -> num(c, "contentid") == id).count());
        d.addProperty("diggCount", num(n, "diggCount"));
        d.addProperty("isCollect", u != null && mine(u, "1").contains(id));
        if (u != null) read(u, n);
        return d;
    }

    private Object sendComment(Req r) {
        JsonObject u = user(r);
        String content = r.need("content", "请输入评论内容");
        JsonObject n = news(r);
        int id = num(n, "contentid"), parentId = r.intParam("parentId", 0);
        JsonObject parent = parentId == 0 ? null : newsComments.stream().filter(c -> num(c, "id") == parentId && num(c, "contentid") == id)
                .findFirst().orElseThrow(() -> new Fail(400, "回复的评论不存在"));
        long now = System.currentTimeMillis() / 1000;
        newsComments.add(obj("id", nextCommentId++, "parentId", parentId, "nickname", nickname(u), "avatar", str(u, "avatar"),
                "content", content, "addTime", now, "contentid", id, "uid", str(u, "uid")));
        if (parent != null)
            replies.add(obj("uid", str(parent, "uid"), "title", str(n, "title"), "content", nickname(u) + " 回复了你：" + content,
                    "addTime", now));
        return null;
    }

    private Object comments(Req r) {
        int id = num(news(r), "contentid");
        return page(r, newsComments.stream().filter(c -> num(c, "contentid") == id)
                .sorted(Comparator.comparingLong((JsonObject c) -> c.get("addTime").getAsLong()).thenComparingInt(c -> num(c, "id")).reversed())
                .map(c -> pick(c, "id", "parentId", "nickname", "avatar", "content", "addTime")).toList());
    }

    private Object videoPage(Req r) {
        List<JsonObject> videos = newest(filter(n -> n.has("videoUrl")), "publishTime");
        int at = videos.indexOf(findNews(r.intParam("id", -1)).orElse(null));
        if (at < 0) throw new Fail(404, "视频不存在");
        return obj("list", videos.subList(at + 1, Math.min(videos.size(), at + 6)));
    }

    private Object collect(Req r) {
        JsonObject u = user(r);
        String type = collectType(r), flag = r.need("isCollect", "缺少收藏状态");
        if (!flag.equals("0") && !flag.equals("1")) throw new Fail(400, "参数格式不正确：isCollect");
        Integer id = target(r, type);
        List<Integer> l = mine(u, type);
        l.remove(id);
        if (flag.equals("1")) l.add(0, id);
        return l.contains(id);
    }

    private Object digg(Req r) {
        JsonObject n = news(r), u = optUser(r);
        String who = u != null ? "u" + str(u, "uid") : "d" + r.need("deviceId", "缺少设备标识");
        if (diggers.computeIfAbsent(num(n, "contentid"), k -> new HashSet<>()).add(who)) n.addProperty("diggCount", num(n, "diggCount") + 1);
        return num(n, "diggCount");
    }

    private Object mediaItems(Req r, int type) {
        int channel = r.intParam("channelId", 0);
        return media.stream().filter(m -> num(m, "type") == type && num(m, "channelId") == channel).findFirst()
                .orElseThrow(() -> new Fail(404, "频道不存在")).get("items");
    }

    /** The pages of the channel's newest paper (any channel's for -1), each with its articles. */
    private Object catalog(Req r) {
        r.need("channelId", "缺少报纸");
        int channel = r.intParam("channelId", 0);
        int paper = num(list("papers").stream().filter(p -> channel == -1 || num(p, "channelId") == channel)
                .max(Comparator.comparing(p -> str(p, "date"))).orElseThrow(() -> new Fail(404, "报纸不存在")), "id");
        Map<String, List<JsonObject>> pages = new LinkedHashMap<>();
        list("paperArticles").stream().filter(a -> num(a, "paperId") == paper).forEach(a -> pages.computeIfAbsent(str(a, "page"),
                k -> new ArrayList<>()).add(obj("contentid", num(a, "id"), "paper_id", paper, "news_title", str(a, "title"))));
        return pages.entrySet().stream().map(e -> obj("news_name", e.getKey(), "newstitle", e.getValue())).toList();
    }

    private Object paperDetails(Req r) {
        int id = r.intParam("contentId", -1), paper = r.intParam("paperId", -1);
        JsonObject a = list("paperArticles").stream().filter(x -> num(x, "id") == id && num(x, "paperId") == paper).findFirst()
                .orElseThrow(() -> new Fail(404, "文章不存在"));
        return obj("result", "<h3>" + str(a, "title") + "</h3>" + str(a, "html"), "share", share(str(a, "title"), "paper/" + paper + "/" + id));
    }

    // ---- party accounts, leaders and volunteers

    /** The item of the seed list `key` with this id, or a 404. */
    private JsonObject item(String key, int id) {
        return list(key).stream().filter(o -> num(o, "id") == id).findFirst().orElseThrow(() -> new Fail(404, "内容不存在"));
    }

    /** The news listed under the item's "news", newest first. */
    private List<JsonObject> newsIn(JsonObject o) {
        return newest(newsOf(o.getAsJsonArray("news").asList().stream().map(JsonElement::getAsInt).toList()), "publishTime");
    }

    /** The party accounts that pass, each with the link its QR code holds and whether the user follows it. */
    private List<JsonObject> headers(Req r, Predicate<JsonObject> p) {
        JsonObject u = optUser(r);
        return list("headers").stream().filter(p).map(h -> {
            JsonObject o = pick(h, "id", "name", "pic", "intro");
            o.addProperty("url", baseUrl() + "header/" + num(h, "id"));
            o.addProperty("isFollow", u != null && mine(u, "headers").contains(num(h, "id")));
            return o;
        }).toList();
    }

    private Object follow(Req r) {
        List<Integer> followed = mine(user(r), "headers");
        Integer id = num(item("headers", r.intParam("id", -1)), "id");
        String flag = r.need("isFollow", "缺少关注状态");
        if (!flag.equals("0") && !flag.equals("1")) throw new Fail(400, "参数格式不正确：isFollow");
        followed.remove(id);
        if (flag.equals("1")) followed.add(id);
        return followed.contains(id);
    }

    /** Signs the user in (type 1) or out (type 2) of a project at an address; answers the user's records of it. */
    private Object punch(Req r) {
        JsonObject u = user(r);
        int project = num(item("projects", r.intParam("projectId", -1)), "id"), type = r.intParam("type", 0);
        List<JsonObject> l = punches.computeIfAbsent(str(u, "uid") + ":" + project, k -> new ArrayList<>());
        boolean in = !l.isEmpty() && num(l.get(l.size() - 1), "type") == 1;
        if (type != 1 && type != 2) throw new Fail(400, "参数格式不正确：type");
        if (type == 1 && in) throw new Fail(400, "已签到，请勿重复签到");
        if (type == 2 && !in) throw new Fail(400, "请先签到");
        l.add(obj("type", type, "time", System.currentTimeMillis() / 1000, "address", r.need("address", "请先定位")));
        return l;
    }
}
