// Replaces the app's REST server (local stand-in): the endpoints of api/ReqMethod.java, their data and their state.
package com.zenvira.bakingshop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * All endpoint logic. Every public entry point is synchronized on this object, so the state maps
 * need no further locking. Each instance loads fresh data from /bakingserver/data.json.
 */
final class BakingApi {
    static final String OK = "0000", REFUSED = "1001", BAD_TOKEN = "1003", NOT_FOUND = "1004";
    private static final long CAPTCHA_TTL = 5 * 60_000L, SMS_TTL = 5 * 60_000L;

    private final String base;
    private final SecureRandom random = new SecureRandom();

    // Catalogue, loaded once per server start.
    private final JsonObject db;
    private final Map<String, JsonObject> dishes = new LinkedHashMap<>();
    private final Map<String, String> categoryNames = new LinkedHashMap<>();
    private final Map<String, JsonObject> scenes = new LinkedHashMap<>();
    private final Map<String, JsonObject> series = new LinkedHashMap<>();
    private final List<JsonObject> courses = new ArrayList<>();
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    /** video id -> cover image URL; every video a dish or course names. */
    private final Map<String, String> videos = new LinkedHashMap<>();
    private final List<JsonObject> broadcastMessages = new ArrayList<>();

    // Mutable state.
    static final class User {
        String id, phone, password, name, image, platformKey;
        final List<JsonObject> messages = new ArrayList<>();
    }

    private record Code(String code, long expires) {
    }

    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByPlatform = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Code> captchas = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>(); // key: phone|type
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>(); // path -> bytes
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextId = 10001, uploadSeq = 1;

    BakingApi(String base) {
        this.base = base;
        String text;
        try (InputStream in = BakingApi.class.getResourceAsStream("/bakingserver/data.json")) {
            if (in == null) {
                throw new IllegalStateException("classpath resource /bakingserver/data.json is missing");
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        db = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : db.getAsJsonArray("categories")) {
            categoryNames.put(s(e.getAsJsonObject(), "category_id"), s(e.getAsJsonObject(), "category_name"));
        }
        for (JsonElement e : db.getAsJsonArray("dishes")) {
            JsonObject d = e.getAsJsonObject();
            String id = s(d, "dishes_id");
            d.addProperty("dishes_image", img("dish_" + id));
            d.addProperty("material_video", "v" + id + "m");
            d.addProperty("process_video", "v" + id + "p");
            videos.put("v" + id + "m", img("dish_" + id));
            videos.put("v" + id + "p", img("dish_" + id));
            dishes.put(id, d);
        }
        for (JsonElement e : db.getAsJsonArray("scenes")) {
            JsonObject sc = e.getAsJsonObject();
            sc.addProperty("scene_img_url", img("scene_" + s(sc, "scene_id")));
            scenes.put(s(sc, "scene_id"), sc);
        }
        for (JsonElement e : db.getAsJsonArray("series")) {
            JsonObject se = e.getAsJsonObject();
            String sid = s(se, "series_id");
            se.addProperty("log_img", img("ip_logo_" + sid));
            int episode = 0;
            for (JsonElement ce : se.getAsJsonArray("courses")) {
                JsonArray c = ce.getAsJsonArray();
                JsonObject co = new JsonObject();
                co.addProperty("series_id", sid);
                co.addProperty("course_id", c.get(0).getAsString());
                co.addProperty("course_name", c.get(1).getAsString());
                co.addProperty("course_subject", c.get(2).getAsString());
                co.addProperty("watch_count", c.get(3).getAsString());
                co.addProperty("episode", String.valueOf(++episode));
                co.addProperty("video_id", "v" + c.get(0).getAsString());
                co.addProperty("course_img", img("course_" + c.get(0).getAsString()));
                videos.put(s(co, "video_id"), s(co, "course_img"));
                courses.add(co);
            }
            se.addProperty("max_episode", String.valueOf(episode));
            series.put(sid, se);
        }
        for (JsonElement e : db.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("img_url", img("article_" + s(a, "article_id")));
            articles.put(s(a, "article_id"), a);
        }
        for (JsonElement e : db.getAsJsonArray("messages")) {
            JsonArray m = e.getAsJsonArray();
            broadcastMessages.add(message(m.get(0).getAsString(), m.get(1).getAsString(), m.get(2).getAsString(), m.get(3).getAsString()));
        }
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(s(u, "user_name"));
            user.phone = s(u, "phone");
            user.password = s(u, "password").isEmpty() ? null : s(u, "password");
            usersByPhone.put(user.phone, user);
        }
    }

