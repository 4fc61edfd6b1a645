package shopserver;

import static shopserver.ShopStore.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Stand-in server methods of the community: articles, comments and replies, likes, topics,
 * discussions, votes, publishing, user pages and job tags. An article's likes are its
 * "collectors" (community.collectArticle); a discussion's posts are articles with a discussionId.
 */
final class CommunityMethods {

    private CommunityMethods() {
    }

    static void register(ShopStore s) {
        Map<String, Method> m = s.methods;

        // ---- feeds ----
        m.put("community.getDiscovery", (p, user) -> {
            JsonArray all = new JsonArray();
            JsonArray articles = s.db.getAsJsonArray("articles");
            for (int i = articles.size() - 1; i >= 0; i--) {
                JsonObject a = articles.get(i).getAsJsonObject();
                if (!a.has("discussionId")) {
                    all.add(article(s, a, user));
                }
            }
            JsonArray banners = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("topics")) {
                JsonObject t = topic(s, e.getAsJsonObject());
                t.add("bannerId", t.get("topicId"));
                banners.add(t);
            }
            JsonObject o = pageOf(all, p);
            o.add("bannerList", banners);
            // the community tab's sub-tabs, the first one opened by default
            JsonArray tabs = s.db.getAsJsonArray("communityTabs");
            o.add("tabList", tabs);
            o.add("defaultTabId", tabs.get(0).getAsJsonObject().get("tabId"));
            return o;
        });
        m.put("community.getCalendar", (p, user) -> {
            // today's calendar: the goods still to come online, the newest post's picture
            long day = now() / 86400;
            JsonArray goods = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("onlineTime") && g.get("onlineTime").getAsLong() > now()) {
                    goods.add(s.goodsItem(g, user));
                }
            }
            JsonObject image = new JsonObject();
            for (JsonElement e : s.db.getAsJsonArray("articles")) {
                if (e.getAsJsonObject().has("image")) {
                    image = s.image(e.getAsJsonObject().getAsJsonObject("image"));
                }
            }
            JsonObject share = obj("title", "ICY CALENDAR", "content", goods.size() + " to come", "shareLink", s.url("calendar/" + day));
            share.add("image", image.get("image"));
            JsonObject o = obj("calendarId", day, "goodsCount", goods.size());
            o.add("goodsList", goods);
            o.add("image", image);
            o.add("shareInfo", share);
            return o;
        });
        m.put("community.getRecommendArticle", (p, user) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.get("articleId").getAsString().equals(p.get("articleId")) && !a.has("discussionId")) {
                    all.add(article(s, a, user));
                }
            }
            return pageOf(all, p);
        });
        m.put("community.getArticle", (p, user) -> {
            // the article itself, with the rows under it (none: later pages come from getRecommendArticle)
            JsonObject o = article(s, s.findOr("articles", "articleId", p.get("articleId")), user);
            o.add("list", new JsonArray());
            return o;
        });
        m.put("icy.getCommentList", (p, user) -> {
            // what buyers say: the goods comments of evaluated orders, newest first, with their goods
            JsonArray all = new JsonArray();
            JsonArray comments = s.list("goodsComments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i).getAsJsonObject();
                JsonObject g = s.findOr("goods", "goodsId", c.get("goodsId").getAsString());
                JsonObject o = obj("goodsId", g.get("goodsId"), "goodsName", g.get("name"), "price", g.get("price"),
                        "goodsImage", s.image(g.getAsJsonObject("image")), "goodsLink", "ydicy://goods_info?goodsId=" + g.get("goodsId").getAsString(),
                        "username", s.author(c.get("userId").getAsLong()).get("username"), "comment", c.get("comment"),
                        "commentTime", c.get("createTime"), "commentImages", new JsonArray());
                all.add(o);
            }
            return pageOf(all, p);
        });

        // ---- likes, deletes, complaints ----
        m.put("community.collectArticle", (p, user) -> {
            JsonObject a = s.findOr("articles", "articleId", p.get("articleId"));
            // type is the state before the tap (ArticleVM, UserPageFragment's uncollect sends 1): 0 collects, 1 uncollects
            toggle(a, "collectors", uid(user), num(p, "type", 0) == 0);
            return obj("success", 1, "count", a.getAsJsonArray("collectors").size());
        });
        m.put("community.deleteArticle", (p, user) -> {
            JsonObject a = s.findOr("articles", "articleId", p.get("articleId"));
            if (a.get("userId").getAsLong() != uid(user)) {
                throw new ShopError(1, "只能删除自己的文章");
            }
            s.remove(s.db.getAsJsonArray("articles"), "articleId", p.get("articleId"), 0);
            return success("已删除");
        });
        m.put("community.complainArticle", (p, user) -> {
            s.findOr("articles", "articleId", p.get("articleId"));
            s.list("complaints").add(obj("userId", uid(user), "articleId", p.get("articleId"), "exceptions", p.get("exceptions")));
            return success("举报成功");
        });
        m.put("community.complainComment", (p, user) -> {
            findComment(s, p.get("commentId"));
            s.list("complaints").add(obj("userId", uid(user), "commentId", p.get("commentId"), "exceptions", p.get("exceptions")));
            return success("举报成功");
        });

        // ---- comments and replies (commentArticle, getArticleCommentList in ShopStore) ----
        m.put("community.replyComment", (p, user) -> reply(s, user, p.get("commentId"), p.get("content")));
        m.put("community.replyDiscussionComment", (p, user) -> reply(s, user, p.get("commentId"), p.get("content")));
        m.put("community.getArticleCommentDetail", (p, user) -> commentDetail(s, user, p));
        m.put("community.getDiscussionCommentDetail", (p, user) -> commentDetail(s, user, p));
        m.put("community.deleteComment", (p, user) -> {
            JsonObject[] found = findComment(s, p.get("commentId"));
            if (found[1].get("userId").getAsLong() != uid(user)) {
                throw new ShopError(1, "只能删除自己的评论");
            }
            found[1].addProperty("isDeleted", 1);
            found[1].addProperty("content", "该评论已删除");
            return success("已删除");
        });
        m.put("community.collectComment", (p, user) -> {
            JsonObject c = findComment(s, p.get("commentId"))[1];
            toggle(c, "collectors", uid(user), num(p, "type", 0) == 0);
            return obj("success", 1, "count", c.getAsJsonArray("collectors").size());
        });

        // ---- topics ----
        m.put("community.getTopic", (p, user) -> {
            JsonObject t = s.findOr("topics", "topicId", p.get("topicId"));
            JsonObject o = topic(s, t);
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("articles")) {
                if (t.getAsJsonArray("articleIds").contains(e.getAsJsonObject().get("articleId"))) {
                    all.add(article(s, e.getAsJsonObject(), user));
                }
            }
            o.add("list", page(all, num(p, "page", 1), num(p, "pageSize", 20)));
            o.add("shareInfo", GoodsMethods.shareInfo(s, t.get("name").getAsString(), "topic/" + t.get("topicId").getAsString(), null));
            o.addProperty("myAvatar", user != null ? s.author(user.get("userId").getAsLong()).get("avatar").getAsString() : "");
            return o;
        });
        m.put("community.getSearchTopic", (p, user) -> topics(s, p, ""));
        m.put("community.searchTopicTip", (p, user) -> {
            JsonObject o = topics(s, p, p.getOrDefault("keyword", ""));
            // isNew 1: no topic has this very name yet, so the app offers to create it
            o.addProperty("isNew", find(s.db.getAsJsonArray("topics"), "name", p.getOrDefault("keyword", "").trim()) == null ? 1 : 0);
            return o;
        });
        m.put("community.saveTopic", (p, user) -> {
            uid(user);
            String name = p.getOrDefault("name", "").trim();
            if (name.isEmpty()) {
                throw new ShopError(1, "话题名称不能为空");
            }
            JsonObject t = find(s.db.getAsJsonArray("topics"), "name", name);
            if (t == null) {
                t = obj("topicId", s.newId(), "name", name, "articleIds", new JsonArray());
                s.db.getAsJsonArray("topics").add(t);
            }
            return obj("topicId", t.get("topicId"), "topicName", name);
        });
        m.put("community.updateArticleTopic", (p, user) -> {
            JsonObject a = s.findOr("articles", "articleId", p.get("articleId"));
            if (a.get("userId").getAsLong() != uid(user)) {
                throw new ShopError(1, "只能修改自己的文章");
            }
            JsonObject t = s.findOr("topics", "topicId", p.get("topicId"));
            for (JsonElement e : s.db.getAsJsonArray("topics")) {
                e.getAsJsonObject().getAsJsonArray("articleIds").remove(a.get("articleId"));
            }
            t.getAsJsonArray("articleIds").add(a.get("articleId"));
            return success("已修改话题");
        });

        // ---- publishing ----
        m.put("community.getPublishInfo", (p, user) -> {
            uid(user);
            JsonArray topics = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("topics")) {
                topics.add(topic(s, e.getAsJsonObject()));
            }
            return obj("topicList", topics, "placeHolder", "分享你的穿搭");
        });
        m.put("community.saveArticle", (p, user) -> {
            long uid = uid(user);
            JsonObject data = JsonParser.parseString(p.getOrDefault("data", "{}")).getAsJsonObject();
            String content = data.has("content") ? data.get("content").getAsString() : "";
            JsonArray images = data.has("images") ? data.getAsJsonArray("images") : new JsonArray();
            if (content.isEmpty() && images.size() == 0) {
                throw new ShopError(1, "请输入内容");
            }
            long id = s.newId();
            JsonObject a = obj("articleId", id, "userId", uid, "title", data.has("title") ? data.get("title").getAsString() : "",
                    "content", content, "location", data.has("location") ? data.get("location").getAsString() : "",
                    "createTime", now(), "comments", new JsonArray(), "goodsIds", data.has("goodsIds") ? data.get("goodsIds") : new JsonArray());
            if (images.size() > 0) {
                a.add("image", images.get(0));
                a.add("images", images);
            }
            s.db.getAsJsonArray("articles").add(a);
            JsonObject t = data.has("topicId") ? find(s.db.getAsJsonArray("topics"), "topicId", data.get("topicId").getAsString()) : null;
            if (t != null) {
                t.getAsJsonArray("articleIds").add(id);
            }
            return obj("success", 1, "articleId", id);
        });
        m.put("goods.getGotList", (p, user) -> {
            long uid = uid(user);
            return GoodsMethods.goodsPage(s, user, p, g -> {
                for (JsonElement e : s.mine("orders", uid)) {
                    for (JsonElement item : e.getAsJsonObject().getAsJsonArray("goods")) {
                        if (item.getAsJsonObject().get("goodsId").getAsString().equals(g.get("goodsId").getAsString())) {
                            return true;
                        }
                    }
                }
                return false;
            }, null);
        });

        // ---- discussions ----
        m.put("community.getDiscussionClub", (p, user) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("discussions")) {
                JsonObject d = e.getAsJsonObject();
                all.add(obj("discussionId", d.get("discussionId"), "title", d.get("title"), "content", d.get("content"), "type", 1,
                        "joinCount", posts(s, d).size(), "link", "ydicy://community_discussion?discussionId=" + d.get("discussionId").getAsString(),
                        "image", s.image(d.getAsJsonObject("image"))));
            }
            for (JsonElement e : s.db.getAsJsonArray("votes")) {
                JsonObject v = e.getAsJsonObject();
                all.add(obj("discussionId", v.get("discussionId"), "title", v.get("title"), "content", v.get("content"), "type", 2,
                        "joinCount", v.getAsJsonArray("voters").size(), "link", "ydicy://community_vote?voteId=" + v.get("discussionId").getAsString()));
            }
            return pageOf(all, p);
        });
        m.put("community.getDiscussionArticleList", (p, user) -> {
            JsonObject d = s.findOr("discussions", "discussionId", p.get("discussionId"));
            JsonArray all = new JsonArray();
            for (JsonElement e : posts(s, d)) {
                JsonObject a = article(s, e.getAsJsonObject(), user);
                a.addProperty("hasComment", e.getAsJsonObject().getAsJsonArray("comments").size() > 0 ? 1 : 0);
                all.add(a);
            }
            JsonObject o = pageOf(all, p);
            o.add("discussionId", d.get("discussionId"));
            o.add("title", d.get("title"));
            o.add("content", d.get("content"));
            o.addProperty("joinCount", all.size());
            o.addProperty("username", "");
            o.addProperty("link", "ydicy://community_discussion?discussionId=" + d.get("discussionId").getAsString());
            o.add("image", s.image(d.getAsJsonObject("image")));
            // the cards' backgrounds, taken in turn (DiscussionItemsBuilder)
            JsonArray backgrounds = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("backgroundImages")) {
                backgrounds.add(s.image(e.getAsJsonObject()));
            }
            o.add("backgroundImages", backgrounds);
            o.add("shareInfo", GoodsMethods.shareInfo(s, d.get("title").getAsString(), "discussion/" + d.get("discussionId").getAsString(), null));
            return o;
        });
        m.put("community.getDiscussionArticle", (p, user) -> article(s, s.findOr("articles", "articleId", p.get("articleId")), user));
        m.put("community.postDiscussionArticle", (p, user) -> {
            long uid = uid(user);
            JsonObject d = s.findOr("discussions", "discussionId", p.get("discussionId"));
            if (p.getOrDefault("content", "").isEmpty()) {
                throw new ShopError(1, "请输入内容");
            }
            JsonObject a = obj("articleId", s.newId(), "userId", uid, "title", "", "content", p.get("content"), "createTime", now(),
                    "discussionId", d.get("discussionId"), "comments", new JsonArray(), "goodsIds", new JsonArray());
            s.db.getAsJsonArray("articles").add(a);
            JsonObject o = article(s, a, user);
            // a text post: an empty image, which DiscussionCommentModel holds as non-null
            o.add("image", obj("image", "", "width", 0, "height", 0));
            o.addProperty("success", 1);
            return o;
        });
        m.put("community.getDiscussionCommentList", (p, user) -> {
            JsonArray all = new JsonArray();
            JsonObject owner = num(p, "articleId", 0) != 0 ? s.findOr("articles", "articleId", p.get("articleId"))
                    : s.findOr("votes", "discussionId", p.get("discussionId"));
            JsonArray comments = owner.getAsJsonArray("comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                all.add(commentOut(s, owner, comments.get(i).getAsJsonObject(), user));
            }
            JsonObject o = pageOf(all, p);
            o.addProperty("count", all.size());
            o.add("hotList", new JsonArray());
            return o;
        });

        // ---- votes ----
        m.put("community.getVoteDetail", (p, user) -> {
            JsonObject v = s.findOr("votes", "discussionId", p.get("discussionId"));
            JsonObject o = obj("title", v.get("title"), "content", v.get("content"), "link", "ydicy://community_vote?voteId=" + v.get("discussionId").getAsString(),
                    "joinCount", v.getAsJsonArray("voters").size(), "voteCount", v.get("voteCount"),
                    "joined", user != null && voted(v, user) ? 1 : 0, "list", options(v, user));
            o.add("shareInfo", GoodsMethods.shareInfo(s, v.get("title").getAsString(), "vote/" + v.get("discussionId").getAsString(), null));
            return o;
        });
        m.put("community.vote", (p, user) -> {
            long uid = uid(user);
            JsonObject v = s.findOr("votes", "discussionId", p.get("discussionId"));
            if (voted(v, user)) {
                throw new ShopError(1, "你已经投过票了");
            }
            if (!p.containsKey("voteIds[0]")) {
                throw new ShopError(1, "请选择选项");
            }
            for (int i = 0; p.containsKey("voteIds[" + i + "]"); i++) {
                JsonObject option = find(v.getAsJsonArray("options"), "voteId", p.get("voteIds[" + i + "]"));
                if (option == null) {
                    throw new ShopError(1, "选项不存在");
                }
                option.addProperty("joinCount", option.get("joinCount").getAsInt() + 1);
                option.getAsJsonArray("voters").add(uid);
            }
            v.getAsJsonArray("voters").add(uid);
            return obj("list", options(v, user));
        });
        m.put("community.commentVote", (p, user) -> {
            JsonObject owner = num(p, "articleId", 0) != 0 ? s.findOr("articles", "articleId", p.get("articleId"))
                    : s.findOr("votes", "discussionId", p.get("discussionId"));
            return commentOut(s, owner, addComment(s, owner, "comments", uid(user), p.get("content")), user);
        });

        // ---- user page and job tags ----
        m.put("community.getUserPage", (p, user) -> {
            JsonObject a = s.author(Long.parseLong(p.getOrDefault("viewUserId", "0")));
            long viewed = a.get("userId").getAsLong();
            JsonArray own = new JsonArray();
            JsonArray liked = new JsonArray();
            int got = 0;
            for (JsonElement e : s.db.getAsJsonArray("articles")) {
                JsonObject art = e.getAsJsonObject();
                if (art.get("userId").getAsLong() == viewed) {
                    own.add(article(s, art, user));
                    got += art.has("collectors") ? art.getAsJsonArray("collectors").size() : 0;
                }
                if (art.has("collectors") && art.getAsJsonArray("collectors").contains(new com.google.gson.JsonPrimitive(viewed))) {
                    liked.add(article(s, art, user));
                }
            }
            JsonObject u = find(s.db.getAsJsonArray("users"), "userId", String.valueOf(viewed));
            JsonObject o = obj("username", a.get("username"), "avatar", a.get("avatar"), "articleCount", own.size(), "collectCount", liked.size(),
                    "getCollectCount", got, "jobTag", u != null && u.has("jobTag") ? u.get("jobTag").getAsString() : "",
                    "label", "", "location", "", "deleted", false, "isBigV", 0);
            o.add("list", page(num(p, "type", 1) == 2 ? liked : own, num(p, "page", 1), num(p, "pageSize", 20)));
            return o;
        });
        m.put("community.getJobTag", (p, user) -> {
            JsonObject u = need(user);
            JsonArray tags = new JsonArray();
            for (JsonElement e : s.list("jobTags")) {
                tags.add(e);
            }
            return obj("hasJobTag", u.has("jobTag") ? 1 : 0, "jobTag", u.has("jobTag") ? u.get("jobTag").getAsString() : "", "list", tags);
        });
        m.put("community.saveJobTag", (p, user) -> {
            need(user).addProperty("jobTag", p.getOrDefault("jobTag", ""));
            return success("已保存");
        });
    }

    /**
     * An article in the shape of AbsArticleModel (and DiscussionArticle / discovery items, type 1); a post
     * without images is a text article (articleType 3, as the text editor publishes it).
     */
    static JsonObject article(ShopStore s, JsonObject a, JsonObject user) {
        JsonObject author = s.author(a.get("userId").getAsLong());
        long id = a.get("articleId").getAsLong();
        JsonObject o = obj("type", 1, "articleType", a.has("image") ? 1 : 3, "id", id, "articleId", id, "title", a.get("title"), "content", a.get("content"),
                "userId", author.get("userId"), "username", author.get("username"), "avatar", author.get("avatar"),
                "timestamp", a.has("createTime") ? a.get("createTime").getAsLong() : 0, "createTime", a.has("createTime") ? a.get("createTime").getAsLong() : 0,
                "location", a.has("location") ? a.get("location").getAsString() : "", "link", "ydicy://article_detail?articleId=" + id,
                "collectCount", a.has("collectors") ? a.getAsJsonArray("collectors").size() : 0,
                "isCollected", user != null && a.has("collectors") && a.getAsJsonArray("collectors").contains(user.get("userId")) ? 1 : 0,
                "commentCount", a.getAsJsonArray("comments").size(), "hasRelatedGoods", a.has("goodsIds") && a.getAsJsonArray("goodsIds").size() > 0 ? 1 : 0);
        // the author's job tag and the (empty) source the option dialog takes as non-null strings
        JsonObject u = find(s.db.getAsJsonArray("users"), "userId", author.get("userId").getAsString());
        o.addProperty("jobTag", u != null && u.has("jobTag") ? u.get("jobTag").getAsString() : "");
        o.addProperty("sourceLink", "");
        o.addProperty("sourceIcon", "");
        JsonArray images = new JsonArray();
        if (a.has("image")) {
            JsonObject image = s.image(a.getAsJsonObject("image"));
            images.add(image);
            o.add("image", image);
            for (int i = 1; a.has("images") && i < a.getAsJsonArray("images").size(); i++) {
                images.add(s.image(a.getAsJsonArray("images").get(i).getAsJsonObject()));
            }
        }
        o.add("images", images);
        // the feed row's picture grid (DynamicModel) reads them as imageList
        o.add("imageList", images);
        for (JsonElement e : s.db.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (t.getAsJsonArray("articleIds").contains(a.get("articleId"))) {
                o.add("topicId", t.get("topicId"));
                o.add("topicName", t.get("name"));
            }
        }
        JsonArray comments = new JsonArray();
        JsonArray all = a.getAsJsonArray("comments");
        for (int i = all.size() - 1; i >= 0 && comments.size() < 2; i--) {
            comments.add(commentOut(s, a, all.get(i).getAsJsonObject(), user));
        }
        o.add("commentList", comments);
        JsonObject share = GoodsMethods.shareInfo(s, a.get("title").getAsString(), "article/" + id, a.has("image") ? a.getAsJsonObject("image") : null);
        // an article shares its text under its title; its poster names its author and date (ArticleShareInfo)
        share.add("content", a.get("content"));
        share.add("username", author.get("username"));
        share.add("jobTag", o.get("jobTag"));
        share.add("time", o.get("createTime"));
        o.add("shareInfo", share);
        return o;
    }

    private static JsonObject topic(ShopStore s, JsonObject t) {
        JsonObject o = obj("topicId", t.get("topicId"), "topicName", t.get("name"), "name", t.get("name"),
                "userCount", t.getAsJsonArray("articleIds").size(), "isSpecial", 0, "link", "ydicy://topic_detail?topicId=" + t.get("topicId").getAsString());
        JsonArray images = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("image") && t.getAsJsonArray("articleIds").contains(a.get("articleId"))) {
                images.add(s.image(a.getAsJsonObject("image")));
            }
        }
        o.add("images", images);
        if (images.size() > 0) {
            o.add("image", images.get(0));
        }
        return o;
    }

    private static JsonObject topics(ShopStore s, Map<String, String> p, String keyword) {
        JsonArray all = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("topics")) {
            if (e.getAsJsonObject().get("name").getAsString().toLowerCase().contains(keyword.toLowerCase())) {
                all.add(topic(s, e.getAsJsonObject()));
            }
        }
        return pageOf(all, p);
    }

    private static JsonArray posts(ShopStore s, JsonObject discussion) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (discussion.getAsJsonArray("articleIds").contains(a.get("articleId"))
                    || a.has("discussionId") && a.get("discussionId").equals(discussion.get("discussionId"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static boolean voted(JsonObject vote, JsonObject user) {
        return vote.getAsJsonArray("voters").contains(user.get("userId"));
    }

    private static JsonArray options(JsonObject vote, JsonObject user) {
        int total = 0;
        for (JsonElement e : vote.getAsJsonArray("options")) {
            total += e.getAsJsonObject().get("joinCount").getAsInt();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : vote.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            int count = o.get("joinCount").getAsInt();
            out.add(obj("voteId", o.get("voteId"), "content", o.get("content"), "joinCount", count, "rate", total == 0 ? 0 : count * 100 / total,
                    "isVoted", user != null && o.getAsJsonArray("voters").contains(user.get("userId")) ? 1 : 0));
        }
        return out;
    }

    /** Adds or removes uid in the owner's list of this name. */
    private static void toggle(JsonObject owner, String name, long uid, boolean on) {
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        JsonArray list = owner.getAsJsonArray(name);
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(uid);
        list.remove(id);
        if (on) {
            list.add(id);
        }
    }

    /** A new comment in the owner's list of this name ("comments", or "replies" of a comment). */
    private static JsonObject addComment(ShopStore s, JsonObject owner, String name, long uid, String content) throws ShopError {
        if (content == null || content.isEmpty()) {
            throw new ShopError(1, "评论内容不能为空");
        }
        JsonObject c = obj("commentId", s.newId(), "userId", uid, "content", content, "createTime", now());
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        owner.getAsJsonArray(name).add(c);
        return c;
    }

    /** A comment in the shape of CommentModel, with like state and its replies. */
    static JsonObject commentOut(ShopStore s, JsonObject owner, JsonObject c, JsonObject user) {
        JsonObject o = owner.has("articleId") ? s.comment(owner, c) : c.deepCopy();
        JsonObject author = s.author(c.get("userId").getAsLong());
        o.add("username", author.get("username"));
        o.add("avatar", author.get("avatar"));
        o.addProperty("collectCount", c.has("collectors") ? c.getAsJsonArray("collectors").size() : 0);
        o.addProperty("isCollected", user != null && c.has("collectors") && c.getAsJsonArray("collectors").contains(user.get("userId")) ? 1 : 0);
        o.addProperty("isDeleted", c.has("isDeleted") ? c.get("isDeleted").getAsInt() : 0);
        JsonArray children = new JsonArray();
        if (c.has("replies")) {
            for (JsonElement e : c.getAsJsonArray("replies")) {
                children.add(commentOut(s, owner, e.getAsJsonObject(), user));
            }
        }
        o.remove("replies");
        o.remove("collectors");
        o.add("childComments", children);
        o.addProperty("commentCount", children.size());
        o.addProperty("hasMoreChildComments", 0);
        return o;
    }

    /** {owner, comment} for a comment or reply of any article or vote. */
    private static JsonObject[] findComment(ShopStore s, String commentId) throws ShopError {
        for (String list : new String[]{"articles", "votes"}) {
            for (JsonElement e : s.db.getAsJsonArray(list)) {
                JsonObject owner = e.getAsJsonObject();
                JsonObject c = owner.has("comments") ? findIn(owner.getAsJsonArray("comments"), commentId) : null;
                if (c != null) {
                    return new JsonObject[]{owner, c};
                }
            }
        }
        throw new ShopError(1, "评论不存在");
    }

    private static JsonObject findIn(JsonArray comments, String commentId) {
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("commentId").getAsString().equals(commentId)) {
                return c;
            }
            JsonObject r = c.has("replies") ? findIn(c.getAsJsonArray("replies"), commentId) : null;
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject reply(ShopStore s, JsonObject user, String commentId, String content) throws ShopError {
        long uid = uid(user);
        JsonObject[] found = findComment(s, commentId);
        JsonObject to = found[1];
        JsonObject r = addComment(s, to, "replies", uid, content);
        r.addProperty("toUsername", s.author(to.get("userId").getAsLong()).get("username").getAsString());
        JsonObject o = commentOut(s, found[0], r, user);
        o.addProperty("success", 1);
        o.add("toArticleId", found[0].has("articleId") ? found[0].get("articleId") : found[0].get("discussionId"));
        o.addProperty("toUsername", r.get("toUsername").getAsString());
        return o;
    }

    private static JsonObject commentDetail(ShopStore s, JsonObject user, Map<String, String> p) throws ShopError {
        JsonObject[] found = findComment(s, p.get("commentId"));
        JsonObject o = commentOut(s, found[0], found[1], user);
        o.add("list", page(o.getAsJsonArray("childComments"), num(p, "page", 1), num(p, "pageSize", 20)));
        return o;
    }
}
