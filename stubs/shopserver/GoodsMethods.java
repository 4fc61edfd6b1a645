package shopserver;

import static shopserver.ShopStore.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in server methods of goods lists and detail extras, search, catalogs, designers, ICON
 * collocations, collections, media pages, shares and bargains.
 */
final class GoodsMethods {

    private GoodsMethods() {
    }

    static void register(ShopStore s) {
        Map<String, Method> m = s.methods;

        // ---- goods lists ----
        m.put("icy.getNewGoods", (p, user) -> goodsPage(s, user, p, g -> true, Comparator.comparing((JsonObject g) -> -g.get("goodsId").getAsLong())));
        m.put("icy.getHotGoods", (p, user) -> goodsPage(s, user, p, g -> true, Comparator.comparing((JsonObject g) -> -sold(s, g))));
        m.put("icy.getForecastGoods", (p, user) -> {
            JsonObject o = goodsPage(s, user, p, g -> g.has("onlineTime") && g.get("onlineTime").getAsLong() > now(), null);
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject g = e.getAsJsonObject();
                g.addProperty("isNotice", user != null && noticed(s, user, g.get("goodsId").getAsString()) ? 1 : 0);
            }
            return o;
        });
        m.put("icy.getTalentGoodsList", (p, user) -> goodsPage(s, user, p, g -> g.has("commission"), null));
        m.put("goods.getListByCard", (p, user) -> {
            JsonObject o = goodsPage(s, user, p, g -> p.getOrDefault("cardId", "").equals(g.has("categoryId") ? g.get("categoryId").getAsString() : ""), null);
            o.add("goodsList", o.remove("list"));
            JsonObject card = find(s.list("categories"), "categoryId", p.getOrDefault("cardId", ""));
            o.addProperty("title", card == null ? "" : card.get("name").getAsString());
            if (card != null && card.has("image")) o.add("banner", s.image(card.getAsJsonObject("image")));
            return o;
        });
        m.put("goods.getVideoList", (p, user) -> {
            JsonObject o = goodsPage(s, user, p, g -> g.has("video"), null);
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject stored = s.findOr("goods", "goodsId", g.get("goodsId").getAsString());
                JsonObject video = s.image(stored.getAsJsonObject("image"));
                video.addProperty("videoLink", s.url(stored.get("video").getAsString()));
                video.add("title", stored.get("name"));
                g.add("video", video);
                g.addProperty("image", s.url(stored.getAsJsonObject("image").get("image").getAsString()));
                // the cart icon's SKU dialog picks from these; the VIP price is the gold level's (1: VIP价)
                s.skuLists(stored, g);
                g.addProperty("goodsBuyLimit", buyLimit(stored));
                g.addProperty("vipLevel", 1);
            }
            // the sort tabs the list offers: all, newest, best selling
            JsonArray sortTypes = new JsonArray();
            sortTypes.add(obj("name", "All", "type", 0, "isSort", 0));
            sortTypes.add(obj("name", "New", "type", 1, "isSort", 0));
            sortTypes.add(obj("name", "Sales", "type", 3, "isSort", 0));
            o.add("sortTypes", sortTypes);
            return o;
        });
        m.put("goods.getRecommendList", (p, user) -> {
            JsonObject g = s.findOr("goods", "goodsId", p.get("goodsId"));
            return goodsPage(s, user, p, o -> !o.equals(g) && o.get("userId").equals(g.get("userId")), null);
        });
        m.put("icy.goodsSearch", (p, user) -> {
            List<String> words = new ArrayList<>();
            for (int i = 0; p.containsKey("keywords[" + i + "]"); i++) {
                words.add(p.get("keywords[" + i + "]").toLowerCase());
            }
            JsonObject o = goodsPage(s, user, p, chosen(p).and(g -> words.stream().allMatch(w -> (g.get("name").getAsString() + " " + g.get("brand").getAsString()).toLowerCase().contains(w))), sorted(s, p));
            o.addProperty("totalCount", o.remove("count").getAsInt());
            o.addProperty("operator", num(p, "operator", 0));
            o.add("filters", brandFilters(s));
            return o;
        });
        m.put("icy.getGoodsList", (p, user) -> {
            // the SHOP tab asks page 0 first
            Map<String, String> q = new java.util.HashMap<>(p);
            q.put("page", String.valueOf(num(p, "page", 0) + 1));
            return goodsPage(s, user, q, chosen(p), sorted(s, p));
        });
        m.put("icy.getGoodsCategoryList", (p, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = obj("title", c.get("name"), "link", "ydicy://goodsListCard?type=1&cardId=" + c.get("categoryId").getAsString());
                item.add("image", s.image(c.getAsJsonObject("image")));
                list.add(item);
            }
            // the scrolling category row (module 124) and the filter drawer's groups
            JsonObject module = module(1, 124, "");
            module.add("list", list);
            JsonArray banners = new JsonArray();
            banners.add(module);
            // the section's all-link (allSetting) opens the catalog
            return obj("banners", banners, "filters", brandFilters(s), "allSetting", obj("status", 1, "link", "ydicy://catalog_goods"));
        });
        m.put("icycatalog.entraCatalogs", (p, user) -> obj("list", catalogs(s, 0)));
        m.put("icycatalog.getSubCatalogByCid", (p, user) -> {
            // a title section (type 2) with its sub catalogs for the catalog; for the entry (0) one per top catalog
            JsonArray sections = new JsonArray();
            for (JsonElement e : s.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                int id = c.get("categoryId").getAsInt();
                if (num(p, "catalogId", 0) == 0 ? c.get("parentId").getAsInt() == 0 : id == num(p, "catalogId", 0)) {
                    JsonObject title = obj("type", 2, "content", c.get("name"));
                    title.add("categoryList", catalogs(s, id));
                    sections.add(title);
                }
            }
            JsonObject o = pageOf(sections, p);
            JsonObject goods = goodsPage(s, user, p, g -> g.has("categoryId") && g.get("categoryId").getAsInt() == num(p, "catalogId", 0), null);
            o.add("goodsList", goods.get("list"));
            return o;
        });

        // ---- goods detail extras ----
        m.put("goods.getExtra", (p, user) -> {
            JsonObject g = s.findOr("goods", "goodsId", p.get("goodsId"));
            JsonObject designer = s.author(g.get("userId").getAsLong());
            JsonObject o = obj("sellerMessage", g.has("description") ? g.get("description").getAsString() : "", "isShowDesigner", 1,
                    "sizeImages", new JsonArray(), "teletext", new JsonArray());
            o.add("designer", designer);
            // the goods' video heads the details (GoodsExtraModel.video, a VideoModel)
            if (g.has("video")) {
                JsonObject video = s.image(g.getAsJsonObject("image"));
                video.addProperty("videoLink", s.url(g.get("video").getAsString()));
                video.add("title", g.get("name"));
                o.add("video", video);
            }
            return o;
        });
        m.put("goods.getComments", (p, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("goodsComments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("goodsId").getAsString().equals(p.get("goodsId"))) {
                    JsonObject o = s.author(c.get("userId").getAsLong());
                    o.addProperty("avatarLink", o.remove("link").getAsString());
                    o.add("commentId", c.get("commentId"));
                    o.add("goodsId", c.get("goodsId"));
                    o.add("comment", c.get("comment"));
                    o.add("images", new JsonArray());
                    list.add(o);
                }
            }
            return obj("commentList", list, "commentMoreLink", "ydicy://comment_list");
        });
        m.put("goods.getCollocation", (p, user) -> {
            JsonObject g = s.findOr("goods", "goodsId", p.get("goodsId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("collocations")) {
                if (e.getAsJsonObject().getAsJsonArray("goodsIds").contains(g.get("goodsId"))) {
                    list.add(collocation(s, e.getAsJsonObject(), user));
                }
            }
            JsonObject o = obj("name", g.get("name"), "subName", g.get("brand"), "price", g.get("price"), "vipPrice", g.get("vipPrice"), "collocationList", page(list, num(p, "page", 1), num(p, "pageSize", 20)));
            o.add("image", s.image(g.getAsJsonObject("image")));
            o.add("goodsList", new JsonArray());
            return o;
        });
        m.put("goods.getShare", (p, user) -> {
            JsonObject g = s.findOr("goods", "goodsId", p.get("goodsId"));
            JsonObject o = obj("username", g.get("brand"), "name", g.get("name"), "subName", g.get("brand"), "introduce", g.get("name"),
                    "path", "pages/goods?goodsId=" + g.get("goodsId").getAsString(), "shareLink", s.url("goods/" + g.get("goodsId").getAsString()),
                    "qrCodeImage", obj("image", s.url("img/qr-" + g.get("goodsId").getAsString() + ".png")), "qrCodeSwitch", 1);
            o.add("avatar", s.author(g.get("userId").getAsLong()).get("avatar"));
            o.add("image", s.image(g.getAsJsonObject("image")));
            return o;
        });
        m.put("icy.setOnlineNotice", (p, user) -> {
            JsonObject g = s.findOr("goods", "goodsId", p.get("goodsId"));
            if (!noticed(s, need(user), p.get("goodsId"))) {
                s.list("onlineNotices").add(obj("userId", user.get("userId"), "goodsId", g.get("goodsId")));
            }
            return success("上新时会提醒你");
        });
        m.put("icy.getPreviewImage", (p, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("goods")) {
                list.add(s.image(e.getAsJsonObject().getAsJsonObject("image")));
            }
            return obj("list", list);
        });

        // ---- designers ----
        m.put("icy.getDesignerList", (p, user) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("designers")) {
                JsonObject d = designer(s, e.getAsJsonObject(), user);
                // DesignerModel reads goodsImages as pictures, each opening its goods
                JsonArray images = new JsonArray();
                for (JsonElement g : d.getAsJsonArray("goodsImages")) {
                    JsonObject image = g.getAsJsonObject().getAsJsonObject("image").deepCopy();
                    image.add("link", g.getAsJsonObject().get("link"));
                    images.add(image);
                }
                d.add("goodsImages", images);
                all.add(d);
            }
            return pageOf(all, p);
        });
        m.put("icy.getDesigner", (p, user) -> {
            JsonObject d = designer(s, s.findOr("designers", "userId", p.get("viewUserId")), user);
            JsonObject works = goodsPage(s, user, p, g -> g.get("userId").getAsString().equals(p.get("viewUserId")), null);
            d.add("list", works.get("list"));
            d.add("goodsCount", works.get("count"));
            d.add("goodsList", d.get("list"));
            d.add("designerId", d.get("userId"));
            d.add("banner", d.get("bgImage"));
            return d;
        });
        m.put("icy.getCollectedDesigner", (p, user) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.mine("follows", uid(user))) {
                all.add(designer(s, s.findOr("designers", "userId", e.getAsJsonObject().get("designerId").getAsString()), user));
            }
            return pageOf(all, p);
        });

        // ---- collections ----
        m.put("icy.getCollectedGoods", (p, user) -> {
            JsonArray all = new JsonArray();
            JsonArray collects = s.mine("collects", uid(user));
            for (int i = collects.size() - 1; i >= 0; i--) {
                JsonObject c = collects.get(i).getAsJsonObject();
                if (c.has("goodsId")) {
                    all.add(s.goodsItem(s.findOr("goods", "goodsId", c.get("goodsId").getAsString()), user));
                }
            }
            JsonObject o = pageOf(all, p);
            o.addProperty("count", all.size());
            o.addProperty("link", "ydicy://collected_goods");
            return o;
        });
        m.put("icy.collect", (p, user) -> {
            long uid = uid(user);
            String key = p.get("dataType") + ":" + p.get("dataValue");
            s.remove(s.list("collects"), "data", key, uid);
            if (num(p, "type", 1) == 1) {
                s.list("collects").add(obj("userId", uid, "data", key, "dataType", num(p, "dataType", 0), "dataValue", p.get("dataValue")));
            }
            return success(num(p, "type", 1) == 1 ? "已收藏" : "已取消收藏");
        });
        m.put("icy.getCollectCollocation", (p, user) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.mine("collects", uid(user))) {
                JsonObject c = e.getAsJsonObject();
                JsonObject col = c.has("dataValue") ? find(s.list("collocations"), "collocationId", c.get("dataValue").getAsString()) : null;
                if (col != null) {
                    all.add(collocation(s, col, user));
                }
            }
            return pageOf(all, p);
        });

        // ---- ICON collocations ----
        m.put("icy.getIconCategoryList", (p, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("collocationCategories")) {
                list.add(obj("categoryId", e.getAsJsonObject().get("categoryId"), "categoryName", e.getAsJsonObject().get("name")));
            }
            return obj("list", list);
        });
        m.put("icy.getCollocationList", (p, user) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("collocations")) {
                JsonObject c = e.getAsJsonObject();
                if (num(p, "categoryId", 0) == 0 || c.get("categoryId").getAsInt() == num(p, "categoryId", 0)) {
                    all.add(collocation(s, c, user));
                }
            }
            return pageOf(all, p);
        });
        m.put("icy.getCollocationInfo", (p, user) -> {
            JsonObject c = s.findOr("collocations", "collocationId", p.get("collocationId"));
            JsonObject o = collocation(s, c, user);
            o.add("shareInfo", card(s, shareInfo(s, c.get("name").getAsString(), "collocation/" + c.get("collocationId").getAsString(), c.getAsJsonObject("image")), c.getAsJsonObject("image")));
            return o;
        });
        m.put("icy.getRecommendLook", (p, user) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("collocations")) {
                if (!e.getAsJsonObject().get("collocationId").getAsString().equals(p.get("collocationId"))) {
                    all.add(collocation(s, e.getAsJsonObject(), user));
                }
            }
            return obj("recommendLook", page(all, num(p, "page", 1), num(p, "pageSize", 20)));
        });
        m.put("icy.getTalentShare", (p, user) -> {
            JsonObject c = s.findOr("collocations", "collocationId", p.get("collocationId"));
            // TalentIconShareInfo: the share's own fields, its card, the talent's name and the outfit's picture and words
            JsonObject o = card(s, shareInfo(s, c.get("name").getAsString(), "collocation/" + c.get("collocationId").getAsString(), c.getAsJsonObject("image")), c.getAsJsonObject("image"));
            o.add("username", s.author(find(s.list("talents"), "talentId", c.get("talentId").getAsString()).get("userId").getAsLong()).get("username"));
            o.add("goodsDescription", c.get("name"));
            o.add("goodsImage", s.image(c.getAsJsonObject("image")));
            return o;
        });
        m.put("icy.getRecommendInfo", (p, user) -> {
            JsonObject u = need(user);
            JsonObject o = obj("qrCodeImage", obj("image", s.url("img/qr-user-" + u.get("userId").getAsString() + ".png")));
            o.add("shareInfo", shareInfo(s, u.get("username").getAsString() + " recommends ICY", "invite/" + u.get("userId").getAsString(), null));
            return o;
        });

        // ---- media pages ----
        m.put("media.getInfo", (p, user) -> {
            JsonObject media = s.findOr("medias", "mediaId", p.get("mediaId"));
            JsonObject o = obj("title", media.get("title"), "goodsCount", media.getAsJsonArray("goodsIds").size());
            // the page's rows: a video, or a picture whose whole area links to its goods (rects in percent)
            JsonArray list = new JsonArray();
            for (JsonElement e : media.getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject img = s.image(entry.getAsJsonObject("image"));
                img.remove("path");
                if (entry.has("video")) {
                    img.addProperty("videoLink", s.url(entry.get("video").getAsString()));
                    img.add("title", media.get("title"));
                    list.add(obj("video", img));
                } else {
                    img.add("links", new JsonArray());
                    img.getAsJsonArray("links").add(obj("link", "ydicy://goods_info?goodsId=" + entry.get("goodsId").getAsString(),
                            "rect", obj("x1", 0, "y1", 0, "x2", 100, "y2", 100)));
                    JsonArray banners = new JsonArray();
                    banners.add(img);
                    list.add(obj("bannerList", banners));
                }
            }
            o.add("list", list);
            JsonObject share = shareInfo(s, media.get("title").getAsString(), "media/" + p.get("mediaId"), null);
            // the share card: the media's first goods picture and a QR code of the media's page
            share.add("qrCodeImage", obj("image", s.url("img/qr-media-" + p.get("mediaId") + ".png")));
            share.add("cardImage", s.image(s.findOr("goods", "goodsId", media.getAsJsonArray("goodsIds").get(0).getAsString()).getAsJsonObject("image")));
            share.add("cardTitle", media.get("title"));
            o.add("shareInfo", share);
            return o;
        });
        m.put("media.getGoodsList", (p, user) -> mediaGoods(s, s.findOr("medias", "mediaId", p.get("mediaId")), user, p));

        // ---- bargains ----
        m.put("bargain.getActivityGoodsList", (p, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("bargains")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("activityId").getAsString().equals(p.get("activityId"))) {
                    JsonObject g = s.findOr("goods", "goodsId", b.get("goodsId").getAsString());
                    JsonObject item = obj("goodsId", g.get("goodsId"), "name", g.get("name"), "bargainId", b.get("bargainId"), "limitCount", 1,
                            "price", b.get("floorPrice"), "originalPrice", g.get("price"), "status", 0, "activityStatus", 1);
                    item.add("image", s.image(g.getAsJsonObject("image")));
                    list.add(item);
                }
            }
            return obj("goodsList", page(list, num(p, "page", 1), num(p, "pageSize", 20)), "title", "Bargain", "activityStatus", 1,
                    "expireSecond", 86400, "explainLink", "ydicy://webviewlink?url=" + s.url("bargain/explain"));
        });
        m.put("bargain.get", (p, user) -> {
            long uid = uid(user);
            // a bargainId is the user's bargain or the offer (a goods row's bargainId); without it, goods and activity name the offer
            JsonObject b = p.containsKey("bargainId") ? find(s.list("userBargains"), "bargainId", p.get("bargainId")) : null;
            boolean isNew = false;
            if (b == null) {
                JsonObject offer = p.containsKey("bargainId") ? s.findOr("bargains", "bargainId", p.get("bargainId")) : null;
                for (JsonElement e : s.db.getAsJsonArray("bargains")) {
                    JsonObject o = e.getAsJsonObject();
                    if (offer == null && o.get("goodsId").getAsString().equals(p.get("goodsId")) && o.get("activityId").getAsString().equals(p.get("activityId"))) {
                        offer = o;
                    }
                }
                if (offer == null) {
                    throw new ShopError(1, "砍价活动不存在");
                }
                // starting a bargain: the user's own bargain on this goods, made on first ask
                b = null;
                for (JsonElement e : s.mine("userBargains", uid)) {
                    if (e.getAsJsonObject().get("offerId").equals(offer.get("bargainId"))) {
                        b = e.getAsJsonObject();
                    }
                }
                if (b == null) {
                    JsonObject g = s.findOr("goods", "goodsId", offer.get("goodsId").getAsString());
                    double first = Math.round((g.get("price").getAsDouble() - offer.get("floorPrice").getAsDouble()) * 0.3);
                    b = obj("bargainId", s.newId(), "offerId", offer.get("bargainId"), "userId", uid, "activityId", offer.get("activityId"),
                            "goodsId", offer.get("goodsId"), "floorPrice", offer.get("floorPrice"), "firstChopPrice", first,
                            "price", g.get("price").getAsDouble() - first, "startTime", now(), "helpers", new JsonArray());
                    s.list("userBargains").add(b);
                    isNew = true;
                }
            }
            JsonObject g = s.findOr("goods", "goodsId", b.get("goodsId").getAsString());
            JsonObject o = bargainOrder(s, b);
            o.add("startPrice", g.get("price"));
            o.add("shoppingPrice", g.get("price"));
            o.add("firstChopPrice", b.get("firstChopPrice"));
            // a bargain made by this ask: the page shows the first chop
            o.addProperty("isNew", isNew ? 1 : 0);
            o.addProperty("subName", g.get("brand").getAsString());
            o.addProperty("chopOver", b.get("price").getAsDouble() <= b.get("floorPrice").getAsDouble() ? 1 : 0);
            o.addProperty("helpChopCount", b.getAsJsonArray("helpers").size());
            o.addProperty("helpUserCount", b.getAsJsonArray("helpers").size());
            o.addProperty("link", "ydicy://bargain_detail?bargainId=" + b.get("bargainId").getAsString() + "&activityId=" + b.get("activityId").getAsString()
                    + "&goodsId=" + g.get("goodsId").getAsString());
            o.add("shareInfo", shareInfo(s, g.get("name").getAsString(), "bargain/" + b.get("bargainId").getAsString(), g.getAsJsonObject("image")));
            s.skuLists(g, o);
            o.add("skuList", o.remove("sku"));
            o.add("launchUserInfo", s.author(b.get("userId").getAsLong()));
            o.addProperty("explainLink", "ydicy://webviewlink?url=" + s.url("bargain/explain"));
            return o;
        });
        m.put("bargain.getList", (p, user) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.mine("userBargains", uid(user))) {
                all.add(bargainOrder(s, e.getAsJsonObject()));
            }
            JsonObject o = pageOf(all, p);
            o.addProperty("explainLink", "ydicy://webviewlink?url=" + s.url("bargain/explain"));
            return o;
        });
        m.put("bargain.getHelpUserList", (p, user) -> {
            JsonObject b = find(s.list("userBargains"), "bargainId", p.getOrDefault("bargainId", ""));
            if (b == null) {
                throw new ShopError(1, "砍价不存在");
            }
            JsonArray all = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("helpers")) {
                JsonObject h = s.author(e.getAsJsonObject().get("userId").getAsLong());
                h.add("price", e.getAsJsonObject().get("price"));
                all.add(h);
            }
            return pageOf(all, p);
        });
        m.put("bargain.getBarrages", (p, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("userBargains")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("activityId").getAsString().equals(p.get("activityId"))) {
                    JsonObject a = s.author(b.get("userId").getAsLong());
                    list.add(obj("avatar", a.get("avatar"), "name", a.get("username"), "content", "砍到了 ¥" + b.get("price").getAsString(), "status", ""));
                }
            }
            return obj("list", list);
        });
    }

    /** Goods passing the filter, in order if given, as one page {list, count}. */
    static JsonObject goodsPage(ShopStore s, JsonObject user, Map<String, String> p, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("goods")) {
            if (filter.test(e.getAsJsonObject())) {
                goods.add(e.getAsJsonObject());
            }
        }
        if (order != null) {
            goods.sort(order);
        }
        JsonArray all = new JsonArray();
        goods.forEach(g -> all.add(s.goodsItem(g, user)));
        JsonObject o = pageOf(all, p);
        o.addProperty("count", all.size());
        return o;
    }

    /** The goods list order of sortType: 1 newest, 3 best selling, 4 price up, 2 price down, else as stored. */
    private static Comparator<JsonObject> sorted(ShopStore s, Map<String, String> p) {
        switch (num(p, "sortType", 0)) {
            case 1: return Comparator.comparing((JsonObject g) -> -g.get("goodsId").getAsLong());
            case 3: return Comparator.comparing((JsonObject g) -> -sold(s, g));
            case 4: return Comparator.comparing((JsonObject g) -> g.get("price").getAsDouble());
            case 2: return Comparator.comparing((JsonObject g) -> -g.get("price").getAsDouble());
            default: return null;
        }
    }

    /** Goods matching the chosen filters ({"brand": ["..."]}): each group's values are alternatives. */
    private static Predicate<JsonObject> chosen(Map<String, String> p) {
        Predicate<JsonObject> all = g -> true;
        if (p.get("filters") == null || p.get("filters").isEmpty()) {
            return all;
        }
        for (Map.Entry<String, JsonElement> group : com.google.gson.JsonParser.parseString(p.get("filters")).getAsJsonObject().entrySet()) {
            JsonArray values = group.getValue().getAsJsonArray();
            all = all.and(g -> g.has(group.getKey()) && values.contains(g.get(group.getKey())));
        }
        return all;
    }

    /** One filter group: the brands of the stored goods. */
    private static JsonArray brandFilters(ShopStore s) {
        JsonArray values = new JsonArray();
        java.util.Set<String> brands = new java.util.LinkedHashSet<>();
        for (JsonElement e : s.db.getAsJsonArray("goods")) {
            if (brands.add(e.getAsJsonObject().get("brand").getAsString())) {
                values.add(obj("name", e.getAsJsonObject().get("brand"), "value", e.getAsJsonObject().get("brand")));
            }
        }
        JsonArray filters = new JsonArray();
        filters.add(obj("key", "brand", "title", "Brand", "column", 2, "multiChoice", 1, "values", values));
        return filters;
    }

    /** How many of this goods the paid orders hold (neither unpaid nor cancelled). */
    static int sold(ShopStore s, JsonObject g) {
        int n = 0;
        for (JsonElement e : s.list("orders")) {
            int status = e.getAsJsonObject().get("status").getAsInt();
            if (status == UNPAID || status == CANCELLED) {
                continue;
            }
            for (JsonElement item : e.getAsJsonObject().getAsJsonArray("goods")) {
                if (item.getAsJsonObject().get("goodsId").getAsString().equals(g.get("goodsId").getAsString())) {
                    n += item.getAsJsonObject().get("count").getAsInt();
                }
            }
        }
        return n;
    }

    /** The goods' buy limit; with none, as many as its stock holds (the SKU dialog's counter stops at it). */
    static int buyLimit(JsonObject g) {
        if (g.has("buyLimit")) {
            return g.get("buyLimit").getAsInt();
        }
        int stock = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            stock += e.getAsJsonObject().get("stock").getAsInt();
        }
        return stock;
    }

    private static boolean noticed(ShopStore s, JsonObject user, String goodsId) {
        return find(s.mine("onlineNotices", user.get("userId").getAsLong()), "goodsId", goodsId) != null;
    }

    private static JsonArray catalogs(ShopStore s, int parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parentId").getAsInt() == parentId) {
                JsonObject o = obj("catalogId", c.get("categoryId"), "name", c.get("name"), "link", "ydicy://goodsListCard?type=1&cardId=" + c.get("categoryId").getAsString());
                o.add("image", s.image(c.getAsJsonObject("image")));
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject designer(ShopStore s, JsonObject d, JsonObject user) {
        JsonObject o = s.author(d.get("userId").getAsLong());
        o.add("nationality", d.get("nationality"));
        o.add("designStyle", d.get("designStyle"));
        o.add("bgImage", s.image(d.getAsJsonObject("bgImage")));
        o.addProperty("avatarLink", "ydicy://designer_homepage?viewUserId=" + d.get("userId").getAsString());
        // the designer's goods (DesignerProductGoods)
        JsonArray goods = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(d.get("userId").getAsString())) {
                goods.add(s.goodsItem(e.getAsJsonObject(), user));
            }
        }
        o.add("goodsImages", goods);
        boolean followed = false;
        for (JsonElement e : s.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            followed |= user != null && f.get("userId").getAsLong() == user.get("userId").getAsLong() && f.get("designerId").getAsString().equals(d.get("userId").getAsString());
        }
        o.addProperty("isFollowed", followed ? 1 : 0);
        return o;
    }

    static JsonObject collocation(ShopStore s, JsonObject c, JsonObject user) {
        JsonObject o = obj("collocationId", c.get("collocationId"), "name", c.get("name"), "subName", c.get("name"), "introduce", c.get("name"),
                "link", "ydicy://icon_detail?collocationId=" + c.get("collocationId").getAsString());
        o.add("image", s.image(c.getAsJsonObject("image")));
        o.add("coverImage", s.image(c.getAsJsonObject("image")));
        // talents in the seed have no identity badge: an empty image hides it
        o.add("identityIcon", obj("image", "", "width", 0, "height", 0));
        JsonArray images = new JsonArray();
        images.add(s.image(c.getAsJsonObject("image")));
        o.add("images", images);
        JsonObject talent = find(s.list("talents"), "talentId", c.get("talentId").getAsString());
        if (talent != null) {
            JsonObject author = s.author(talent.get("userId").getAsLong());
            o.add("talentId", c.get("talentId"));
            o.add("userId", author.get("userId"));
            o.add("username", author.get("username"));
            o.add("avatar", author.get("avatar"));
            o.addProperty("avatarLink", "ydicy://talent_info?type=1&talentId=" + author.get("userId").getAsString());
        }
        JsonArray goods = new JsonArray();
        double price = 0;
        for (JsonElement id : c.getAsJsonArray("goodsIds")) {
            JsonObject g = find(s.db.getAsJsonArray("goods"), "goodsId", id.getAsString());
            goods.add(s.goodsItem(g, user));
            price += g.get("price").getAsDouble();
        }
        o.add("goods", goods);
        o.add("goodsList", goods);
        o.addProperty("price", price);
        boolean collected = false;
        int collects = 0;
        for (JsonElement e : s.list("collects")) {
            JsonObject k = e.getAsJsonObject();
            boolean same = k.has("dataValue") && k.get("dataValue").getAsString().equals(c.get("collocationId").getAsString());
            collects += same ? 1 : 0;
            collected |= same && user != null && k.get("userId").getAsLong() == user.get("userId").getAsLong();
        }
        o.addProperty("isCollected", collected ? 1 : 0);
        o.addProperty("collectCount", collects);
        return o;
    }

    static JsonObject shareInfo(ShopStore s, String title, String path, JsonObject image) {
        JsonObject o = obj("title", title, "content", title, "link", s.url(path), "path", path);
        o.addProperty("image", image == null ? s.url("img/share.png") : s.url(image.get("image").getAsString()));
        return o;
    }

    /** The share card of a share: its picture, its title and a QR code of the shared page. */
    static JsonObject card(ShopStore s, JsonObject share, JsonObject image) {
        share.add("qrCodeImage", obj("image", s.url("img/qr-" + share.get("path").getAsString().replace('/', '-') + ".png")));
        share.add("cardImage", s.image(image));
        share.add("cardTitle", share.get("title"));
        return share;
    }

    private static JsonObject mediaGoods(ShopStore s, JsonObject media, JsonObject user, Map<String, String> p) {
        return goodsPage(s, user, p, g -> media.getAsJsonArray("goodsIds").contains(g.get("goodsId")), null);
    }

    /** What the user's bargain named in the order (bargainId) took off these goods' price: OrderGroupModel.bargainDiscountPrice. */
    static double bargainDiscount(ShopStore s, Map<String, String> p, JsonObject user, JsonArray goods) throws ShopError {
        double off = 0;
        for (JsonElement e : goods) {
            JsonObject g = s.findOr("goods", "goodsId", e.getAsJsonObject().get("goodsId").getAsString());
            off += (s.linePrice(g, p, user) - s.unitPrice(g, p, user)) * e.getAsJsonObject().get("count").getAsInt();
        }
        return off;
    }

    private static JsonObject bargainOrder(ShopStore s, JsonObject b) throws ShopError {
        JsonObject g = s.findOr("goods", "goodsId", b.get("goodsId").getAsString());
        JsonObject o = obj("bargainId", b.get("bargainId"), "goodsId", g.get("goodsId"), "activityId", b.get("activityId"), "name", g.get("name"),
                "afterPrice", b.get("price"), "price", b.get("price"), "chopPrice", g.get("price").getAsDouble() - b.get("price").getAsDouble(),
                "bottomPrice", b.get("floorPrice"), "originalPrice", g.get("originalPrice"),
                "expireSecond", Math.max(0, b.get("startTime").getAsLong() + 86400 - now()));
        // a bargain runs a day: still chopping (0) until then, over (4, chop failed) after
        o.addProperty("status", o.get("expireSecond").getAsLong() > 0 ? 0 : 4);
        o.add("image", s.image(g.getAsJsonObject("image")));
        return o;
    }
}