    // ---------------------------------------------------------------- dispatch

    synchronized JsonObject handle(String path, Map<String, String> p, String token) {
        User user = token == null || token.isEmpty() ? null : tokens.get(token);
        switch (path) {
            case "/verifyCode": return verifyCode();
            case "/sendSms": return sendSms(p);
            case "/login": return login(p);
            case "/QQWechatLogin": return platformLogin(p);
            case "/changePwd": return changePwd(p);
            case "/helpCenter": return ok("获取成功", db.get("help"));
            case "/userFeedBack": return feedBack(p, user);
            case "/modules": return ok("获取成功", db.get("modules"));
            case "/titles": return titles();
            case "/allScenes": return ok("获取成功", page(p, new ArrayList<>(scenes.values()), this::sceneItem));
            case "/scene": return scene(p);
            case "/sceneDishes": return sceneDishes(p);
            case "/ipSeries": return ok("获取成功", db.get("ip_types"));
            case "/ipCourseList": return ipCourses(p, c -> p.get("ip_type").equals(s(series.get(s(c, "series_id")), "ip_type")));
            case "/searchIp": return ipCourses(p, c -> contains(s(c, "course_name") + " " + s(c, "course_subject") + " " + s(series.get(s(c, "series_id")), "series_name"), p.get("search_name")));
            case "/ipSeriesDtl": return seriesDetail(p);
            case "/dishesCategory": return dishesCategory();
            case "/dishesList": return dishesList(p);
            case "/dishesDtl": return dishDetail(p);
            case "/allArticles": return articleList(p);
            case "/articleDtl": return articleDetail(p);
            case "/videoPlayInfo": return videoPlayInfo(p);
            default: break;
        }
        // The rest are bound to a logged-in user.
        if (user == null) {
            return envelope(BAD_TOKEN, "token无效或者已过期，请重新登录", JsonNull.INSTANCE);
        }
        switch (path) {
            case "/userCenterInfo": return ok("获取成功", userInfo(user));
            case "/modifyUserInfo": return modifyUserInfo(p, user);
            case "/userCancel": return userCancel(user);
            default: return ok("获取成功", page(p, userMessages(user), m -> m)); // /myMsg
        }
    }

    // ---------------------------------------------------------------- account

    private JsonObject verifyCode() {
        long now = System.currentTimeMillis();
        captchas.values().removeIf(c -> c.expires < now);
        String id = UUID.randomUUID().toString().replace("-", "");
        String code = digits(4);
        captchas.put(id, new Code(code, now + CAPTCHA_TTL));
        JsonObject d = new JsonObject();
        d.addProperty("captcha_id", id);
        d.addProperty("captcha_url", base + "/captcha/" + id + ".png");
        return ok("获取成功", d);
    }

    /** Returns an error envelope, or null when the captcha pair is right. Never spends the captcha. */
    private JsonObject checkCaptcha(Map<String, String> p) {
        Code c = captchas.get(nz(p.get("captcha_id")));
        if (c == null || c.expires < System.currentTimeMillis()) {
            return refuse("图形验证码已失效，请点击图片刷新");
        }
        if (!c.code.equalsIgnoreCase(nz(p.get("captcha_code")).trim())) {
            return refuse("图形验证码错误");
        }
        return null;
    }

