package com.teldanex.icy.ui.page.community.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real width, as on a device
    public void topicRouteShowsTheTopic() {
        Activity a = Screens.open("ydicy://topic_detail?topicId=5001", 20);
        assertTrue(a instanceof TopicDetailActivity);
        String text = Screens.texts(a);
        assertTrue(text, text.contains("Autumn looks"));
        assertTrue(text, text.contains(a.getString(com.teldanex.icy.R.string.topic_detail_view_count, 1, 0)));
        // the notes tab lists the topic's article 4001
        assertTrue(text, text.contains("Coat over shirt."));
        // the header's name and counts sit under the title bar, apart from each other
        android.view.View count = Screens.find(a.getWindow().getDecorView(), a.getString(com.teldanex.icy.R.string.topic_detail_view_count, 1, 0));
        Screens.textsApart(a.getWindow().getDecorView(), Screens.first(a.getWindow().getDecorView(), NavibarGradientView.class), (android.view.View) count.getParent());
        // a finger on the title bar's back icon goes back (the publish button lay over it)
        Screens.touch(a.getWindow().getDecorView(), Screens.first(a.getWindow().getDecorView(), NavibarGradientView.class).leftView);
        assertTrue(a.isFinishing());
    }
}
