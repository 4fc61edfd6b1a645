/*
 * Registers request handlers in the shared store's method map under API method names such as
 * "user.getOwnerPage" or "chat.doSend"; each handler takes the request parameters and the
 * signed-in user's JSON object, and either returns a JSON reply or throws ShopError with a code
 * and message. All state lives in the store's JSON database: global lists such as orders, chats,
 * talentFollows and collocations, and per-user objects (balance, antiDisturb, bankInfo) that the
 * private helpers create on first use. Some reads also change state: the notification centre marks
 * what it lists as read, and talent.get raises the talent's lookCount. Balance changes go through
 * addBalance, which adds the amount and appends a dated record with a kind; getBalanceDetail later
 * selects those records by their "yyyy-MM" date prefix and totals them per kind.
 */
package shopserver;

import static shopserver.ShopStore.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in server methods of the account and "me" page, notifications, seller chat, feedback, VIP
 * points, balance and gift cards, talents (daren) and the fashion feeds.
 */
final class UserMethods {

    private UserMethods() {
    }

    static void register(ShopStore s) {
        Map<String, Method> m = s.methods;

        // ---- account ----
        m.put("mobile.checkPhoneNumber", (p, user) -> {
            String phone = p.getOrDefault("phoneNumber", "");
            if (!phone.matches("1\\d{10}")) {
                throw new ShopError(1, "手机号格式不正确");
            }
            return obj("success", true, "isRegistered", find(s.db.getAsJsonArray("users"), "phoneNumber", phone) != null ? 1 : 0);
        });
        m.put("user.initByAccessToken", (p, user) -> {
            // WeChat sign-in: the platform's user id (or code) names a user, made on first sign-in
            String key = p.getOrDefault("platform", "") + ":" + p.getOrDefault("thirdPartyUserId", p.getOrDefault("code", ""));
            JsonObject u = find(s.db.getAsJsonArray("users"), "thirdParty", key);
            if (u == null) {
                u = s.newUser(null, false);
                u.addProperty("thirdParty", key);
            }
            u.addProperty("session", "s" + u.get("userId").getAsLong() + "-" + Long.toHexString(s.newId()));
            return userEntity(u);
        });
        m.put("user.unbindThirdParty", (p, user) -> {
            need(user).remove("thirdParty");
            return userInfo(s, user);
        });
        m.put("user.dataMergeIn", (p, user) -> {
            long to = uid(user);
            JsonObject from = s.findUser(p.get("fromUserId"), p.get("fromUserSession"));
            if (from == null) {
                throw new ShopError(1, "账号信息已失效");
            }
            long fromId = from.get("userId").getAsLong();
            for (String list : new String[]{"orders", "collects", "follows", "addresses", "coupons"}) {
                for (JsonElement e : s.list(list)) {
                    if (e.getAsJsonObject().get("userId").getAsLong() == fromId) {
                        e.getAsJsonObject().addProperty("userId", to);
                    }
                }
            }
            for (JsonElement e : s.cart(from)) {
                s.cart(user).add(e);
            }
            from.add("cart", new JsonArray());
            return success("合并成功");
        });
        m.put("user.getProfile", (p, user) -> profile(s, user));
        m.put("user.getUserInfo", (p, user) -> userInfo(s, user));
        m.put("user.modifyUserInfo", (p, user) -> {
            JsonObject u = need(user);
            String name = p.get("fields[userNickname]");
            if (name != null && name.trim().isEmpty()) {
                throw new ShopError(1, "昵称不能为空");
            }
            if (name != null) {
                u.addProperty("username", name);
            }
            for (String[] k : new String[][]{{"height", "height"}, {"weight", "weight"}, {"userBirth", "birthday"}, {"location", "location"}}) {
                if (p.containsKey("fields[" + k[0] + "]")) {
                    u.addProperty(k[1], p.get("fields[" + k[0] + "]"));
                }
            }
            // the photo sent as part userAvatar is kept as an upload; the user's avatar is its path
            if (p.containsKey("userAvatar")) {
                u.addProperty("avatar", p.get("userAvatar"));
            }
            return profile(s, user);
        });
        m.put("user.setBankInfo", (p, user) -> {
            JsonObject u = need(user);
            if (!p.getOrDefault("cardNumber", "").matches("\\d{12,19}")) {
                throw new ShopError(1, "银行卡号不正确");
            }
            u.add("bankInfo", obj("cardholder", p.get("cardholder"), "bank", p.get("bank"), "bankBranch", p.get("bankBranch"), "cardNumber", p.get("cardNumber")));
            return obj("success", 1, "bankInfo", u.get("bankInfo"));
        });
        m.put("user.setBankPop", (p, user) -> {
            need(user).addProperty("bankPopShown", true);
            return success("");
        });
        m.put("user.openAccount", (p, user) -> {
            balance(s, user).addProperty("opened", true);
            return success("开通成功");
        });
        m.put("user.getBalanceDetail", (p, user) -> {
            JsonObject b = balance(s, user);
            String month = String.format("%04d-%02d", num(p, "year", 0), num(p, "month", 0));
            JsonArray all = new JsonArray();
            // the month's sums (awardMoney, consumeMoney, returnMoney), which each of its records carries
            JsonObject sums = obj("awardMoney", 0, "consumeMoney", 0, "returnMoney", 0);
            for (JsonElement e : b.getAsJsonArray("records")) {
                if (e.getAsJsonObject().get("date").getAsString().startsWith(month)) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.addProperty("year", num(p, "year", 0));
                    r.addProperty("month", num(p, "month", 0));
                    String kind = r.get("kind").getAsString();
                    sums.addProperty(kind, sums.get(kind).getAsDouble() + Math.abs(r.get("amount").getAsDouble()));
                    all.add(r);
                }
            }
            for (JsonElement e : all) {
                for (String kind : sums.keySet()) {
                    e.getAsJsonObject().add(kind, sums.get(kind));
                }
            }
            JsonObject o = pageOf(all, p);
            o.add("totalAmount", b.get("amount"));
            o.addProperty("link", "ydicy://webviewlink?url=" + s.url("balanceAgreement"));
            return o;
        });
        m.put("icy.redeemCard", (p, user) -> {
            JsonObject card = find(s.list("giftCards"), "code", p.getOrDefault("code", ""));
            if (card == null || card.has("usedBy")) {
                throw new ShopError(1, "礼品卡无效");
            }
            JsonObject b = balance(s, user);
            if (!b.has("opened") && num(p, "openAccount", 0) == 1) {
                b.addProperty("opened", true);
            }
            card.addProperty("usedBy", user.get("userId").getAsLong());
            addBalance(b, card.get("amount").getAsDouble(), "礼品卡充值");
            return obj("success", 1, "redeemAmount", card.get("amount"), "balanceAccountStatus", b.has("opened") ? 1 : 0,
                    "leftButtonLink", "ydicy://account_balance", "rightButtonLink", "ydicy://goods_tab");
        });
        m.put("icy.claimLottery", (p, user) -> {
            JsonObject b = balance(s, user);
            // the result dialog shows popImage with the award's text on it
            JsonObject popImage = s.image(obj("image", "img/red-packet.png", "width", 600, "height", 800));
            if (p.containsKey("contentId")) {
                // a fashion week red packet: each user claims it up to its count, its amount each time
                JsonObject packet = s.findOr("packetHotspots", "contentId", p.get("contentId"));
                int count = packet.get("count").getAsInt();
                int claimed = packetsClaimed(s, user, p.get("contentId"));
                if (claimed >= count) {
                    throw new ShopError(1, "已经领取过了");
                }
                b.getAsJsonObject("packets").addProperty(p.get("contentId"), claimed + 1);
                addBalance(b, packet.get("amount").getAsDouble(), "红包");
                return obj("success", 1, "totalCount", count, "overCount", count - claimed - 1, "accountBalance", b.get("amount"), "link", "ydicy://account_balance",
                        "award", obj("amount", packet.get("amount")), "popImage", popImage);
            }
            if (b.has("lotteryClaimed")) {
                throw new ShopError(1, "已经领取过了");
            }
            b.addProperty("lotteryClaimed", true);
            addBalance(b, 5, "红包");
            return obj("success", 1, "totalCount", 1, "overCount", 1, "accountBalance", b.get("amount"), "link", "ydicy://account_balance",
                    "award", obj("amount", 5), "popImage", popImage);
        });
        m.put("user.getOwnerPage", (p, user) -> {
            JsonObject u = need(user);
            long uid = u.get("userId").getAsLong();
            JsonObject orderInfo = obj("orderLink", "ydicy://orderlist", "refundCount", 0, "refundLink", "ydicy://orderlist");
            String[][] counts = {{"notPaid", "1"}, {"notShipped", "2"}, {"shipped", "4"}, {"waitConfirm", "8"}};
            for (String[] c : counts) {
                int n = 0;
                for (JsonElement e : s.mine("orders", uid)) {
                    n += e.getAsJsonObject().get("status").getAsString().equals(c[1]) ? 1 : 0;
                }
                orderInfo.addProperty(c[0] + "Count", n);
                orderInfo.addProperty(c[0] + "Link", "ydicy://orderlist?status=" + c[1]);
            }
            JsonObject a = s.author(uid);
            JsonObject info = obj("userId", uid, "name", a.get("username"), "avatar", a.get("avatar"), "avatarLink", a.get("link"),
                    "link", "ydicy://edit_profile", "birthday", u.has("birthday") && u.get("birthday").getAsString().matches("\\d+") ? u.get("birthday").getAsLong() : 0L);
            JsonObject o = obj("userInfo", info, "isBindPhone", u.has("phoneNumber") ? 1 : 0, "isBindWeChat", u.has("thirdParty") ? 1 : 0,
                    "orderInfo", orderInfo, "accountStatus", balance(s, user).has("opened") ? 1 : 0,
                    "hasLottery", balance(s, user).has("lotteryClaimed") ? 0 : 1);
            int goods = 0;
            for (JsonElement e : s.mine("collects", uid)) {
                goods += e.getAsJsonObject().has("goodsId") ? 1 : 0;
            }
            o.add("collectedGoods", obj("count", goods, "link", "ydicy://collected_goods"));
            // 优惠券 n张可用: the coupons neither used nor expired
            int usable = 0;
            for (JsonElement e : s.mine("coupons", uid)) {
                JsonObject c = e.getAsJsonObject();
                usable += c.get("isUsed").getAsBoolean() || c.get("endTime").getAsLong() < now() ? 0 : 1;
            }
            o.add("couponInfo", obj("couponCount", usable, "couponLink", "ydicy://coupon"));
            o.add("vip", obj("level", u.get("vipLevel"), "point", u.getAsJsonObject("point").get("available"), "isShow", 1, "vipLink", "ydicy://vip_home"));
            int unread = 0;
            for (JsonElement e : s.mine("notifications", uid)) {
                unread += e.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
            }
            o.add("notificationInfo", obj("notifyCount", unread, "notifyLink", "ydicy://notify_center"));
            o.addProperty("brandLink", "ydicy://webviewlink?url=" + s.url("brandStory"));
            s.service(o);
            // a talent's row (OwnTalentModel): her fund's remainder, opening her talent centre
            JsonObject t = find(s.db.getAsJsonArray("talents"), "userId", String.valueOf(uid));
            if (t != null) {
                o.add("talent", obj("remainAmount", t.get("balance"), "link", "ydicy://talent_center"));
            }
            return o;
        });

