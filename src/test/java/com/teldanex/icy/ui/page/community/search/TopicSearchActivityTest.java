package com.teldanex.icy.ui.page.community.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.community.search.model.TopicSearchTipModel;
import com.teldanex.icy.Screens;
import com.teldanex.icy.ui.page.community.publish.ArticleTextPublishActivity;

@RunWith(RobolectricTestRunner.class)
public class TopicSearchActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    /** The names of the topics the search list shows for this keyword. */
    private static List<String> found(TopicSearchActivity a, String keyword) {
        a.binding.input.setText(keyword);
        StandInServer.settle(20);
        List<String> names = new ArrayList<>();
        for (Object item : a.getSearchFragment().getAdapter().getDataList()) {
            if (item instanceof TopicSearchTipModel) {
                names.add(((TopicSearchTipModel) item).getName());
            }
        }
        return names;
    }

    /** A typed keyword's found topic shows over the list, and a finger on it opens its page (the results stayed hidden). */
    @Test
    public void aFingerOnATopicFoundByAKeywordOpensIt() {
        TopicSearchActivity a = (TopicSearchActivity) Screens.open("ydicy://topic_search", 20);
        found(a, "Autumn");
        View root = a.getWindow().getDecorView();
        View row = Screens.find(a.getSearchFragment().getView(), "Autumn looks");
        Screens.lay(root);
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        Screens.touch(root, row);
        assertTrue(Screens.follow(a, 10) instanceof com.teldanex.icy.ui.page.community.topic.TopicDetailActivity);
    }

    /** A keyword no topic has shows 没有找到相关话题 over the results, and one that matches doesn't (the label had no words). */
    @Test
    public void aKeywordNoTopicHasSaysSoOnTheScreen() {
        TopicSearchActivity a = (TopicSearchActivity) Screens.open("ydicy://topic_search", 20);
        String none = a.getString(com.teldanex.icy.R.string.topic_search_empty_msg);
        found(a, "zzz");
        View root = a.getWindow().getDecorView(), label = Screens.find(root, none);
        Screens.lay(root);
        assertTrue(Screens.shown(root).toString(), label != null && label.isShown() && label.getWidth() > 0);
        found(a, "Autumn");
        assertFalse(Screens.shown(a).toString(), Screens.shown(a).contains(none));
    }

    /** Before a search, a finger on a topic of the list opens its page (the empty results lay over the list). */
    @Test
    public void aFingerOnATopicOfTheListOpensIt() {
        TopicSearchActivity a = (TopicSearchActivity) Screens.open("ydicy://topic_search", 20);
        Screens.touch(a.getWindow().getDecorView(), "Autumn looks");
        assertTrue(Screens.follow(a, 10) instanceof com.teldanex.icy.ui.page.community.topic.TopicDetailActivity);
    }

    /** A finger on the clear icon empties the field; one on 取消 leaves the search. */
    @Test
    public void theClearIconAndCancelTakeAFingersTap() {
        TopicSearchActivity a = (TopicSearchActivity) Screens.open("ydicy://topic_search", 20);
        found(a, "Autumn");
        View root = a.getWindow().getDecorView();
        Screens.touch(root, root.findViewById(com.teldanex.icy.R.id.clearInputImageView));
        StandInServer.settle(5);
        assertEquals("", a.binding.input.getText().toString());
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0; // the user's next tap comes later than the debounce
        Screens.touch(root, a.getString(com.teldanex.icy.R.string.cancel));
        assertTrue(a.isFinishing());
    }

    /** A finger on 添加话题 opens the topic choice; a new name typed there shows a row a finger creates it with. */
    @Test
    public void aNewTopicNameTypedWhileChoosingATopicIsCreatedAndThenFound() {
        ArticleTextPublishActivity.Launcher.start(Screens.started(), false, "", 0L);
        ArticleTextPublishActivity publish = (ArticleTextPublishActivity) Screens.follow(null, 5);
        Screens.touch(publish.getWindow().getDecorView(), publish.getString(com.teldanex.icy.R.string.article_publish_add_topic));
        TopicSearchActivity choose = (TopicSearchActivity) Screens.follow(publish, 20);
        found(choose, "Rainy day fits");
        // the tip row on top of the results offers to create the typed name, shown on the screen
        View root = choose.getWindow().getDecorView();
        View tip = Screens.find(choose.getSearchFragment().getView(), "Rainy day fits");
        assertTrue("the create row is hidden", tip.isShown());
        Screens.apart(root, tip, Screens.find(root, choose.getString(com.teldanex.icy.R.string.topic_search_crate_topic)));
        Screens.touch(root, tip);
        StandInServer.settle(10);

        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(choose).getResultCode());
        assertEquals("Rainy day fits", Shadows.shadowOf(choose).getResultIntent().getStringExtra("topicName"));
        assertTrue(Shadows.shadowOf(choose).getResultIntent().getLongExtra("topicId", 0L) > 0L);
        TopicSearchActivity search = (TopicSearchActivity) Screens.open("ydicy://topic_search", 20);
        List<String> names = found(search, "Rainy");
        assertTrue(names.toString(), names.contains("Rainy day fits"));
    }
}
