package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the shop server's data: an in-memory store seeded from seed.json. Every API method
 * and GraphQL operation of the stand-in reads or changes this store.
 */
final class ShopStore {

    /** An answer with result != 0; msg.error carries the text. */
    static final class ShopError extends Exception {
        final int result;

        ShopError(int result, String error) {
            super(error);
            this.result = result;
        }
    }

    interface Method {
        JsonElement call(Map<String, String> p, JsonObject user) throws ShopError;
    }

    final JsonObject db;
    final String baseUrl;
    /** phone number -> last issued validate code (mobile.getValidateCode). */
    final Map<String, String> validateCodes = new HashMap<>();
    final JsonArray clicks = new JsonArray();
    /** Files uploaded to /upload (the QiNiu form upload), by key. */
    final Map<String, byte[]> uploads = new HashMap<>();
    final JsonArray exposures = new JsonArray();
    final Map<String, Method> methods = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 10000;

    ShopStore(String seedJson, String baseUrl) {
        this.db = JsonParser.parseString(seedJson).getAsJsonObject();
        this.baseUrl = baseUrl;
        for (String name : new String[]{"orders", "follows", "collects", "devices"}) {
            if (!db.has(name)) {
                db.add(name, new JsonArray());
            }
        }
        registerMethods();
        OrderMethods.register(this);
        GoodsMethods.register(this);
        CommunityMethods.register(this);
        UserMethods.register(this);
    }

    long newId() {
        return ++nextId;
    }

    static long uid(JsonObject user) throws ShopError {
        return need(user).get("userId").getAsLong();
    }