        // ---- notifications and feedback ----
        m.put("icy.getNotifyCenter", (p, user) -> {
            long uid = uid(user);
            JsonArray all = new JsonArray();
            // each tab asks for its type (0 follow, 1 order, 2 activity, 3 choose, 4 community) and reads its list
            int type = num(p, "type", 1);
            for (JsonElement e : s.mine("notifications", uid)) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("type").getAsInt() == type) {
                    all.add(obj("messageId", n.get("time"), "time", n.get("time"), "title", n.get("message"), "content", n.get("message"),
                            "name", n.get("message"), "username", n.get("message"), "link", n.get("link"), "hadRead", n.get("read").getAsBoolean() ? 1 : 0));
                    n.addProperty("read", true);
                }
            }
            JsonObject o = new JsonObject();
            String[] lists = {"followList", "orderList", "activityList", "chooseList", "communityList"};
            o.add(lists[type], page(all, num(p, "page", 1), num(p, "pageSize", 20)));
            return o;
        });
        m.put("notify.getAntiDisturb", (p, user) -> antiDisturb(need(user)));
        m.put("notify.setAntiDisturb", (p, user) -> {
            JsonObject a = antiDisturb(need(user));
            a.addProperty("isAntiDisturb", "1".equals(p.get("isAntiDisturb")));
            a.addProperty("startTime", num(p, "startTime", 0));
            a.addProperty("endTime", num(p, "endTime", 0));
            a.addProperty("switch", num(p, "switch", 0));
            return a;
        });
        m.put("icy.appFeedBack", (p, user) -> {
            if (p.getOrDefault("content", "").trim().isEmpty()) {
                throw new ShopError(1, "请输入反馈内容");
            }
            s.list("feedbacks").add(obj("userId", uid(user), "content", p.get("content"), "time", now()));
            return success("感谢你的反馈");
        });
        m.put("vip.setLevelTips", (p, user) -> {
            need(user).addProperty("levelTipsSeen", true);
            return success("");
        });

        // ---- seller chat ----
        m.put("chat.doSend", (p, user) -> {
            long uid = uid(user);
            String seller = p.getOrDefault("sellerId", "0");
            if (p.getOrDefault("content", "").isEmpty() && !p.containsKey("dataType") && !p.containsKey("image")) {
                throw new ShopError(1, "请输入内容");
            }
            // a photo (part image) is kept as an upload and goes into the message as the img tag the app parses
            String image = p.containsKey("image") ? "<img src=\"" + s.url(p.get("image")) + "\">" : "";
            JsonObject c = obj("chatId", s.newId(), "userId", uid, "sellerId", seller, "fromUserId", uid, "message", p.getOrDefault("content", "") + image,
                    "time", now());
            if (p.containsKey("dataType")) {
                c.add("data", chatData(s, p));
            }
            s.list("chats").add(c);
            return chat(s, c);
        });
        m.put("chat.getList", (p, user) -> {
            long uid = uid(user);
            String seller = p.getOrDefault("sellerId", "0");
            long before = Long.parseLong(p.getOrDefault("lastChatId", "0").isEmpty() ? "0" : p.getOrDefault("lastChatId", "0"));
            JsonArray all = new JsonArray();
            JsonArray chats = s.mine("chats", uid);
            for (int i = chats.size() - 1; i >= 0; i--) {
                JsonObject c = chats.get(i).getAsJsonObject();
                if (c.get("sellerId").getAsString().equals(seller) && (before == 0 || c.get("chatId").getAsLong() < before)) {
                    all.add(chat(s, c));
                }
            }
            JsonObject o = obj("list", page(all, 1, num(p, "pageSize", 20)));
            o.add("businessUser", s.author(Long.parseLong(seller)));
            return o;
        });
        m.put("chat.getInfo", (p, user) -> chatInfo(s, p));

        // ---- VIP and points ----
        // the VipHome the centre reads: vip card, user, privileges and the point exchange rows
        m.put("vip.getHome", (p, user) -> {
            JsonObject u = need(user);
            long uid = u.get("userId").getAsLong();
            JsonObject a = s.author(uid);
            // 当前消费金额: what her paid orders (neither unpaid nor cancelled) came to
            double spent = 0;
            for (JsonElement e : s.mine("orders", uid)) {
                int status = e.getAsJsonObject().get("status").getAsInt();
                spent += status == UNPAID || status == CANCELLED ? 0 : e.getAsJsonObject().get("price").getAsDouble();
            }
            JsonObject o = obj("vip", obj("level", u.get("vipLevel"), "point", u.getAsJsonObject("point").get("available"), "isShow", 1,
                    "currentAmount", spent, "vipLink", "ydicy://vip_info", "pointDetailLink", "ydicy://vip_point_list"),
                    "userInfo", obj("userId", uid, "name", a.get("username"), "avatar", a.get("avatar"), "link", "ydicy://edit_profile"),
                    "privilegeLink", "ydicy://rn_all_privileges", "waitBackCount", 0);
            JsonArray exchange = new JsonArray();
            for (JsonElement e : s.db.getAsJsonObject("points").getAsJsonArray("activities")) {
                exchange.add(exchangeRow(e.getAsJsonObject(), u));
            }
            o.add("pointExchangeList", exchange);
            // the privilege row's four icons (VipPrivilegeListViewModel: types 1-4); status 1 (a member's) opens the benefits page
            JsonArray privileges = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                privileges.add(obj("type", type, "status", u.get("vipLevel").getAsInt() > 0 ? 1 : 0, "link", "ydicy://vip_info"));
            }
            o.add("privileges", privileges);
            o.add("benefits", new JsonArray());
            o.add("advs", new JsonArray());
            return o;
        });
        m.put("vip.getPrivileges", (p, user) -> {
            JsonArray images = privilegeImages(s);
            return obj("banner", images.size() > 0 ? images.get(0) : null, "details", images.size() > 0 ? images.get(images.size() - 1) : null);
        });
        m.put("vip.getAllPrivileges", (p, user) -> obj("images", privilegeImages(s), "moreLink", "ydicy://vip_home",
                "isBindPhone", user != null && user.has("phoneNumber") ? 1 : 0));
        m.put("vip.getPointList", (p, user) -> {
            long uid = uid(user);
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonObject("points").getAsJsonArray("records")) {
                if (e.getAsJsonObject().get("userId").getAsLong() == uid) {
                    // PointItemViewModel: the sign comes from type (1 "+", 2 "-"), the point is its size
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.addProperty("point", Math.abs(r.get("point").getAsInt()));
                    all.add(r);
                }
            }
            JsonObject o = pageOf(all, p);
            o.add("point", user.getAsJsonObject("point").get("available"));
            o.add("ruleLink", s.db.getAsJsonObject("points").get("ruleLink"));
            return o;
        });
        m.put("vip.getPointExchangeDetail", (p, user) -> {
            JsonObject o = obj("activityInfo", exchangeRow(pointActivity(s, p), need(user)));
            o.add("goodsList", GoodsMethods.goodsPage(s, user, p, g -> true, null).get("list"));
            return o;
        });
        // the same exchange as the GraphQL ExchangeConponMutation
        m.put("vip.doExchangeCoupon", (p, user) -> {
            JsonObject variables = obj("activityId", pointActivity(s, p).get("id"));
            s.graphql("ExchangeConponMutation", variables, user);
            return obj("success", 1, "status", 1, "point", user.getAsJsonObject("point").get("available"));
        });

        // ---- talents ----
        m.put("talent.get", (p, user) -> {
            JsonObject t = talent(s, p.get("talentId"));
            JsonObject o = talentOut(s, t, user);
            o.addProperty("lookCount", t.get("lookCount").getAsInt());
            t.addProperty("lookCount", t.get("lookCount").getAsInt() + 1);
            o.add("list", collocations(s, t, user, p));
            return o;
        });
        m.put("talent.getHome", (p, user) -> talentOut(s, talent(s, p.get("talentId")), user));
        m.put("talent.getHomeList", (p, user) -> {
            // the new page's rows: her outfits (type 1, pictures) under the tabs all (0) and outfits (1)
            JsonArray list = num(p, "tabType", 0) > 1 ? new JsonArray() : collocations(s, talent(s, p.get("talentId")), user, p);
            for (JsonElement e : list) {
                e.getAsJsonObject().addProperty("type", 1);
                e.getAsJsonObject().add("contentId", e.getAsJsonObject().get("collocationId"));
            }
            return obj("list", list);
        });
        m.put("talent.follow", (p, user) -> {
            long uid = uid(user);
            JsonObject t = talent(s, p.get("talentId"));
            s.remove(s.list("talentFollows"), "talentId", t.get("talentId").getAsString(), uid);
            if (num(p, "type", 1) == 1) {
                s.list("talentFollows").add(obj("userId", uid, "talentId", t.get("talentId")));
            }
            return success(num(p, "type", 1) == 1 ? "已关注" : "已取消关注");
        });
        m.put("talent.updateBanner", (p, user) -> {
            JsonObject t = myTalent(s, user);
            if (!p.containsKey("imageBin")) {
                throw new ShopError(1, "没有图片");
            }
            t.addProperty("banner", p.get("imageBin"));
            return success("已更新");
        });
        m.put("talent.getSearch", (p, user) -> {
            // hot ICON groups: per outfit category, the talents who made outfits in it
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("collocationCategories")) {
                JsonArray group = new JsonArray();
                for (JsonElement c : s.list("collocations")) {
                    JsonObject t = find(s.list("talents"), "talentId", c.getAsJsonObject().get("talentId").getAsString());
                    if (t != null && c.getAsJsonObject().get("categoryId").equals(e.getAsJsonObject().get("categoryId"))) {
                        JsonObject a = s.author(t.get("userId").getAsLong());
                        JsonObject g = obj("name", a.get("username"), "link", a.get("link"));
                        g.add("image", obj("image", a.get("avatar"), "width", 100, "height", 100));
                        group.add(g);
                    }
                }
                list.add(obj("title", e.getAsJsonObject().get("name"), "group", group));
            }
            return obj("list", list);
        });
        m.put("talent.search", (p, user) -> {
            String keyword = p.getOrDefault("keyword", "").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("talents")) {
                JsonObject o = talentOut(s, e.getAsJsonObject(), user);
                if (o.get("username").getAsString().toLowerCase().contains(keyword)) {
                    // the ICON search row: name, avatar image, link and follow state
                    o.add("name", o.get("username"));
                    o.add("image", obj("image", o.get("avatar"), "width", 100, "height", 100));
                    o.add("userId", e.getAsJsonObject().get("userId"));
                    o.addProperty("link", "ydicy://user_page?viewUserId=" + e.getAsJsonObject().get("userId").getAsString());
                    o.add("isFollow", o.get("isFollowed"));
                    list.add(o);
                }
            }
            return obj("list", list);
        });
        m.put("icy.getTalentCenter", (p, user) -> {
            JsonObject t = myTalent(s, user);
            JsonObject a = s.author(user.get("userId").getAsLong());
            int fans = 0;
            for (JsonElement e : s.list("talentFollows")) {
                fans += e.getAsJsonObject().get("talentId").equals(t.get("talentId")) ? 1 : 0;
            }
            // the header's 近7日订单数: her commission orders of the last 7 days (talentFollows keep no date, so fans stay all of them)
            JsonObject o = obj("username", a.get("username"), "avatar", a.get("avatar"), "avatarLink", a.get("link"), "fundRemain", t.get("balance"),
                    "fundUsed", 0, "fansCount", fans, "orderCount", within(commissions(s, t), 7).size(), "salePrice", 0, "weixinTip", "", "goToLink", "ydicy://talent_goods_list?type=0",
                    "selectedLink", "ydicy://webviewlink?url=" + s.url("talent/selecting"), "fundDescription", "ydicy://webviewlink?url=" + s.url("talent/fund"),
                    "weixinLink", "ydicy://commission_detail?days=30");
            // the rows 审核中, 已发货 and 待返现 (her orders paid, shipped and received) and 淘口令, in the order the centre opens them
            String[][] rows = {{"2", "ydicy://orderlist?status=2"}, {"4", "ydicy://orderlist?status=4"}, {"8", "ydicy://commission_detail?days=30"}};
            JsonArray verify = new JsonArray();
            for (int i = 0; i < rows.length; i++) {
                int n = 0;
                for (JsonElement e : s.mine("orders", uid(user))) {
                    n += e.getAsJsonObject().get("status").getAsString().equals(rows[i][0]) ? 1 : 0;
                }
                verify.add(obj("type", i, "verifyCount", n, "link", rows[i][1]));
            }
            verify.add(obj("type", 3, "verifyCount", t.has("taoCodes") ? t.getAsJsonArray("taoCodes").size() : 0, "link", "ydicy://tao_code_list"));
            o.add("verifyList", verify);
            // her commission so far, and the last 30 days' as what is new
            double profit = 0;
            double estimate = 0;
            JsonArray estimates = new JsonArray();
            for (JsonElement e : commissions(s, t)) {
                profit += e.getAsJsonObject().get("estimatePrice").getAsDouble();
            }
            for (JsonElement e : within(commissions(s, t), 30)) {
                estimate += e.getAsJsonObject().get("estimatePrice").getAsDouble();
                estimates.add(obj("createTime", e.getAsJsonObject().get("createTime"), "estimatePrice", e.getAsJsonObject().get("estimatePrice")));
            }
            o.add("estimateRemind", obj("orderCount", estimates.size(), "estimatePrice", estimate, "currentProfit", profit,
                    "estimateDetailLink", "ydicy://commission_detail?days=30", "list", estimates));
            // the goods of her received orders wait to go back: their pictures and price, opening the first such order
            JsonArray back = new JsonArray();
            double fund = 0;
            JsonObject received = null;
            for (JsonElement e : s.mine("orders", uid(user))) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("status").getAsInt() == 8) {
                    received = received == null ? order : received;
                    fund += order.get("price").getAsDouble();
                    for (JsonElement i : order.getAsJsonArray("goods")) {
                        back.add(s.image(s.findOr("goods", "goodsId", i.getAsJsonObject().get("goodsId").getAsString()).getAsJsonObject("image")));
                    }
                }
            }
            if (received != null) {
                o.add("waitBack", obj("fundAmount", fund, "waitBackCount", back.size(), "vipDiscount", 0, "shippingId", received.get("shippingId"),
                        "link", "ydicy://orderview?orderId=" + received.get("orderId").getAsString(), "goodsList", back));
            }
            // the shipping messages (type 1) of her orders on their way, opened by icy.getShippingInfo
            JsonArray messages = new JsonArray();
            for (JsonElement e : s.mine("orders", uid(user))) {
                JsonObject order = e.getAsJsonObject();
                if (order.has("shippingId") && order.get("status").getAsInt() >= 4) {
                    JsonObject g = s.findOr("goods", "goodsId", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsId").getAsString());
                    JsonObject msg = obj("type", 1, "messageTitle", g.get("name"), "time", 0, "newLogistics", "", "shippingId", order.get("shippingId"), "shippingCompany", 0, "count", 1, "link", "");
                    msg.add("goodsImage", s.image(g.getAsJsonObject("image")));
                    msg.add("goodsList", new JsonArray());
                    msg.getAsJsonArray("goodsList").add(msg.get("goodsImage"));
                    messages.add(msg);
                }
            }
            o.add("messageList", messages);
            // the invite card: the talent invites her friends to ICY
            o.add("shareInfo", GoodsMethods.card(s, GoodsMethods.shareInfo(s, a.get("username").getAsString() + " invites you to ICY", "invite/" + user.get("userId").getAsString(), null), obj("image", "img/share.png")));
            return o;
        });
        m.put("icy.getTalentCenterList", (p, user) -> {
            // type 2: her outfits, shared as ICON cards (icy.getTalentShare); type 1: their goods, shared as goods (goods.getShare)
            JsonObject t = myTalent(s, user);
            JsonArray all = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : s.list("collocations")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("talentId") || !c.get("talentId").equals(t.get("talentId"))) {
                    continue;
                }
                if (num(p, "type", 1) == 2) {
                    all.add(shareRow(s, 2, c, c.get("collocationId").getAsString(), "ydicy://icon_detail?collocationId="));
                    continue;
                }
                for (JsonElement id : c.getAsJsonArray("goodsIds")) {
                    if (seen.add(id.getAsString())) {
                        all.add(shareRow(s, 1, s.findOr("goods", "goodsId", id.getAsString()), id.getAsString(), "ydicy://goods_info?goodsId="));
                    }
                }
            }
            return pageOf(all, p);
        });
        m.put("icy.getTaoCodeList", (p, user) -> {
            JsonObject t = myTalent(s, user);
            // type 0: the codes still valid, 1: those of them that expire within 3 days, 2: those expired
            JsonArray codes = new JsonArray();
            int type = num(p, "type", 0);
            int[] n = new int[3];
            for (JsonElement e : t.has("taoCodes") ? t.getAsJsonArray("taoCodes") : new JsonArray()) {
                JsonObject c = e.getAsJsonObject();
                long left = c.get("outdateTime").getAsLong() - now();
                int st = left < 0 ? 2 : left < 3 * 86400 ? 1 : 0;
                n[st]++;
                if (type == 0 ? st == 2 : st != type) {
                    continue;
                }
                JsonObject g = find(s.db.getAsJsonArray("goods"), "goodsId", c.get("goodsId").getAsString());
                codes.add(obj("taoCode", c.get("code"), "name", g.get("name"), "image", s.image(g.getAsJsonObject("image")),
                        "link", "ydicy://goods_info?goodsId=" + c.get("goodsId").getAsString(), "outdateTime", c.get("outdateTime"), "willInvalid", st == 1 ? 1 : 0));
            }
            JsonObject o = pageOf(codes, p);
            o.addProperty("validCount", n[0] + n[1]);
            o.addProperty("willInvalidCount", n[1]);
            o.add("weChat", t.get("weChat"));
            return o;
        });
        m.put("talent.getCommissionDetail", (p, user) -> {
            JsonObject t = myTalent(s, user);
            JsonArray all = within(commissions(s, t), num(p, "days", 30));
            double estimate = 0;
            for (JsonElement e : all) {
                estimate += e.getAsJsonObject().get("estimatePrice").getAsDouble();
            }
            JsonObject o = pageOf(all, p);
            o.addProperty("orderCount", all.size());
            o.addProperty("estimatePrice", estimate);
            o.addProperty("currentDays", num(p, "days", 30));
            return o;
        });
        m.put("icy.getShippingInfo", (p, user) -> {
            JsonObject order = find(s.mine("orders", uid(user)), "shippingId", p.getOrDefault("shippingId", ""));
            if (order == null || !order.has("address")) {
                throw new ShopError(1, "物流信息不存在");
            }
            // in the shape of talent.center.model.ShippingInfoModel: 1 sent, 2 received
            JsonObject a = order.getAsJsonObject("address");
            int status = order.get("status").getAsInt() == TO_RECEIVE ? 1 : 2;
            JsonObject g = s.findOr("goods", "goodsId", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsId").getAsString());
            JsonArray steps = new JsonArray();
            for (JsonElement e : order.has("shippingStatus") ? order.getAsJsonArray("shippingStatus") : new JsonArray()) {
                JsonObject step = e.getAsJsonObject().deepCopy();
                step.addProperty("status", status);
                steps.add(step);
            }
            String place = "";
            for (String k : new String[]{"provinceName", "cityName", "countyName", "address"}) {
                place += a.has(k) ? a.get(k).getAsString() : "";
            }
            return obj("status", status, "address", place, "shippingStatus", steps, "goods", obj("message", g.get("name"),
                    "shippingId", order.get("shippingId"), "shippingName", order.has("shippingName") ? order.get("shippingName") : p.get("shippingCompany"),
                    "image", s.image(g.getAsJsonObject("image")), "link", "ydicy://goods_info?goodsId=" + g.get("goodsId").getAsString()));
        });

        // ---- fashion feeds, media lists ----
        m.put("icy.getNewFashion", (p, user) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("collocations")) {
                // an image entry (moduleType 0, NewFashionImageModel): the outfit's pictures, each opening the outfit
                JsonObject c = GoodsMethods.collocation(s, e.getAsJsonObject(), user);
                JsonObject entry = obj("moduleType", 0, "title", c.get("name"), "time", now(), "moreLink", c.get("link"), "hasMore", false);
                entry.add("list", c.get("images"));
                all.add(entry);
            }
            return pageOf(all, p);
        });
        // the category feed's modules: the hotspot pictures (117) and a banner of the goods (115)
        m.put("icy.getFashionWeek", (p, user) -> {
            JsonArray list = new JsonArray();
            if (num(p, "page", 1) == 1) {
                list.add(s.hotspotModule(1));
                JsonObject banner = module(2, 115, "");
                JsonArray images = new JsonArray();
                for (JsonElement e : s.db.getAsJsonArray("goods")) {
                    JsonObject image = s.image(e.getAsJsonObject().getAsJsonObject("image"));
                    image.addProperty("link", "ydicy://goods_info?goodsId=" + e.getAsJsonObject().get("goodsId").getAsString());
                    images.add(image);
                }
                banner.add("list", images);
                list.add(banner);
                // the red packet hotspot (118): its link claims through icy.claimLottery
                JsonObject packets = module(3, 118, "");
                JsonArray hs = new JsonArray();
                for (JsonElement e : s.list("packetHotspots")) {
                    JsonObject h = e.getAsJsonObject().deepCopy();
                    h.add("image", s.image(h.getAsJsonObject("image")));
                    int left = h.get("count").getAsInt() - packetsClaimed(s, user, h.get("contentId").getAsString());
                    for (JsonElement l : h.getAsJsonArray("links")) {
                        l.getAsJsonObject().getAsJsonObject("textRect").addProperty("totalCount", h.get("count").getAsInt());
                        l.getAsJsonObject().getAsJsonObject("textRect").addProperty("overCount", left);
                    }
                    hs.add(h);
                }
                packets.add("list", hs);
                list.add(packets);
                // the goods module (120) comes last; its goods are paged by icy.getModuleContentList
                JsonObject goods = module(4, 120, "Fashion week picks");
                goods.add("list", new JsonArray());
                list.add(goods);
            }
            JsonObject o = obj("list", list, "isShowNewBtn", 0);
            o.add("shareInfo", GoodsMethods.shareInfo(s, "ICY fashion week", "fashion", null));
            // the week's floating button shares the week
            o.addProperty("floatIconIsShare", 1);
            o.add("floatIcon", obj("image", s.image(obj("image", "img/share.png", "width", 120, "height", 120))));
            return o;
        });
        m.put("icy.getModuleContentList", (p, user) -> GoodsMethods.goodsPage(s, user, p, g -> true, null));
        m.put("icy.getMediaList", (p, user) -> {
            // the categories of the medias in the store; a categoryId above 0 keeps that category's medias
            JsonArray all = new JsonArray();
            JsonArray categories = new JsonArray();
            long categoryId = num(p, "categoryId", 0);
            for (JsonElement e : s.list("medias")) {
                JsonObject media = e.getAsJsonObject();
                JsonObject category = obj("categoryId", media.get("categoryId"), "name", media.get("categoryName"));
                if (!categories.contains(category)) {
                    categories.add(category);
                }
                if (categoryId > 0 && media.get("categoryId").getAsLong() != categoryId) {
                    continue;
                }
                all.add(obj("mediaId", media.get("mediaId"), "title", media.get("title"), "goodsCount", media.getAsJsonArray("goodsIds").size(),
                        "categoryName", media.get("categoryName"), "link", "ydicy://media_info?mediaId=" + media.get("mediaId").getAsString()));
            }
            JsonObject o = pageOf(all, p);
            o.add("categories", categories);
            o.add("shareInfo", GoodsMethods.shareInfo(s, "ICY medias", "media", null));
            return o;
        });
        m.put("file.available", (p, user) -> obj("available", 1, "success", 1));
    }

    private static JsonObject profile(ShopStore s, JsonObject user) throws ShopError {
        JsonObject u = need(user);
        JsonObject info = obj("avatar", s.author(u.get("userId").getAsLong()).get("avatar"), "username", u.get("username"));
        for (String k : new String[]{"location", "jobTag"}) {
            info.addProperty(k, u.has(k) ? u.get(k).getAsString() : "");
        }
        // the app reads these as numbers (birthday in seconds), 0 when not set
        for (String k : new String[]{"height", "weight", "birthday"}) {
            info.addProperty(k, number(u, k));
        }
        boolean talent = find(s.db.getAsJsonArray("talents"), "userId", u.get("userId").getAsString()) != null;
        JsonObject o = obj("isTalent", talent ? 1 : 0, "userInfo", info, "serviceWechat", s.db.getAsJsonObject("app").get("serviceWechat"));
        if (u.has("bankInfo")) {
            o.add("bankInfo", u.get("bankInfo"));
        }
        return o;
    }

    /** The account as the app's UserInfo reads it: bindType bit 1 phone, bit 2 WeChat; loginType 1 phone. */
    private static JsonObject userInfo(ShopStore s, JsonObject user) throws ShopError {
        JsonObject u = need(user);
        boolean phone = u.has("phoneNumber") && !u.get("phoneNumber").isJsonNull();
        boolean weChat = u.has("thirdParty");
        boolean talent = find(s.db.getAsJsonArray("talents"), "userId", u.get("userId").getAsString()) != null;
        return obj("userId", u.get("userId"), "username", u.get("username"), "avatar", s.author(u.get("userId").getAsLong()).get("avatar"),
                "isAnonymous", u.has("isAnonymousUser") ? u.get("isAnonymousUser") : 0, "bindType", (phone ? 1 : 0) | (weChat ? 2 : 0),
                "loginType", phone || !weChat ? 1 : 2, "cartCount", s.cartCount(u), "phoneNumber", phone ? u.get("phoneNumber").getAsString() : "0",
                "vipLevel", u.has("vipLevel") ? u.get("vipLevel") : -1, "isTalent", talent ? 1 : 0);
    }

    /** A stored number field (kept as the string the app sent), 0 when not set. */
    private static long number(JsonObject u, String key) {
        String v = u.has(key) ? u.get(key).getAsString() : "";
        return v.matches("-?\\d+") ? Long.parseLong(v) : 0;
    }

    /** The user's balance account {amount, records}, made on first use. */
    private static JsonObject balance(ShopStore s, JsonObject user) throws ShopError {
        JsonObject u = need(user);
        if (!u.has("balance")) {
            u.add("balance", obj("amount", 0, "records", new JsonArray()));
        }
        return u.getAsJsonObject("balance");
    }

    /** How many times the user claimed this fashion week red packet. */
    private static int packetsClaimed(ShopStore s, JsonObject user, String contentId) throws ShopError {
        if (user == null) {
            return 0;
        }
        JsonObject b = balance(s, user);
        if (!b.has("packets")) {
            b.add("packets", new JsonObject());
        }
        JsonObject packets = b.getAsJsonObject("packets");
        return packets.has(contentId) ? packets.get(contentId).getAsInt() : 0;
    }

    static void addBalance(JsonObject balance, double amount, String title) {
        addBalance(balance, amount, title, amount < 0 ? "consumeMoney" : "awardMoney");
    }

    /** A balance change, dated now; kind names the month's sum it counts in (awardMoney, consumeMoney or returnMoney). */
    static void addBalance(JsonObject balance, double amount, String title, String kind) {
        balance.addProperty("amount", balance.get("amount").getAsDouble() + amount);
        balance.getAsJsonArray("records").add(obj("title", title, "amount", amount, "date", java.time.LocalDate.now().toString(), "createTime", now(), "kind", kind));
    }

    private static JsonObject antiDisturb(JsonObject u) {
        if (!u.has("antiDisturb")) {
            u.add("antiDisturb", obj("isAntiDisturb", false, "startTime", 22, "endTime", 8, "switch", 1));
        }
        return u.getAsJsonObject("antiDisturb");
    }

    /** The goods or order a chat is about (chatData[goodsId] or chatData[orderId]): its goods with their image URLs. */
    private static JsonObject chatInfo(ShopStore s, Map<String, String> p) throws ShopError {
        JsonArray goods = new JsonArray();
        if (num(p, "dataType", 1) == 1) {
            JsonObject g = s.findOr("goods", "goodsId", p.get("chatData[goodsId]"));
            goods.add(chatGoods(s, g));
            return obj("type", 1, "name", g.get("name"), "categoryName", g.get("brand"), "link", "ydicy://goods_info?goodsId=" + g.get("goodsId").getAsString(), "goodsList", goods);
        }
        JsonObject order = s.findOr("orders", "orderId", p.get("chatData[orderId]"));
        for (JsonElement e : order.getAsJsonArray("goods")) {
            // the order's line: its sku's colour and size and its count
            JsonObject line = e.getAsJsonObject();
            JsonObject g = s.findOr("goods", "goodsId", line.get("goodsId").getAsString());
            JsonObject sku = s.sku(g, line.get("skuId").getAsString());
            JsonObject item = chatGoods(s, g);
            item.add("skuId", line.get("skuId"));
            item.add("color", sku.get("color"));
            item.add("size", sku.get("size"));
            item.add("count", line.get("count"));
            goods.add(item);
        }
        return obj("type", 3, "name", "ICY order " + order.get("orderId").getAsString(), "categoryName", "", "link",
                "ydicy://orderview?orderId=" + order.get("orderId").getAsString(), "goodsList", goods);
    }

    private static JsonObject chatGoods(ShopStore s, JsonObject g) {
        JsonObject item = s.goodsItem(g, null);
        item.add("image", item.getAsJsonObject("image").get("image"));
        item.add("goodsLink", item.get("link"));
        return item;
    }

    /** A sent goods or order card as a chat's data list: [{type, data}]. */
    private static JsonArray chatData(ShopStore s, Map<String, String> p) throws ShopError {
        JsonObject data;
        if (num(p, "dataType", 1) == 1) {
            JsonObject g = s.goodsItem(s.findOr("goods", "goodsId", p.get("chatData[goodsId]")), null);
            data = obj("goodsId", g.get("goodsId"), "image", g.get("image"), "name", g.get("name"), "price", g.get("price"),
                    "originalPrice", g.get("originalPrice"), "subCategory", g.get("brand"), "link", g.get("link"));
        } else {
            JsonObject order = s.findOr("orders", "orderId", p.get("chatData[orderId]"));
            JsonArray images = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("goods")) {
                images.add(s.image(s.findOr("goods", "goodsId", e.getAsJsonObject().get("goodsId").getAsString()).getAsJsonObject("image")));
            }
            data = obj("orderId", order.get("orderId").getAsString(), "status", order.get("status"), "price", order.get("price"),
                    "name", "ICY order " + order.get("orderId").getAsString(), "images", images, "link", "ydicy://orderview?orderId=" + order.get("orderId").getAsString());
        }
        JsonArray list = new JsonArray();
        list.add(obj("type", num(p, "dataType", 1), "data", data));
        return list;
    }

    private static JsonObject chat(ShopStore s, JsonObject c) {
        JsonObject a = s.author(c.get("fromUserId").getAsLong());
        JsonObject o = obj("userId", c.get("fromUserId"), "chatId", c.get("chatId"), "time", c.get("time"), "avatar", a.get("avatar"),
                "username", a.get("username"), "message", c.get("message"));
        if (c.has("data")) {
            o.add("data", c.get("data"));
        }
        return o;
    }

    /** The point activity whose id, or the number in it, is the activityId parameter. */
    private static JsonObject pointActivity(ShopStore s, Map<String, String> p) throws ShopError {
        for (JsonElement e : s.db.getAsJsonObject("points").getAsJsonArray("activities")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            if (id.equals(p.get("activityId")) || id.replaceAll("\\D", "").equals(p.get("activityId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopError(1, "活动不存在");
    }

    /** A point activity as the exchange rows show it; status 2 when the user's points cover it, 1 when they fall short. */
    private static JsonObject exchangeRow(JsonObject act, JsonObject u) {
        JsonObject def = act.getAsJsonObject("couponDef");
        int id = Integer.parseInt(act.get("id").getAsString().replaceAll("\\D", ""));
        int status = def.get("remainCount").getAsInt() <= 0 ? 0
                : u.getAsJsonObject("point").get("available").getAsInt() >= act.get("point").getAsInt() ? 2 : 1;
        return obj("activityId", id, "type", def.get("type"), "amount", def.get("price"), "limitAmount", 0,
                "point", act.get("point"), "dateText", def.get("detail"), "status", status,
                "goodsType", 0, "goodsLink", "ydicy://vip_point_exchange?activityId=" + id);
    }

    private static JsonArray privilegeImages(ShopStore s) {
        JsonArray images = new JsonArray();
        for (JsonElement e : s.list("privileges")) {
            images.add(s.image(e.getAsJsonObject()));
        }
        return images;
    }

    private static JsonObject talent(ShopStore s, String talentId) throws ShopError {
        // the app takes a talent's id to be her user id (TalentBannerHolder2 compares the two), so both find her
        JsonObject t = find(s.db.getAsJsonArray("talents"), "userId", talentId);
        return t != null ? t : s.findOr("talents", "talentId", talentId);
    }

    private static JsonObject myTalent(ShopStore s, JsonObject user) throws ShopError {
        JsonObject t = find(s.db.getAsJsonArray("talents"), "userId", need(user).get("userId").getAsString());
        if (t == null) {
            throw new ShopError(1, "你还不是达人");
        }
        return t;
    }

    private static JsonObject talentOut(ShopStore s, JsonObject t, JsonObject user) {
        JsonObject a = s.author(t.get("userId").getAsLong());
        boolean followed = false;
        for (JsonElement e : s.list("talentFollows")) {
            JsonObject f = e.getAsJsonObject();
            followed |= user != null && f.get("userId").equals(user.get("userId")) && f.get("talentId").equals(t.get("talentId"));
        }
        JsonObject banner = obj("image", t.has("banner") ? t.get("banner").getAsString() : "img/talent-banner.png", "width", 750, "height", 400);
        JsonObject bg = s.image(banner);
        JsonObject o = obj("talentId", t.get("talentId"), "avatar", a.get("avatar"), "username", a.get("username"), "jobs", "", "height", "", "weight", "",
                "isFollowed", followed ? 1 : 0, "banner", obj("avatar", a.get("avatar"), "username", a.get("username"), "jobs", "", "backgroundImage", bg));
        o.add("topBanner", bg);
        o.add("shareInfo", GoodsMethods.card(s, GoodsMethods.shareInfo(s, a.get("username").getAsString(), "talent/" + t.get("talentId").getAsString(), null), banner));
        JsonArray tabs = new JsonArray();
        tabs.add(obj("tabType", 0, "tabName", "全部"));
        tabs.add(obj("tabType", 1, "tabName", "搭配"));
        o.add("tabs", tabs);
        return o;
    }

    /** A row of the talent centre's share lists: type 1 goods, 2 outfit; shareId is what its share dialog asks for. */
    private static JsonObject shareRow(ShopStore s, int type, JsonObject item, String id, String link) {
        JsonObject o = obj("type", type, "name", item.get("name"), "shareId", id, "link", link + id);
        o.add("image", s.image(item.getAsJsonObject("image")));
        return o;
    }

    /** The collocations a talent made, one page. */
    private static JsonArray collocations(ShopStore s, JsonObject t, JsonObject user, Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (JsonElement e : s.list("collocations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("talentId") && c.get("talentId").equals(t.get("talentId"))) {
                all.add(GoodsMethods.collocation(s, c, user));
            }
        }
        return page(all, num(p, "page", 1), num(p, "pageSize", 20));
    }

    /** The commission lines of orders made in the last days days. */
    private static JsonArray within(JsonArray commissions, int days) {
        JsonArray out = new JsonArray();
        for (JsonElement e : commissions) {
            if (e.getAsJsonObject().get("createTime").getAsLong() >= now() - days * 86400L) {
                out.add(e);
            }
        }
        return out;
    }

    /** Orders that hold goods with a talent commission rate, as commission lines. */
    private static JsonArray commissions(ShopStore s, JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.has("talentId") && order.get("talentId").equals(t.get("talentId"))) {
                // an order as CommissionModel reads it: its goods with their commission, the date and the amounts
                double rate = t.get("commission").getAsDouble() / 100;
                JsonArray goods = new JsonArray();
                for (JsonElement i : order.getAsJsonArray("goods")) {
                    JsonObject g = find(s.db.getAsJsonArray("goods"), "goodsId", i.getAsJsonObject().get("goodsId").getAsString());
                    JsonObject row = obj("goodsId", g.get("goodsId"), "name", g.get("name"), "count", i.getAsJsonObject().get("count"), "rate", rate,
                            "payPrice", g.get("price"), "estimatePrice", g.get("price").getAsDouble() * rate, "status", order.get("status"));
                    row.add("image", s.image(g.getAsJsonObject("image")));
                    goods.add(row);
                }
                JsonObject c = obj("orderId", order.get("orderId"), "createTime", order.get("createTime"), "orderPrice", order.get("price"),
                        "estimatePrice", order.get("price").getAsDouble() * rate);
                c.add("goodsList", goods);
                out.add(c);
            }
        }
        return out;
    }
}