    private JsonObject sendSms(Map<String, String> p) {
        String phone = p.get("phone"), type = p.get("type");
        JsonObject err = checkCaptcha(p);
        if (err != null) {
            return err;
        }
        if (type.equals("2") && !usersByPhone.containsKey(phone)) {
            return refuse("该手机号尚未注册");
        }
        String code = digits(6);
        smsCodes.put(phone + "|" + type, new Code(code, System.currentTimeMillis() + SMS_TTL));
        lastSms.put(phone, code);
        // The code only goes to standard output and into lastSms, which lastSmsCode reads back in
        // this process; no text message reaches the phone. The app's real server delivers the code
        // to the phone by text message.
        System.out.println("SMS to " + phone + ": code " + code + " (type " + type + ")");
        return ok("验证码已发送，请注意查收", JsonNull.INSTANCE);
    }

    /** Returns an error envelope, or null when the SMS code is right (the code is then spent). */
    private JsonObject useSms(String phone, String type, String code) {
        Code c = smsCodes.get(phone + "|" + type);
        if (c == null) {
            return refuse("请先获取短信验证码");
        }
        if (c.expires < System.currentTimeMillis()) {
            smsCodes.remove(phone + "|" + type);
            return refuse("短信验证码已过期，请重新获取");
        }
        if (!c.code.equals(nz(code).trim())) {
            return refuse("短信验证码错误");
        }
        smsCodes.remove(phone + "|" + type);
        return null;
    }

    private JsonObject login(Map<String, String> p) {
        String phone = p.get("phone"), type = p.get("login_type");
        JsonObject err = checkCaptcha(p);
        captchas.remove(nz(p.get("captcha_id"))); // every login attempt spends the captcha; the app fetches a new one
        if (err != null) {
            return err;
        }
        User user = usersByPhone.get(phone);
        if (type.equals("1")) {
            err = useSms(phone, "1", p.get("sms_code"));
            if (err != null) {
                return err;
            }
            if (user == null) {
                user = newUser("烘焙用户" + phone.substring(7));
                user.phone = phone;
                usersByPhone.put(phone, user);
                System.out.println("New user " + user.id + " registered by phone " + phone);
            }
        } else if (user == null || user.password == null || !user.password.equals(p.get("password"))) {
            return refuse(user != null && user.password == null ? "该账号未设置密码，请使用验证码登录" : "手机号或密码错误");
        }
        return ok("登录成功", loginData(user));
    }

    private JsonObject platformLogin(Map<String, String> p) {
        String openId = p.get("openId"), type = p.get("type");
        String key = type + ":" + openId;
        User user = usersByPlatform.get(key);
        if (user == null) {
            user = newUser(p.get("userName"));
            if (p.containsKey("userImage")) {
                user.image = p.get("userImage");
            }
            user.platformKey = key;
            usersByPlatform.put(key, user);
            System.out.println("New user " + user.id + " registered by " + (type.equals("1") ? "QQ" : "WeChat") + " openId " + openId);
        }
        return ok("登录成功", loginData(user));
    }

    private JsonObject changePwd(Map<String, String> p) {
        String phone = p.get("phone");
        JsonObject err = useSms(phone, "2", p.get("sms_code"));
        if (err != null) {
            return err;
        }
        usersByPhone.get(phone).password = p.get("pwd");
        return ok("密码修改成功，请使用新密码登录", JsonNull.INSTANCE);
    }

    private JsonObject modifyUserInfo(Map<String, String> p, User user) {
        String name = p.get("userName"), b64 = p.get("userImgBase64Str");
        if (blank(name) && blank(b64)) {
            return refuse("没有需要修改的内容");
        }
        if (!blank(name) && name.trim().length() > 20) {
            return refuse("昵称不能超过20个字");
        }
        if (!blank(name)) {
            user.name = name.trim();
        }
        if (!blank(b64)) {
            user.image = store(b64, p.get("imgEx"), "avatar/u" + user.id);
        }
        return ok("资料修改成功", JsonNull.INSTANCE);
    }