    /** The store's list of this name, made empty on first use. */
    JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The items of a list that belong to this user (field userId). */
    JsonArray mine(String name, long uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            if (e.getAsJsonObject().get("userId").getAsLong() == uid) {
                out.add(e);
            }
        }
        return out;
    }

    /** Removes the items whose key equals value (and, with uid > 0, owned by uid); returns how many. */
    int remove(JsonArray list, String key, String value, long uid) {
        int n = 0;
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value) && (uid <= 0 || o.get("userId").getAsLong() == uid)) {
                list.remove(i);
                n++;
            }
        }
        return n;
    }

    /** {list: one page of all} as most list answers are shaped. */
    static JsonObject pageOf(JsonArray all, Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.add("list", page(all, num(p, "page", 1), num(p, "pageSize", 20)));
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : v.toString());
            }
        }
        return o;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Name and avatar of a user or designer, for lists that show the author. */
    JsonObject author(long userId) {
        JsonObject a = find(db.getAsJsonArray("users"), "userId", String.valueOf(userId));
        if (a == null) {
            a = find(db.getAsJsonArray("designers"), "userId", String.valueOf(userId));
        }
        JsonObject o = obj("userId", userId, "username", a == null ? "" : a.get("username").getAsString());
        o.addProperty("avatar", a != null && a.has("avatar") ? url(a.get("avatar").getAsString()) : "");
        o.addProperty("link", "ydicy://user_page?viewUserId=" + userId);
        return o;
    }

    synchronized JsonElement call(String method, Map<String, String> p) throws ShopError {
        Method m = methods.get(method);
        if (m == null) {
            throw new ShopError(1, "unknown method: " + method);
        }
        return m.call(p, findUser(p.get("userId"), p.get("session")));
    }

    JsonObject findUser(String userId, String session) {
        if (userId == null || session == null) {
            return null;
        }
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("userId").getAsString().equals(userId) && u.get("session").getAsString().equals(session)) {
                return u;
            }
        }
        return null;
    }

    static JsonObject need(JsonObject user) throws ShopError {
        if (user == null) {
            // result 2: the app logs out and opens login
            throw new ShopError(2, "请先登录");
        }
        return user;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** One of these goods for this user: at her bargain's price when the order names her bargain on it (bargainId), else at the price its line shows. */
    double unitPrice(JsonObject g, Map<String, String> p, JsonObject user) {
        JsonObject b = bargainOn(g, p, user);
        return b != null ? b.get("price").getAsDouble() : linePrice(g, p, user);
    }

    /** The price a line of these goods shows this user (afterIcyVipDiscountPrice): on her bargain the goods' price, which the bargain
     * chops; else a VIP's (vipLevel above 0) is their vipPrice, as the detail, the SKU dialog and the cart show it. */
    double linePrice(JsonObject g, Map<String, String> p, JsonObject user) {
        boolean vip = bargainOn(g, p, user) == null && user.has("vipLevel") && user.get("vipLevel").getAsInt() > 0 && g.has("vipPrice");
        return g.get(vip ? "vipPrice" : "price").getAsDouble();
    }

    /** The user's bargain the order names (bargainId), where it is on these goods. */
    private JsonObject bargainOn(JsonObject g, Map<String, String> p, JsonObject user) {
        JsonObject b = find(mine("userBargains", user.get("userId").getAsLong()), "bargainId", p.getOrDefault("bargainId", ""));
        return b != null && b.get("goodsId").equals(g.get("goodsId")) ? b : null;
    }

    JsonObject findOr(String list, String key, String value) throws ShopError {
        JsonObject o = value == null ? null : find(db.getAsJsonArray(list), key, value);
        if (o == null) {
            throw new ShopError(1, "not found: " + key + "=" + value);
        }
        return o;
    }

    static int num(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty("message", message);
        return o;
    }

    /** Copy of an image object with its path made absolute on this stand-in. */
    JsonObject image(JsonObject img) {
        JsonObject o = img.deepCopy();
        o.addProperty("image", url(img.get("image").getAsString()));
        o.addProperty("path", url(img.get("image").getAsString()));
        return o;
    }

    String url(String path) {
        return baseUrl + path;
    }

    /** The shop's service line and hours (the seed's service), on an order's details and the ME page. */
    void service(JsonObject o) {
        o.add("supportPhone", db.getAsJsonObject("service").get("phone"));
        o.add("supportTime", db.getAsJsonObject("service").get("time"));
    }

    /** One page of a list: page counts from 1. */
    static JsonArray page(JsonArray all, int page, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * pageSize; i < all.size() && out.size() < pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Goods in the list shape of GoodsModel. */
    JsonObject goodsItem(JsonObject g, JsonObject user) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"goodsId", "userId", "name", "brand", "price", "originalPrice", "vipPrice"}) {
            o.add(k, g.get(k));
        }
        o.addProperty("goodsName", g.get("name").getAsString());
        o.addProperty("username", g.get("brand").getAsString());
        o.addProperty("link", "ydicy://goods_info?goodsId=" + g.get("goodsId").getAsString());
        o.add("image", image(g.getAsJsonObject("image")));
        o.addProperty("isCollected", user != null && isCollected(user, g.get("goodsId").getAsString()) ? 1 : 0);
        o.addProperty("isHasVideo", g.has("video") ? 1 : 0);
        return o;
    }

    boolean isCollected(JsonObject user, String goodsId) {
        for (JsonElement e : db.getAsJsonArray("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsLong() == user.get("userId").getAsLong() && c.has("goodsId") && c.get("goodsId").getAsString().equals(goodsId)) {
                return true;
            }
        }
        return false;
    }

    JsonObject sku(JsonObject g, String skuId) throws ShopError {
        JsonObject s = skuId == null ? null : find(g.getAsJsonArray("skus"), "skuId", skuId);
        if (s == null) {
            throw new ShopError(1, "no such sku: " + skuId);
        }
        return s;
    }

    JsonObject newUser(String phone, boolean anonymous) {
        JsonObject u = new JsonObject();
        long id = ++nextId;
        u.addProperty("userId", id);
        u.addProperty("username", anonymous ? "guest" + id : "user" + id);
        if (phone != null) {
            u.addProperty("phoneNumber", phone);
        }
        u.addProperty("isAnonymousUser", anonymous ? 1 : 0);
        u.addProperty("vipLevel", 0);
        JsonObject point = new JsonObject();
        point.addProperty("total", 0);
        point.addProperty("available", 0);
        u.add("point", point);
        db.getAsJsonArray("users").add(u);
        return u;
    }

    /** The user fields UserEntity reads. */
    static JsonObject userEntity(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userId", "username", "phoneNumber", "session", "isAnonymousUser", "vipLevel"}) {
            if (u.has(k)) {
                o.add(k, u.get(k));
            }
        }
        return o;
    }

    JsonArray cart(JsonObject user) {
        if (!user.has("cart")) {
            user.add("cart", new JsonArray());
        }
        return user.getAsJsonArray("cart");
    }

    /** Reads goodsList[i][field] style items of a form. */
    static JsonArray indexed(Map<String, String> p, String prefix) {
        JsonArray out = new JsonArray();
        for (int i = 0; p.containsKey(prefix + "[" + i + "][goodsId]"); i++) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"goodsId", "skuId", "count", "sourceType", "sourceSubType", "traceId"}) {
                String v = p.get(prefix + "[" + i + "][" + f + "]");
                if (v != null && f.equals("count")) {
                    o.addProperty(f, Integer.parseInt(v));
                } else if (v != null) {
                    o.addProperty(f, v);
                }
            }
            out.add(o);
        }
        return out;
    }

    int cartCount(JsonObject user) {
        int n = 0;
        for (JsonElement e : cart(user)) {
            n += e.getAsJsonObject().get("count").getAsInt();
        }
        return n;
    }

    private void registerMethods() {
        // ---- start path ----
        methods.put("user.preLoginInit", (p, user) -> {
            JsonObject app = db.getAsJsonObject("app");
            JsonObject latest = new JsonObject();
            latest.add("title", app.get("title"));
            latest.add("content", app.get("content"));
            latest.add("version", app.get("latestVersion"));
            latest.addProperty("updateLink", url("release/app-release.apk"));
            latest.add("isStable", app.get("isStable"));
            JsonObject o = new JsonObject();
            o.add("forceUpdate", app.get("forceUpdate"));
            o.addProperty("isThirdPartyUpdate", false);
            o.add("latestApp", latest);
            return o;
        });
        methods.put("user.init", (p, user) -> {
            JsonObject o = new JsonObject();
            o.addProperty("imageBaseURL", baseUrl);
            o.addProperty("QBoxUploadUrl", url("upload"));
            o.addProperty("QBoxUploadToken", "token-" + (user == null ? 0 : user.get("userId").getAsLong()));
            JsonArray startup = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("startupImages")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.addProperty("image", url(s.get("image").getAsString()));
                startup.add(s);
            }
            o.add("startupImage", startup);
            o.addProperty("locationTab", 0);
            o.addProperty("cartLink", "ydicy://cart_list");
            o.addProperty("profileLink", "ydicy://profile");
            // the fashion week's tab: shown by the app only between startTime and endTime (seconds)
            JsonObject fashionTab = db.getAsJsonObject("app").getAsJsonObject("fashionTab").deepCopy();
            fashionTab.add("selectImage", image(fashionTab.getAsJsonObject("selectImage")));
            fashionTab.add("unSelectImage", image(fashionTab.getAsJsonObject("unSelectImage")));
            o.add("fashionTab", fashionTab);
            return o;
        });
        methods.put("mobile.getValidateCode", (p, user) -> {
            String phone = p.get("phoneNumber");
            if (phone == null || phone.isEmpty()) {
                throw new ShopError(1, "请输入手机号");
            }
            // four digits: the app's code screen has four boxes and submits on the fourth
            String code = String.format("%04d", random.nextInt(10000));
            validateCodes.put(phone, code);
            System.out.println("shopserver: validate code for " + phone + " is " + code);
            // the app reads "success" as a boolean here
            return obj("success", true, "message", "验证码已发送");
        });
        methods.put("user.register", (p, user) -> {
            String phone = p.get("phoneNumber");
            String code = p.get("validateCode");
            JsonObject u;
            if (code != null) {
                if (phone == null || !code.equals(validateCodes.get(phone))) {
                    throw new ShopError(1, "验证码错误");
                }
                validateCodes.remove(phone);
                u = find(db.getAsJsonArray("users"), "phoneNumber", phone);
                if ("3".equals(p.get("type"))) {
                    // type 3 binds the phone to the signed-in user
                    u = need(user);
                    u.addProperty("phoneNumber", phone);
                } else if (u == null) {
                    u = newUser(phone, false);
                }
            } else if ("1".equals(p.get("isAutoRegister"))) {
                u = user != null ? user : newUser(null, true);
            } else {
                u = find(db.getAsJsonArray("users"), "phoneNumber", phone == null ? "" : phone);
                if (u == null || !u.get("password").getAsString().equals(p.get("password"))) {
                    throw new ShopError(1, "手机号或密码错误");
                }
            }
            u.addProperty("session", "s" + u.get("userId").getAsLong() + "-" + Long.toHexString(random.nextLong()));
            return userEntity(u);
        });
        methods.put("user.setDevice", (p, user) -> {
            JsonObject d = new JsonObject();
            d.addProperty("userId", need(user).get("userId").getAsLong());
            d.addProperty("device", p.getOrDefault("device", ""));
            d.addProperty("deviceUUID", p.getOrDefault("deviceUUID", ""));
            d.addProperty("hasNotifyPermission", num(p, "hasNotifyPermission", 0));
            db.getAsJsonArray("devices").add(d);
            return success("");
        });
        methods.put("notify.polling", (p, user) -> {
            long uid = need(user).get("userId").getAsLong();
            JsonObject o = new JsonObject();
            int unread = 0;
            for (JsonElement e : db.getAsJsonArray("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("userId").getAsLong() == uid && !n.get("read").getAsBoolean()) {
                    unread++;
                    o.add("message", n.get("message"));
                    o.add("time", n.get("time"));
                }
            }
            int unpaid = 0;
            for (JsonElement e : db.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("userId").getAsLong() == uid && order.get("status").getAsInt() == 1) {
                    unpaid++;
                }
            }
            o.addProperty("notifyCount", unread);
            o.addProperty("orderCount", unpaid);
            o.addProperty("followCount", 0);
            o.addProperty("activityCount", 0);
            o.addProperty("chooseCount", 0);
            o.addProperty("communityCount", 0);
            o.addProperty("newFeedbackReplyCount", 0);
            // the red packet (icy.claimLottery) is offered until the user claims it, as on the ME page
            o.addProperty("hasLottery", user.has("balance") && user.getAsJsonObject("balance").has("lotteryClaimed") ? 0 : 1);
            // the level tip shows until vip.setLevelTips marks it seen
            o.addProperty("levelTips", need(user).has("levelTipsSeen") ? 0 : 1);
            return o;
        });
        methods.put("icy.getHotSearch", (p, user) -> {
            JsonArray words = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("hotSearch")) {
                JsonObject w = new JsonObject();
                w.add("keyword", e);
                w.addProperty("link", "ydicy://search_goods?keyword=" + e.getAsString());
                words.add(w);
            }
            JsonObject o = new JsonObject();
            o.add("hotSearch", words);
            o.addProperty("placeHolder", words.size() > 0 ? db.getAsJsonArray("hotSearch").get(0).getAsString() : "");
            return o;
        });
        methods.put("version.get", (p, user) -> {
            JsonObject o = new JsonObject();
            o.add("branchName", db.getAsJsonObject("app").get("branchName"));
            return o;
        });
        methods.put("statistics.click", (p, user) -> {
            clicks.add(form(p));
            return success("");
        });
        Method exposure = (p, user) -> {
            exposures.add(form(p));
            return success("");
        };
        methods.put("icy.goodsShow", exposure);
        methods.put("community.showStat", exposure);

        // ---- request_action (server links): follow a designer, collect goods ----
        methods.put("designer.follow", (p, user) -> {
            long uid = need(user).get("userId").getAsLong();
            JsonObject designer = findOr("designers", "userId", p.get("designerId"));
            JsonArray follows = db.getAsJsonArray("follows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject f = follows.get(i).getAsJsonObject();
                if (f.get("userId").getAsLong() == uid && f.get("designerId").getAsString().equals(p.get("designerId"))) {
                    follows.remove(i);
                }
            }
            boolean follow = num(p, "type", 1) == 1;
            if (follow) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", uid);
                f.addProperty("designerId", p.get("designerId"));
                follows.add(f);
            }
            JsonObject o = success(follow ? "已关注 " + designer.get("username").getAsString() : "已取消关注");
            o.add("image", image(designer.getAsJsonObject("bgImage")));
            return o;
        });
        methods.put("icy.collectGoods", (p, user) -> {
            JsonObject u = need(user);
            findOr("goods", "goodsId", p.get("goodsId"));
            if (!isCollected(u, p.get("goodsId"))) {
                JsonObject c = new JsonObject();
                c.add("userId", u.get("userId"));
                c.addProperty("goodsId", p.get("goodsId"));
                db.getAsJsonArray("collects").add(c);
            }
            return success("已收藏");
        });
        methods.put("icy.deCollectGoods", (p, user) -> {
            long uid = need(user).get("userId").getAsLong();
            JsonArray collects = db.getAsJsonArray("collects");
            for (int i = collects.size() - 1; i >= 0; i--) {
                JsonObject c = collects.get(i).getAsJsonObject();
                if (c.get("userId").getAsLong() == uid && c.has("goodsId") && c.get("goodsId").getAsString().equals(p.get("goodsId"))) {
                    collects.remove(i);
                }
            }
            return success("已取消收藏");
        });

        // ---- STYLE tab ----
        methods.put("icy.getHome", (p, user) -> {
            JsonArray list = new JsonArray();
            if (num(p, "page", 1) == 1) {
                JsonObject designers = module(1, 105, "Designers");
                JsonArray ds = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("designers")) {
                    JsonObject d = e.getAsJsonObject();
                    JsonObject m = new JsonObject();
                    m.add("username", d.get("username"));
                    m.addProperty("avatar", url(d.get("avatar").getAsString()));
                    m.addProperty("avatarLink", "ydicy://designer_homepage?viewUserId=" + d.get("userId").getAsLong());
                    m.add("bgImage", image(d.getAsJsonObject("bgImage")));
                    m.add("nationality", d.get("nationality"));
                    m.add("designStyle", d.get("designStyle"));
                    // the card's goods strip: the designer's own goods
                    JsonArray goods = new JsonArray();
                    for (JsonElement g : db.getAsJsonArray("goods")) {
                        if (g.getAsJsonObject().get("userId").equals(d.get("userId"))) {
                            goods.add(goodsItem(g.getAsJsonObject(), user));
                        }
                    }
                    m.add("goodsImages", goods);
                    ds.add(m);
                }
                designers.add("list", ds);
                list.add(designers);
                list.add(hotspotModule(2));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("hasLottery", 0);
            // the newest operational banner pops up over the home tab
            JsonArray popups = list("popupBanners");
            if (popups.size() > 0) {
                o.add("popupBanner", image(popups.get(popups.size() - 1).getAsJsonObject()));
            }
            return o;
        });
        Method goodsList = (p, user) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("goods")) {
                all.add(goodsItem(e.getAsJsonObject(), user));
            }
            JsonObject o = new JsonObject();
            o.add("list", page(all, num(p, "page", 1), num(p, "pageSize", 20)));
            return o;
        };
        methods.put("icy.getGuessGoodsList", goodsList);

        // ---- goods ----
        methods.put("goods.getInfo", (p, user) -> {
            JsonObject g = findOr("goods", "goodsId", p.get("goodsId"));
            JsonObject o = goodsItem(g, user);
            o.addProperty("image", url(g.getAsJsonObject("image").get("image").getAsString()));
            skuLists(g, o);
            JsonArray album = new JsonArray();
            for (JsonElement c : o.getAsJsonArray("colors")) {
                JsonObject photo = image(g.getAsJsonObject("image"));
                photo.add("color", c);
                album.add(photo);
            }
            o.add("photoAlbum", album);
            o.addProperty("goodsBuyLimit", GoodsMethods.buyLimit(g));
            o.addProperty("soldInOuter", GoodsMethods.sold(this, g));
            // the price as the detail shows it (GoodsActionPresenter.getDisplayPrice's form)
            o.addProperty("showPrice", "\u00A5" + g.get("price").getAsBigDecimal().stripTrailingZeros().toPlainString());
            o.addProperty("currentColor", p.getOrDefault("currentColor", o.getAsJsonArray("colors").get(0).getAsString()));
            o.addProperty("shoppingLink", "ydicy://cart_list");
            // not yet online: a foreshow goods, not for sale before its online time (seconds)
            boolean later = g.has("onlineTime") && g.get("onlineTime").getAsLong() > now();
            o.addProperty("foreshow", later ? 1 : 0);
            o.addProperty("isSoldOut", later);
            o.addProperty("foreshowTime", later ? g.get("onlineTime").getAsLong() : 0);
            o.addProperty("hasSetNoticed", user != null && find(mine("onlineNotices", user.get("userId").getAsLong()), "goodsId", g.get("goodsId").getAsString()) != null ? 1 : 0);
            // shared with the goods card (qrCodeSwitch 1: the share sheet asks goods.getShare for it)
            JsonObject share = GoodsMethods.shareInfo(this, g.get("name").getAsString(), "goods/" + g.get("goodsId").getAsString(), g.getAsJsonObject("image"));
            share.addProperty("qrCodeSwitch", 1);
            o.add("shareInfo", share);
            return o;
        });
        methods.put("goods.getSkuInfo", (p, user) -> {
            JsonObject o = new JsonObject();
            skuLists(findOr("goods", "goodsId", p.get("goodsId")), o);
            return o;
        });

        // ---- cart ----
        methods.put("cart.add", (p, user) -> {
            JsonArray cart = cart(need(user));
            for (JsonElement e : indexed(p, "goodsList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = findOr("goods", "goodsId", item.get("goodsId").getAsString());
                sku(g, item.has("skuId") ? item.get("skuId").getAsString() : null);
                int count = item.has("count") ? item.get("count").getAsInt() : 1;
                JsonObject same = null;
                for (JsonElement c : cart) {
                    if (c.getAsJsonObject().get("skuId").getAsString().equals(item.get("skuId").getAsString())) {
                        same = c.getAsJsonObject();
                    }
                }
                if (same != null) {
                    same.addProperty("count", same.get("count").getAsInt() + count);
                } else {
                    item.addProperty("count", count);
                    cart.add(item);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", 1);
            o.addProperty("count", cartCount(user));
            return o;
        });
        methods.put("cart.getCount", (p, user) -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", cartCount(need(user)));
            return o;
        });
        methods.put("cart.get", (p, user) -> {
            Map<Long, JsonObject> groups = new java.util.LinkedHashMap<>();
            for (JsonElement e : cart(need(user))) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = findOr("goods", "goodsId", item.get("goodsId").getAsString());
                JsonObject s = sku(g, item.get("skuId").getAsString());
                long seller = g.get("userId").getAsLong();
                JsonObject group = groups.get(seller);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("userId", seller);
                    group.add("userName", g.get("brand"));
                    group.add("goodsList", new JsonArray());
                    groups.put(seller, group);
                }
                JsonObject line = new JsonObject();
                line.add("goodsId", g.get("goodsId"));
                line.add("skuId", s.get("skuId"));
                line.add("count", item.get("count"));
                line.add("name", g.get("name"));
                line.add("brand", g.get("brand"));
                line.add("color", s.get("color"));
                line.add("size", s.get("size"));
                line.add("stock", s.get("stock"));
                // no buy limit: as many as the stock holds (the cart's counter checks the limit first)
                line.add("goodsBuyLimit", g.has("buyLimit") ? g.get("buyLimit") : s.get("stock"));
                line.addProperty("isSoldOut", s.get("stock").getAsInt() == 0);
                line.add("price", g.get("price"));
                // the cart shows a vipPrice as the line's price: a VIP's only, as cart.computePrice totals it
                if (linePrice(g, p, user) != g.get("price").getAsDouble()) {
                    line.add("vipPrice", g.get("vipPrice"));
                }
                line.add("originalPrice", g.get("originalPrice"));
                JsonObject img = g.getAsJsonObject("image");
                line.addProperty("image", url(img.get("image").getAsString()));
                line.add("width", img.get("width"));
                line.add("height", img.get("height"));
                line.addProperty("goodsLink", "ydicy://goods_info?goodsId=" + g.get("goodsId").getAsString());
                line.addProperty("sourceType", item.has("sourceType") ? item.get("sourceType").getAsInt() : 0);
                line.addProperty("foreshowTip", "");
                line.addProperty("futureGoodsShippingTip", "");
                group.getAsJsonArray("goodsList").add(line);
            }
            JsonArray list = new JsonArray();
            groups.values().forEach(list::add);
            JsonObject o = new JsonObject();
            o.add("groups", list);
            o.add("promotions", new JsonArray());
            return o;
        });

        // ---- order ----
        methods.put("order.set", (p, user) -> {
            JsonObject u = need(user);
            JsonArray goods = indexed(p, "goods");
            if (goods.size() == 0) {
                throw new ShopError(1, "请选择商品");
            }
            double price = 0;
            int count = 0;
            for (JsonElement e : goods) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = findOr("goods", "goodsId", item.get("goodsId").getAsString());
                sku(g, item.has("skuId") ? item.get("skuId").getAsString() : null);
                item.addProperty("afterIcyVipDiscountPrice", linePrice(g, p, u));
                price += unitPrice(g, p, u) * (item.has("count") ? item.get("count").getAsInt() : 1);
                count += item.has("count") ? item.get("count").getAsInt() : 1;
                // ordered goods leave the cart
                JsonArray cart = cart(u);
                for (int i = cart.size() - 1; i >= 0; i--) {
                    if (cart.get(i).getAsJsonObject().get("skuId").getAsString().equals(item.get("skuId").getAsString())) {
                        cart.remove(i);
                    }
                }
            }
            // the coupon chosen (shopCoupons[...]) and the balance deduction come off, as order.preview showed them
            String chosen = OrderMethods.chosenCoupon(p);
            JsonObject coupon = chosen == null ? null : OrderMethods.selected(OrderMethods.discounts(this, u, price, count, chosen));
            // the goods' own total: the price takes off what the bargain named (bargainId) took
            double bargainOff = GoodsMethods.bargainDiscount(this, p, u, goods);
            double goodsPrice = price + bargainOff;
            price -= coupon == null ? 0 : coupon.get("price").getAsDouble();
            double deduction = OrderMethods.deduction(u, p, price);
            price -= deduction;
            if (coupon != null) {
                OrderMethods.couponOf(this, u, coupon.get("couponId").getAsLong()).addProperty("isUsed", true);
            }
            if (deduction > 0) {
                UserMethods.addBalance(u.getAsJsonObject("balance"), -deduction, "订单抵扣");
            }
            JsonObject order = new JsonObject();
            long orderId = ++nextId;
            order.addProperty("orderId", orderId);
            order.add("userId", u.get("userId"));
            order.addProperty("status", 1);
            order.addProperty("price", price);
            order.addProperty("goodsPrice", goodsPrice);
            order.addProperty("balanceDeductionPrice", deduction);
            if (p.containsKey("bargainId")) {
                order.addProperty("bargainId", p.get("bargainId"));
                order.addProperty("bargainDiscountPrice", bargainOff);
            }
            if (coupon != null) {
                order.add("coupon", coupon);
            }
            order.add("goods", goods);
            // the buyer's remark to each seller, by the seller's id
            JsonObject messages = new JsonObject();
            for (int i = 0; p.containsKey("messages[" + i + "][message]"); i++) {
                messages.addProperty(p.getOrDefault("messages[" + i + "][businessUserId]", ""), p.get("messages[" + i + "][message]"));
            }
            order.add("messages", messages);
            if (p.containsKey("address[name]")) {
                JsonObject address = new JsonObject();
                for (String k : new String[]{"name", "phone", "address", "provinceId", "cityId", "countyId", "zipCode"}) {
                    address.addProperty(k, p.get("address[" + k + "]"));
                }
                order.add("address", address);
            }
            db.getAsJsonArray("orders").add(order);
            JsonObject o = new JsonObject();
            o.addProperty("orderId", orderId);
            o.addProperty("title", "ICY order " + orderId);
            o.addProperty("price", price);
            o.addProperty("autoCancelHour", 24);
            o.addProperty("status", 1);
            o.addProperty("orderLink", "ydicy://orderview?orderId=" + orderId);
            return o;
        });
        methods.put("order.getList", (p, user) -> {
            long uid = need(user).get("userId").getAsLong();
            int status = num(p, "status", 0);
            JsonArray all = new JsonArray();
            JsonArray orders = db.getAsJsonArray("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (order.get("userId").getAsLong() == uid && (status == 0 || order.get("status").getAsInt() == status)) {
                    all.add(orderPreview(order));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", page(all, num(p, "page", 1), num(p, "pageSize", 20)));
            return o;
        });

        // ---- community comments ----
        methods.put("community.commentArticle", (p, user) -> {
            JsonObject u = need(user);
            JsonObject article = findOr("articles", "articleId", p.get("articleId"));
            String content = p.get("content");
            if (content == null || content.isEmpty()) {
                throw new ShopError(1, "评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("commentId", ++nextId);
            c.add("userId", u.get("userId"));
            c.addProperty("content", content);
            c.addProperty("createTime", System.currentTimeMillis() / 1000);
            article.getAsJsonArray("comments").add(c);
            JsonObject o = comment(article, c);
            o.addProperty("success", 1);
            o.add("toArticleId", article.get("articleId"));
            // the comment's own count is its replies (none yet), as the comment list counts them
            o.addProperty("commentCount", c.has("replies") ? c.getAsJsonArray("replies").size() : 0);
            return o;
        });
        methods.put("community.getArticleCommentList", (p, user) -> {
            JsonObject article = findOr("articles", "articleId", p.get("articleId"));
            JsonArray all = new JsonArray();
            JsonArray comments = article.getAsJsonArray("comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                all.add(CommunityMethods.commentOut(this, article, comments.get(i).getAsJsonObject(), user));
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", all.size());
            o.add("list", page(all, num(p, "page", 1), num(p, "pageSize", 20)));
            return o;
        });
    }

    /** A comment in the shape of CommentModel, with its author's name and avatar. */
    JsonObject comment(JsonObject article, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject author = find(db.getAsJsonArray("users"), "userId", c.get("userId").getAsString());
        if (author != null) {
            o.add("username", author.get("username"));
            if (author.has("avatar")) {
                o.addProperty("avatar", url(author.get("avatar").getAsString()));
            }
        }
        o.addProperty("isAuthor", article.get("userId").equals(c.get("userId")) ? 1 : 0);
        o.add("articleId", article.get("articleId"));
        return o;
    }

    /** The seed's hotspot pictures as a group-hotspot module (117). */
    JsonObject hotspotModule(int id) {
        JsonObject hotspots = module(id, 117, "");
        JsonArray hs = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("hotspots")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            h.add("image", image(h.getAsJsonObject("image")));
            hs.add(h);
        }
        hotspots.add("list", hs);
        return hotspots;
    }

    static JsonObject module(int id, int type, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("moduleId", id);
        m.addProperty("moduleType", type);
        m.addProperty("title", title);
        m.addProperty("isShowTitle", title.isEmpty() ? 0 : 1);
        return m;
    }

    void skuLists(JsonObject g, JsonObject o) {
        JsonArray skus = new JsonArray();
        java.util.Set<String> colors = new java.util.LinkedHashSet<>();
        java.util.Set<String> sizes = new java.util.LinkedHashSet<>();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.add("goodsId", g.get("goodsId"));
            s.add("price", g.get("price"));
            s.add("vipPrice", g.get("vipPrice"));
            s.add("originalPrice", g.get("originalPrice"));
            s.addProperty("image", url(g.getAsJsonObject("image").get("image").getAsString()));
            colors.add(s.get("color").getAsString());
            sizes.add(s.get("size").getAsString());
            skus.add(s);
        }
        o.add("sku", skus);
        o.add("skuList", skus);
        JsonArray c = new JsonArray();
        colors.forEach(c::add);
        JsonArray z = new JsonArray();
        sizes.forEach(z::add);
        o.add("colors", c);
        o.add("sizes", z);
    }

    /** Order status bits as OrderPayModel names them. */
    static final int UNPAID = 1, TO_SEND = 2, TO_RECEIVE = 4, RECEIVED = 8, CANCELLED = 32, EVALUATED = 128;
    static final Map<Integer, String> STATUS_TEXT = Map.of(UNPAID, "待付款", TO_SEND, "待发货", TO_RECEIVE, "待收货",
            RECEIVED, "待评价", 16, "已完成", CANCELLED, "已取消", EVALUATED, "已评价");

    JsonObject orderPreview(JsonObject order) throws ShopError {
        JsonObject o = new JsonObject();
        // a string, as OrderPreviewModel reads it (a number reaches it as "601.0")
        o.addProperty("orderId", order.get("orderId").getAsString());
        o.add("status", order.get("status"));
        if (order.get("status").getAsInt() == UNPAID) {
            // the pay actions of the order row and page (OrderPreviewPresenter, OrderDetailViewModel)
            o.addProperty("icyPayLink", "ydicy://choose_payment?orderId=" + order.get("orderId").getAsString() + "&autoCancelHour=24");
        }
        o.addProperty("statusDescription", STATUS_TEXT.getOrDefault(order.get("status").getAsInt(), ""));
        o.add("price", order.get("price"));
        o.add("totalPrice", order.get("price"));
        Map<Long, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = findOr("goods", "goodsId", item.get("goodsId").getAsString());
            JsonObject s = sku(g, item.get("skuId").getAsString());
            JsonObject group = groups.computeIfAbsent(g.get("userId").getAsLong(), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("userId", k);
                n.add("username", g.get("brand"));
                // the seller's head row (OrderGroupInfoBinding): the designer's name, opening her page
                n.add("designerName", g.get("brand"));
                n.addProperty("designerLink", "ydicy://designer_homepage?viewUserId=" + k);
                n.add("goodsList", new JsonArray());
                return n;
            });
            JsonObject line = new JsonObject();
            line.add("goodsId", g.get("goodsId"));
            line.add("skuId", s.get("skuId"));
            line.add("name", g.get("name"));
            line.add("color", s.get("color"));
            line.add("size", s.get("size"));
            line.add("price", g.get("price"));
            // the price the line was ordered at (a VIP's vipPrice); the seed's orders have none
            if (item.has("afterIcyVipDiscountPrice")) {
                line.add("afterIcyVipDiscountPrice", item.get("afterIcyVipDiscountPrice"));
            }
            line.add("count", item.get("count"));
            line.addProperty("image", url(g.getAsJsonObject("image").get("image").getAsString()));
            group.getAsJsonArray("goodsList").add(line);
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        o.add("groups", list);
        // the first group carries the order's sums as OrderGroupModel reads them: the goods' total, the
        // coupon taken, the balance deducted and the bargain's discount; each group the buyer's remark to its
        // seller and the courier's name (shippingName, "" until shipped)
        JsonObject first = list.get(0).getAsJsonObject();
        first.add("afterVipTotalPrice", order.has("goodsPrice") ? order.get("goodsPrice") : order.get("price"));
        first.addProperty("balanceDeductionPrice", order.has("balanceDeductionPrice") ? order.get("balanceDeductionPrice").getAsDouble() : 0);
        first.addProperty("bargainDiscountPrice", order.has("bargainDiscountPrice") ? order.get("bargainDiscountPrice").getAsDouble() : 0);
        first.add("discount", new JsonArray());
        if (order.has("coupon")) {
            first.getAsJsonArray("discount").add(order.get("coupon"));
        }
        for (JsonElement e : list) {
            JsonObject messages = order.has("messages") ? order.getAsJsonObject("messages") : new JsonObject();
            if (messages.has(e.getAsJsonObject().get("userId").getAsString())) {
                e.getAsJsonObject().add("message", messages.get(e.getAsJsonObject().get("userId").getAsString()));
            }
            e.getAsJsonObject().addProperty("shippingName", order.has("shippingName") ? order.get("shippingName").getAsString() : "");
        }
        // the actions the order's state allows (OrderDetailViewModel.updateStatus, the order row)
        o.addProperty("isShowConfirmButton", order.get("status").getAsInt() == TO_RECEIVE);
        o.addProperty("canComment", order.get("status").getAsInt() == RECEIVED);
        return o;
    }

    private static JsonObject form(Map<String, String> p) {
        JsonObject o = new JsonObject();
        p.forEach(o::addProperty);
        return o;
    }

    /** Bodies of the log files uploaded to /api/logfile, oldest first. */
    final java.util.List<byte[]> logUploads = new java.util.ArrayList<>();

    synchronized void uploadLog(byte[] body) {
        logUploads.add(body);
    }

    /** The map API's reverse geocoding answer for "lat,lng": the nearest of the seed's places. */
    synchronized JsonObject reverseGeocode(String location) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        try {
            String[] ll = location.split(",");
            double lat = Double.parseDouble(ll[0]);
            double lng = Double.parseDouble(ll[1]);
            for (JsonElement e : list("places")) {
                JsonObject place = e.getAsJsonObject();
                double d = Math.hypot(place.get("lat").getAsDouble() - lat, place.get("lng").getAsDouble() - lng);
                if (d < best) {
                    best = d;
                    nearest = place;
                }
            }
        } catch (RuntimeException e) {
            return obj("status", 2, "message", "Parameter Invalid");
        }
        if (nearest == null) {
            return obj("status", 0, "result", new JsonObject());
        }
        JsonObject component = obj("country", "中国", "province", nearest.get("province"), "city", nearest.get("city"),
                "district", nearest.get("district"), "adcode", nearest.get("adcode"));
        JsonObject result = obj("formatted_address", nearest.get("city").getAsString() + nearest.get("district").getAsString(),
                "addressComponent", component, "location", obj("lat", nearest.get("lat"), "lng", nearest.get("lng")));
        return obj("status", 0, "result", result);
    }

    // ---- GraphQL ----

    synchronized JsonObject graphql(String operationName, JsonObject variables, JsonObject user) throws ShopError {
        JsonObject data = new JsonObject();
        JsonObject points = db.getAsJsonObject("points");
        switch (operationName == null ? "" : operationName) {
            case "PointQuery":
                data.add("point", point(points, need(user)));
                return data;
            case "PointsListQuery": {
                long uid = need(user).get("userId").getAsLong();
                JsonArray records = new JsonArray();
                for (JsonElement e : points.getAsJsonArray("records")) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    if (r.remove("userId").getAsLong() == uid) {
                        r.addProperty("__typename", "PointRecord");
                        // PointChangeType: the sign comes from the type, the point is its size
                        r.addProperty("type", r.get("type").getAsInt() == 1 ? "INC" : "DEC");
                        r.addProperty("point", Math.abs(r.get("point").getAsInt()));
                        records.add(r);
                    }
                }
                JsonArray activities = new JsonArray();
                for (JsonElement e : points.getAsJsonArray("activities")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.addProperty("__typename", "PointCoupon");
                    JsonObject def = a.getAsJsonObject("couponDef");
                    def.addProperty("__typename", "CouponDefinition");
                    asCouponType(def);
                    JsonObject icon = image(def.getAsJsonObject("icon"));
                    icon.remove("path");
                    icon.addProperty("__typename", "Image");
                    def.add("icon", icon);
                    activities.add(a);
                }
                data.add("pointRecords", records);
                data.add("pointActivities", activities);
                data.add("point", point(points, user));
                return data;
            }
            case "CouponListQuery": {
                long uid = need(user).get("userId").getAsLong();
                boolean used = variables.has("isUsed") && variables.get("isUsed").getAsBoolean();
                boolean expired = variables.has("isExpired") && variables.get("isExpired").getAsBoolean();
                long now = System.currentTimeMillis() / 1000;
                JsonArray list = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("coupons")) {
                    JsonObject c = e.getAsJsonObject();
                    boolean isExpired = c.get("endTime").getAsLong() < now;
                    if (c.get("userId").getAsLong() == uid && c.get("isUsed").getAsBoolean() == used && isExpired == expired) {
                        JsonObject out = c.deepCopy();
                        out.remove("userId");
                        out.remove("isUsed");
                        asCouponType(out);
                        list.add(out);
                    }
                }
                data.add("coupons", list);
                return data;
            }
            case "ExchangeConponMutation": {
                JsonObject u = need(user);
                String id = variables.get("activityId").getAsString();
                JsonObject activity = find(points.getAsJsonArray("activities"), "id", id);
                if (activity == null) {
                    throw new ShopError(1, "活动不存在");
                }
                int cost = activity.get("point").getAsInt();
                JsonObject def = activity.getAsJsonObject("couponDef");
                JsonObject balance = u.getAsJsonObject("point");
                if (balance.get("available").getAsInt() < cost || def.get("remainCount").getAsInt() <= 0) {
                    throw new ShopError(1, "积分不足");
                }
                balance.addProperty("available", balance.get("available").getAsInt() - cost);
                JsonObject record = new JsonObject();
                record.add("userId", u.get("userId"));
                record.add("title", activity.get("name"));
                record.addProperty("date", java.time.LocalDate.now().toString());
                record.addProperty("subTitle", "Exchange");
                record.addProperty("point", -cost);
                record.addProperty("type", 2);
                points.getAsJsonArray("records").add(record);
                def.addProperty("remainCount", def.get("remainCount").getAsInt() - 1);
                JsonObject coupon = new JsonObject();
                coupon.addProperty("id", "c" + (++nextId));
                coupon.add("definitionId", def.get("id"));
                coupon.addProperty("__typename", "VoucherCoupon");
                coupon.add("name", activity.get("name"));
                coupon.add("type", def.get("type"));
                coupon.add("startTime", def.get("startTime"));
                coupon.add("endTime", def.get("endTime"));
                coupon.addProperty("usedTime", 0);
                coupon.add("limit", def.get("limit"));
                coupon.add("amount", def.get("price"));
                coupon.add("detail", def.get("detail"));
                coupon.add("userId", u.get("userId"));
                coupon.addProperty("isUsed", false);
                db.getAsJsonArray("coupons").add(coupon);
                JsonObject result = new JsonObject();
                result.addProperty("__typename", "ExchangeResult");
                result.addProperty("success", true);
                data.add("exchangePointActivity", result);
                return data;
            }
            case "ArticleRelatedGoodsQuery": {
                JsonObject article = findOr("articles", "articleId", variables.get("articleId").getAsString());
                JsonArray related = new JsonArray();
                JsonArray recommended = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject item = goodsItem(g, user);
                    item.addProperty("__typename", "Goods");
                    item.remove("name");
                    item.remove("vipPrice");
                    item.getAsJsonObject("image").remove("path");
                    item.getAsJsonObject("image").addProperty("__typename", "Image");
                    item.addProperty("hasTLDiscount", 0);
                    item.add("colors", new JsonArray());
                    item.addProperty("isCombineColors", 0);
                    item.add("activityTag", new JsonArray());
                    item.add("badges", new JsonArray());
                    item.addProperty("badge", 0);
                    (article.getAsJsonArray("goodsIds").contains(g.get("goodsId")) ? related : recommended).add(item);
                }
                data.add("articleRelatedGoods", related);
                data.add("articleRecommendedGoods", recommended);
                return data;
            }
            default:
                throw new ShopError(1, "unknown operation: " + operationName);
        }
    }

    /** A stored coupon (definition) as the GraphQL readers take it: CouponType names and yyyy-MM-dd dates. */
    private static void asCouponType(JsonObject c) {
        c.addProperty("type", new String[]{"", "VOUCHER", "DISCOUNT", "FULL_DISCOUNT"}[c.get("type").getAsInt()]);
        for (String time : new String[]{"startTime", "endTime"}) {
            c.addProperty(time, java.time.LocalDate.ofEpochDay(c.get(time).getAsLong() / 86400).toString());
        }
    }

    private static JsonObject point(JsonObject points, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "Point");
        o.add("total", user.getAsJsonObject("point").get("total"));
        o.add("available", user.getAsJsonObject("point").get("available"));
        o.add("ruleLink", points.get("ruleLink"));
        return o;
    }
}
