package shopserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The shop stand-in over plain HTTP: the start-up bootstrap and a cart write. */
public class ShopServerTest {

    private static ShopServer server;
    private static String base;

    @BeforeClass
    public static void start() throws IOException {
        server = new ShopServer();
        base = server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** POSTs a form to icyapi.php: key, value, key, value ... */
    private static JsonObject post(String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + "icyapi.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject data(JsonObject answer) {
        assertEquals(answer.toString(), 0, answer.get("result").getAsInt());
        return answer.getAsJsonObject("data");
    }

    @Test
    public void bootstrapRegistersAnAnonymousUserThenSignsInByValidateCode() throws IOException {
        JsonObject pre = data(post("method", "user.preLoginInit", "clientVersion", "5.4", "appId", "4"));
        assertEquals("5400", pre.getAsJsonObject("latestApp").get("version").getAsString());

        JsonObject anon = data(post("method", "user.register", "isAutoRegister", "1", "username", "", "password", "yourdream"));
        String userId = anon.get("userId").getAsString();
        String session = anon.get("session").getAsString();
        assertEquals(1, anon.get("isAnonymousUser").getAsInt());

        JsonObject init = data(post("method", "user.init", "userId", userId, "session", session, "clientVersion", "5.4"));
        assertEquals(base, init.get("imageBaseURL").getAsString());
        assertTrue(init.getAsJsonArray("startupImage").get(0).getAsJsonObject().get("image").getAsString().startsWith(base));

        data(post("method", "mobile.getValidateCode", "phoneNumber", "13900000002"));
        String code = server.getValidateCode("13900000002");
        JsonObject wrong = post("method", "user.register", "phoneNumber", "13900000002", "validateCode", code + "9", "type", "0");
        assertNotEquals(0, wrong.get("result").getAsInt());
        assertTrue(wrong.getAsJsonObject("msg").get("error").getAsString().length() > 0);

        JsonObject user = data(post("method", "user.register", "phoneNumber", "13900000002", "validateCode", code, "type", "0"));
        assertEquals(0, user.get("isAnonymousUser").getAsInt());
        assertNotEquals(userId, user.get("userId").getAsString());
    }

    @Test
    public void cartAddShowsInCartGet() throws IOException {
        JsonObject user = data(post("method", "user.register", "isAutoRegister", "1"));
        String userId = user.get("userId").getAsString();
        String session = user.get("session").getAsString();

        JsonObject added = data(post("method", "cart.add", "userId", userId, "session", session,
                "goodsList[0][goodsId]", "3001", "goodsList[0][skuId]", "30012", "goodsList[0][count]", "2"));
        assertEquals(2, added.get("count").getAsInt());

        JsonObject cart = data(post("method", "cart.get", "userId", userId, "session", session));
        JsonObject line = cart.getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("3001", line.get("goodsId").getAsString());
        assertEquals(30012, line.get("skuId").getAsLong());
        assertEquals(2, line.get("count").getAsInt());
        assertEquals("M", line.get("size").getAsString());

        assertNotEquals(0, post("method", "cart.get", "userId", userId, "session", "wrong").get("result").getAsInt());
        assertNotEquals(0, post("method", "no.suchMethod").get("result").getAsInt());
    }

    /** A fresh anonymous user's form fields: userId, id, session, session. */
    private static String[] newUser() throws IOException {
        JsonObject user = data(post("method", "user.register", "isAutoRegister", "1"));
        return new String[]{"userId", user.get("userId").getAsString(), "session", user.get("session").getAsString()};
    }

    /** post() as this user. */
    private static JsonObject as(String[] user, String... form) throws IOException {
        String[] all = java.util.Arrays.copyOf(user, user.length + form.length);
        System.arraycopy(form, 0, all, user.length, form.length);
        return post(all);
    }

    @Test
    public void cartEditAndDeleteChangeTheCart() throws IOException {
        String[] u = newUser();
        data(as(u, "method", "cart.add", "goodsList[0][goodsId]", "3001", "goodsList[0][skuId]", "30011", "goodsList[0][count]", "1"));
        assertEquals(3, data(as(u, "method", "cart.edit", "goodsId", "3001", "skuId", "30012", "oldSkuId", "30011", "count", "3")).get("count").getAsInt());
        JsonObject line = data(as(u, "method", "cart.get")).getAsJsonArray("groups").get(0).getAsJsonObject()
                .getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals(30012, line.get("skuId").getAsLong());
        assertNotEquals(0, as(u, "method", "cart.edit", "goodsId", "3001", "skuId", "30012", "oldSkuId", "30012", "count", "9").get("result").getAsInt());

        data(as(u, "method", "cart.delete", "goods[0][goodsId]", "3001", "goods[0][skuId]", "30012", "goods[0][count]", "3"));
        assertEquals(0, data(as(u, "method", "cart.getCount")).get("count").getAsInt());
    }

    @Test
    public void addressAndOrderWritesShowInLaterReads() throws IOException {
        String[] u = newUser();
        data(as(u, "method", "address.set", "id", "0", "name", "Bo", "phone", "13900000003", "address", "2 Road", "isDefault", "0",
                "provinceId", "1", "cityId", "2", "countyId", "3", "zipCode", "100000"));
        JsonObject address = data(as(u, "method", "address.getList")).getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertTrue(address.get("isDefault").getAsBoolean());
        data(as(u, "method", "address.delete", "id", address.get("id").getAsString()));
        assertEquals(0, data(as(u, "method", "address.getList")).getAsJsonArray("addresses").size());

        String orderId = data(as(u, "method", "order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1"))
                .get("orderId").getAsString();
        data(as(u, "method", "order.cancel", "orderId", orderId, "addToCart", "1"));
        assertEquals(32, data(as(u, "method", "order.getInfo", "orderId", orderId)).get("status").getAsInt());
        assertEquals(1, data(as(u, "method", "cart.getCount")).get("count").getAsInt());
        assertNotEquals(0, as(u, "method", "order.cancel", "orderId", orderId, "addToCart", "0").get("result").getAsInt());
        assertEquals(0, data(as(u, "method", "order.getPayResult", "orderId", orderId)).get("payResult").getAsInt());
    }

    @Test
    public void collectingGoodsShowsInTheCollection() throws IOException {
        String[] u = newUser();
        data(as(u, "method", "icy.collectGoods", "goodsId", "3003"));
        JsonObject collected = data(as(u, "method", "icy.getCollectedGoods", "page", "1", "pageSize", "20"));
        assertEquals(1, collected.get("count").getAsInt());
        assertEquals(1, collected.getAsJsonArray("list").get(0).getAsJsonObject().get("isCollected").getAsInt());
        data(as(u, "method", "icy.deCollectGoods", "goodsId", "3003"));
        assertEquals(0, data(as(u, "method", "icy.getCollectedGoods")).get("count").getAsInt());
    }

    @Test
    public void communityLikeVoteAndReplyChangeTheirCounts() throws IOException {
        String[] u = newUser();
        int likes = article(u).get("collectCount").getAsInt();
        data(as(u, "method", "community.collectArticle", "articleId", "4001", "type", "1"));
        assertEquals(likes + 1, article(u).get("collectCount").getAsInt());
        assertEquals(1, article(u).get("isCollected").getAsInt());

        int black = data(as(u, "method", "community.getVoteDetail", "discussionId", "7001")).getAsJsonArray("list").get(0).getAsJsonObject().get("joinCount").getAsInt();
        data(as(u, "method", "community.vote", "discussionId", "7001", "voteIds[0]", "70011"));
        JsonObject vote = data(as(u, "method", "community.getVoteDetail", "discussionId", "7001"));
        assertEquals(black + 1, vote.getAsJsonArray("list").get(0).getAsJsonObject().get("joinCount").getAsInt());
        assertEquals(1, vote.get("joined").getAsInt());
        assertNotEquals(0, as(u, "method", "community.vote", "discussionId", "7001", "voteIds[0]", "70012").get("result").getAsInt());

        data(as(u, "method", "community.replyComment", "commentId", "40011", "content", "Same here"));
        JsonObject detail = data(as(u, "method", "community.getArticleCommentDetail", "articleId", "4001", "commentId", "40011"));
        JsonObject reply = detail.getAsJsonArray("list").get(detail.getAsJsonArray("list").size() - 1).getAsJsonObject();
        assertEquals("Same here", reply.get("content").getAsString());
    }

    private static JsonObject article(String[] u) throws IOException {
        return data(as(u, "method", "community.getArticle", "articleId", "4001")).getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void chatMessageSentShowsInTheChatList() throws IOException {
        String[] u = newUser();
        data(as(u, "method", "chat.doSend", "content", "Is the coat warm?", "sellerId", "2001", "dataType", "1", "chatData[goodsId]", "3001"));
        JsonObject chats = data(as(u, "method", "chat.getList", "sellerId", "2001", "page", "1", "pageSize", "20"));
        assertEquals("Is the coat warm?", chats.getAsJsonArray("list").get(0).getAsJsonObject().get("message").getAsString());
        assertEquals("Atelier Nord", chats.getAsJsonObject("businessUser").get("username").getAsString());
    }
}