    private JsonObject userCancel(User user) {
        tokens.values().removeIf(u -> u == user);
        if (user.phone != null) {
            usersByPhone.remove(user.phone);
        }
        if (user.platformKey != null) {
            usersByPlatform.remove(user.platformKey);
        }
        System.out.println("User " + user.id + " cancelled");
        return ok("账号已注销", JsonNull.INSTANCE);
    }

    private JsonObject feedBack(Map<String, String> p, User user) {
        String title = nz(p.get("title")).trim(), content = p.get("content").trim();
        JsonObject f = new JsonObject();
        f.addProperty("title", title);
        f.addProperty("content", content);
        f.addProperty("phoneNumber", nz(p.get("phoneNumber")));
        f.addProperty("user_id", user == null ? "" : user.id);
        if (!blank(p.get("imgBase64Str"))) {
            f.addProperty("image", store(p.get("imgBase64Str"), p.get("imgEx"), "feedback/f" + (feedback.size() + 1)));
        }
        f.addProperty("time", now());
        feedback.add(f);
        System.out.println("Feedback #" + feedback.size() + ": " + f);
        return ok("提交成功，感谢您的反馈", JsonNull.INSTANCE);
    }

    private JsonObject loginData(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.add("user_info", userInfo(user));
        return d;
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_name", u.name);
        o.addProperty("user_image", u.image);
        return o;
    }

