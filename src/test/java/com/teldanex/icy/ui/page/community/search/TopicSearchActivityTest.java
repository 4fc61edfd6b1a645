package com.teldanex.icy.ui.page.community.search;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.community.search.model.TopicSearchTipModel;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class TopicSearchActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    @Test
    public void typedKeywordFindsTheTopic() {
        TopicSearchActivity a = (TopicSearchActivity) Screens.open("ydicy://topic_search", 20);
        a.binding.input.setText("Autumn");
        StandInServer.settle(20);
        List<String> names = new ArrayList<>();
        for (Object item : a.getSearchFragment().getAdapter().getDataList()) {
            if (item instanceof TopicSearchTipModel) {
                names.add(((TopicSearchTipModel) item).getName());
            }
        }
        assertTrue(names.toString(), names.contains("Autumn looks"));
    }
}
