package com.teldanex.icy.service;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.PushMessageAgentActivity;
import com.teldanex.icy.ui.page.community.article.ArticleActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class MiPushMessageReceiverTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        // Logs in the seeded user before each test.
        Screens.loginAsMia();
    }

    @Test
    public void tappedPushOpensItsLinkThroughTheAgent() {
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"link\":\"ydicy://article_detail?articleId=4001\"}");
        new MiPushMessageReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), message);
        // With null, follow returns the first activity started within one step.
        Activity agent = Screens.follow(null, 1);
        assertTrue(agent instanceof PushMessageAgentActivity);
        // The agent only forwards the link, so it is finishing once it has started the next
        // screen.
        assertTrue(agent.isFinishing());
        Activity article = Screens.follow(null, 20);
        assertTrue(article instanceof ArticleActivity);
        String text = Screens.texts(article);
        assertTrue(text, text.contains("Coat over shirt."));
    }
}