    private User newUser(String name) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.name = name;
        u.image = img("avatar_default");
        u.messages.add(message("系统通知", now(), "欢迎加入烘焙铺，开始你的第一道烘焙吧", "app://scene/10"));
        return u;
    }

    private List<JsonObject> userMessages(User u) {
        List<JsonObject> all = new ArrayList<>(u.messages);
        all.addAll(broadcastMessages);
        return all;
    }

    // ---------------------------------------------------------------- home

    /** The home module's sections: the only module whose tab asks for /titles. */
    private JsonObject titles() {
        JsonObject home = db.getAsJsonObject("home");
        JsonArray out = new JsonArray();
        JsonArray banners = new JsonArray();
        int i = 0;
        for (JsonElement e : home.getAsJsonArray("banners")) {
            banners.add(linkItem(img("banner_" + (++i)), e.getAsJsonArray().get(0).getAsString(), null, e.getAsJsonArray().get(1).getAsString()));
        }
        out.add(section("1", "轮播", "", label("轮播", banners)));
        JsonArray icons = new JsonArray();
        i = 0;
        for (JsonElement e : home.getAsJsonArray("icons")) {
            icons.add(linkItem(img("icon_" + (++i)), e.getAsJsonArray().get(0).getAsString(), null, e.getAsJsonArray().get(1).getAsString()));
        }
        out.add(section("26", "功能入口", "", label("功能入口", icons)));
        JsonArray tabs = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("tabs")) {
            JsonArray items = new JsonArray();
            for (JsonElement id : e.getAsJsonArray().get(1).getAsJsonArray()) {
                items.add(dishItem(dishes.get(id.getAsString())));
            }
            tabs.add(label(e.getAsJsonArray().get(0).getAsString(), items));
        }
        out.add(section("23", "热门推荐", "app://dishesCategory/", tabs));
        JsonArray match = new JsonArray();
        for (JsonElement id : home.getAsJsonArray("match_scenes")) {
            JsonObject sc = scenes.get(id.getAsString());
            match.add(linkItem(s(sc, "scene_img_url"), s(sc, "scene_title"), s(sc, "scene_desc"), "app://scene/" + s(sc, "scene_id")));
        }
        out.add(section("24", "经典搭配", "app://allscene/", label("经典搭配", match)));
        JsonArray fresh = new JsonArray();
        for (JsonObject d : dishes.values()) {
            if (d.has("is_new") && d.get("is_new").getAsBoolean()) {
                fresh.add(dishItem(d));
            }
        }
        out.add(section("25", "新品上架", "app://dishesCategory/", label("新品上架", fresh)));
        return ok("获取成功", out);
    }

    private static JsonObject section(String type, String name, String more, JsonElement labels) {
        JsonObject o = new JsonObject();
        o.addProperty("title_type", type);
        o.addProperty("title_name", name);
        o.addProperty("more_link_url", more);
        if (labels.isJsonObject()) {
            JsonArray a = new JsonArray();
            a.add(labels);
            labels = a;
        }
        o.add("label_list", labels);
        return o;
    }

    private static JsonObject label(String name, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("label_name", name);
        o.add("data_list", items);
        return o;
    }

    private static JsonObject linkItem(String image, String name, String desc, String link) {
        JsonObject o = new JsonObject();
        o.addProperty("image_url", image);
        o.addProperty("image_name", name);
        if (desc != null) {
            o.addProperty("image_desc", desc);
        }
        o.addProperty("link_url", link);
        return o;
    }

    // ---------------------------------------------------------------- dishes and scenes

    private JsonObject dishesCategory() {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, String> c : categoryNames.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("category_id", c.getKey());
            o.addProperty("category_name", c.getValue());
            a.add(o);
        }
        return ok("获取成功", a);
    }

    private JsonObject dishesList(Map<String, String> p) {
        String cat = p.get("category_id"), name = p.get("dishes_name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : dishes.values()) {
            if ((blank(cat) || inCategory(d, cat.trim())) && (blank(name) || contains(s(d, "dishes_name") + " " + materialNames(d), name))) {
                found.add(d);
            }
        }
        return ok("获取成功", page(p, found, this::dishItem));
    }

    private JsonObject dishDetail(Map<String, String> p) {
        JsonObject d = dishes.get(p.get("dishes_id"));
        String id = s(d, "dishes_id");
        JsonObject o = dishItem(d);
        for (String k : new String[]{"hard_level", "cooking_time", "taste", "material_video", "process_video"}) {
            o.addProperty(k, s(d, k));
        }
        StringBuilder html = new StringBuilder();
        int n = 0;
        for (JsonElement st : d.getAsJsonArray("steps")) {
            n++;
            html.append("<p><b>步骤").append(n).append("</b> ").append(st.getAsString()).append("</p><img src=\"")
                    .append(img("step_" + id + "_" + n)).append("\" style=\"width:100%\"/>");
        }
        o.addProperty("dishes_step", html.toString());
        JsonArray materials = new JsonArray();
        for (JsonElement m : d.getAsJsonArray("materials")) {
            JsonObject mo = new JsonObject();
            mo.addProperty("material_name", m.getAsJsonArray().get(0).getAsString());
            mo.addProperty("used", m.getAsJsonArray().get(1).getAsString());
            materials.add(mo);
        }
        o.add("materials", materials);
        String key = s(d, "main");
        JsonObject k = db.getAsJsonObject("knowledge").getAsJsonObject(key);
        o.addProperty("main_material_image", img("mat_" + key));
        o.addProperty("main_material_name", s(k, "name"));
        o.addProperty("nutrition_analysis", s(k, "nutrition"));
        o.add("suitable", suitability(key, k.getAsJsonArray("suitable"), "s"));
        o.add("not_suitable", suitability(key, k.getAsJsonArray("not_suitable"), "n"));
        JsonArray similar = new JsonArray();
        for (JsonElement sid : d.getAsJsonArray("similar")) {
            JsonObject sd = dishes.get(sid.getAsString());
            if (sd != null) {
                similar.add(dishItem(sd));
            }
        }
        o.add("similar_dishes", similar);
        return ok("获取成功", o);
    }

    private JsonArray suitability(String key, JsonArray pairs, String tag) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonElement e : pairs) {
            JsonObject o = new JsonObject();
            o.addProperty("material_image", img("mat_" + key + "_" + tag + (++i)));
            o.addProperty("material_name", e.getAsJsonArray().get(0).getAsString());
            o.addProperty("suitable_desc", e.getAsJsonArray().get(1).getAsString());
            a.add(o);
        }
        return a;
    }

    private JsonObject dishItem(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("dishes_id", s(d, "dishes_id"));
        o.addProperty("dishes_image", s(d, "dishes_image"));
        o.addProperty("dishes_name", s(d, "dishes_name"));
        o.addProperty("dishes_desc", s(d, "dishes_desc"));
        JsonArray cats = new JsonArray();
        for (JsonElement c : d.getAsJsonArray("cat")) {
            JsonObject co = new JsonObject();
            co.addProperty("category_name", categoryNames.get(c.getAsString()));
            cats.add(co);
        }
        o.add("category", cats);
        return o;
    }

    private static boolean inCategory(JsonObject d, String cat) {
        return d.getAsJsonArray("cat").contains(new com.google.gson.JsonPrimitive(cat));
    }

    private static String materialNames(JsonObject d) {
        StringBuilder b = new StringBuilder();
        for (JsonElement m : d.getAsJsonArray("materials")) {
            b.append(m.getAsJsonArray().get(0).getAsString()).append(' ');
        }
        return b.toString();
    }

    private List<JsonObject> dishesOfScene(String sceneId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : dishes.values()) {
            if (d.getAsJsonArray("scene").contains(new com.google.gson.JsonPrimitive(sceneId))) {
                out.add(d);
            }
        }
        return out;
    }

    private JsonObject sceneItem(JsonObject sc) {
        JsonObject o = new JsonObject();
        o.addProperty("scene_id", s(sc, "scene_id"));
        o.addProperty("scene_title", s(sc, "scene_title"));
        o.addProperty("scene_img_url", s(sc, "scene_img_url"));
        o.addProperty("dishes_num", String.valueOf(dishesOfScene(s(sc, "scene_id")).size()));
        return o;
    }

    private JsonObject scene(Map<String, String> p) {
        JsonObject sc = scenes.get(p.get("scene_id"));
        JsonObject o = sceneItem(sc);
        o.addProperty("scene_desc", s(sc, "scene_desc"));
        return ok("获取成功", o);
    }

    private JsonObject sceneDishes(Map<String, String> p) {
        return ok("获取成功", page(p, dishesOfScene(p.get("scene_id")), this::dishItem));
    }

    // ---------------------------------------------------------------- IP videos

    private JsonObject courseItem(JsonObject c) {
        JsonObject se = series.get(s(c, "series_id"));
        JsonObject o = new JsonObject();
        o.addProperty("series_id", s(se, "series_id"));
        o.addProperty("series_name", s(se, "series_name"));
        o.addProperty("course_id", s(c, "course_id"));
        o.addProperty("course_img", s(c, "course_img"));
        o.addProperty("log_img", s(se, "log_img"));
        o.addProperty("max_episode", s(c, "episode"));
        o.addProperty("atten_class_num", s(se, "atten_class_num"));
        return o;
    }

    private JsonObject ipCourses(Map<String, String> p, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : courses) {
            if (filter.test(c)) {
                found.add(c);
            }
        }
        return ok("获取成功", page(p, found, this::courseItem));
    }

    private JsonObject seriesDetail(Map<String, String> p) {
        JsonObject se = series.get(p.get("series_id"));
        String courseId = nz(p.get("course_id"));
        JsonArray eps = new JsonArray();
        for (JsonObject c : courses) {
            if (s(c, "series_id").equals(s(se, "series_id"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"episode", "video_id", "course_id", "course_name", "course_subject", "course_img", "watch_count"}) {
                    o.addProperty(k, s(c, k));
                }
                o.addProperty("current", s(c, "course_id").equals(courseId));
                eps.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("series_id", s(se, "series_id"));
        o.addProperty("series_name", s(se, "series_name"));
        o.addProperty("update_to", s(se, "max_episode"));
        o.addProperty("atten_class_num", s(se, "atten_class_num"));
        o.add("series_course", eps);
        return ok("获取成功", o);
    }

    private JsonObject videoPlayInfo(Map<String, String> p) {
        String id = p.get("video_id");
        String cover = videos.get(id);
        if (cover == null) {
            return envelope(NOT_FOUND, "视频不存在或已下架", JsonNull.INSTANCE);
        }
        String auth = Base64.getEncoder().encodeToString(("{\"VideoId\":\"" + id + "\",\"ExpireTime\":\""
                + (System.currentTimeMillis() + 3_600_000L) + "\",\"Nonce\":\"" + digits(8) + "\"}").getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("vod_id", id);
        o.addProperty("play_auth", auth);
        o.addProperty("play_url", base + "/video/" + id + ".mp4");
        o.addProperty("cover_url", cover);
        return ok("获取成功", o);
    }

    // ---------------------------------------------------------------- articles

    private JsonObject articleItem(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("article_id", s(a, "article_id"));
        o.addProperty("title", s(a, "title"));
        o.addProperty("img_url", s(a, "img_url"));
        o.addProperty("read_count", s(a, "read_count"));
        return o;
    }

    private JsonObject articleList(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : articles.values()) {
            if (contains(s(a, "title"), p.get("search_name"))) {
                found.add(a);
            }
        }
        return ok("获取成功", page(p, found, this::articleItem));
    }

    private JsonObject articleDetail(Map<String, String> p) {
        JsonObject a = articles.get(nz(p.get("article_id")).trim());
        if (a == null) {
            return envelope(NOT_FOUND, "文章不存在", JsonNull.INSTANCE);
        }
        a.addProperty("read_count", a.get("read_count").getAsLong() + 1);
        JsonObject o = articleItem(a);
        o.addProperty("content", s(a, "content"));
        return ok("获取成功", o);
    }

    // ---------------------------------------------------------------- helpers

    /** {list:[...]} for the 1-based page of 'size' items. */
    private static JsonObject page(Map<String, String> p, List<JsonObject> items, java.util.function.Function<JsonObject, JsonObject> map) {
        int page = Integer.parseInt(p.get("page")), size = Integer.parseInt(p.get("size"));
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(items.size(), from + size); i++) {
            list.add(map.apply(items.get((int) i)));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private String store(String b64, String ext, String name) {
        String path = "/upload/" + name + "_" + (uploadSeq++) + "." + ext;
        uploads.put(path, Base64.getDecoder().decode(b64));
        return base + path;
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    synchronized String captchaCode(String id) {
        Code c = captchas.get(id);
        return c == null ? null : c.code;
    }

    synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    synchronized int feedbackCount() {
        return feedback.size();
    }

    synchronized boolean hasUser(String phone) {
        return usersByPhone.containsKey(phone);
    }

    /** Plain HTML for /page/&lt;name&gt;.html, or null. */
    String page(String name) {
        JsonElement e = db.getAsJsonObject("pages").get(name);
        if (e == null) {
            return null;
        }
        String t = esc(e.getAsJsonArray().get(0).getAsString()), b = esc(e.getAsJsonArray().get(1).getAsString());
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + t + "</title></head><body><h2>" + t + "</h2><p>" + b + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private static JsonObject message(String pushTitle, String time, String title, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("push_title", pushTitle);
        o.addProperty("push_time", time);
        o.addProperty("message_title", title);
        o.addProperty("message_url", url);
        return o;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(String message, JsonElement data) {
        return envelope(OK, message, data);
    }

    private static JsonObject refuse(String message) {
        return envelope(REFUSED, message, JsonNull.INSTANCE);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean contains(String text, String query) {
        return blank(query) || text.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT));
    }
}
