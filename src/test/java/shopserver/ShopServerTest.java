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
}
