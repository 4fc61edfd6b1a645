/*
 * Opens the designer page's see-all lists, logged in through Screens.login with the StandInServer
 * rule. An order evaluation posted through OrderApi must show in the comment list together with
 * its author's name. In the designer list, a tap on a designer's row must lead to
 * DesignerDetailActivity.
 */
package com.teldanex.icy.ui.page.comment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.teldanex.icy.Screens;
import com.teldanex.icy.ui.page.designer.DesignerDetailActivity;
import com.teldanex.icy.ui.page.order.evaluate.model.EvaluateModel;

import app.order.confirm.api.OrderApi;

import java.util.List;
import com.teldanex.icy.StandInServer;

/** The "see all" lists of the designer page, by their routes. */
@RunWith(RobolectricTestRunner.class)
public class CommonAllActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    /**
     * Fails with the actual class name if the route opened something other than CommonAllActivity,
     * and otherwise returns the screen's texts for the caller to check.
     */
    private static String open(String uri) {
        Activity screen = Screens.open(uri, 30);
        assertTrue(screen.getClass().getName(), screen instanceof CommonAllActivity);
        return Screens.texts(screen);
    }

    @Test
    public void commentListShowsEveryArticlesComments() {
        // Mia's evaluation of her received order is what the list shows, with the goods she bought
        EvaluateModel comment = new EvaluateModel();
        comment.setGoodsId("3001");
        comment.setCommentContent("Fits well");
        // The evaluation ties the goods id 3001 to order 602, and List.of sends it as a
        // single-item list.
        OrderApi.commentOrder("602", List.of(comment), JsonObject.class).subscribe();
        StandInServer.settle(5);
        String texts = open("ydicy://comment_list");
        assertTrue(texts, texts.contains("Fits well") && texts.contains("Mia"));
    }

    @Test
    public void designerListShowsTheStoresDesignersAndARowOpensTheDesignersPage() {
        // The open helper is not used here because it returns only texts, and the tap below needs
        // the activity itself.
        Activity list = Screens.open("ydicy://designer_list", 30);
        String texts = Screens.texts(list);
        assertTrue(texts, texts.contains("Atelier Nord"));
        Screens.tap(list, "Atelier Nord");
        assertTrue(Screens.follow(list, 20) instanceof DesignerDetailActivity);
    }
}
