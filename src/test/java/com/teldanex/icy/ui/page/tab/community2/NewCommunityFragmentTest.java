/*
 * Exercises the ICON tab of MainActivity under Robolectric. Each test launches the main screen,
 * taps the tab, settles, and takes the community fragment from the pager adapter. The tests check
 * the rendered texts and icon sizes, a refresh that lists a newly saved post, and the post button
 * opening the image chooser. They also check touches that switch sub-tabs and like, comment on and
 * share a post. feed reads post texts from the visible sub-tab's adapter, and nextStarted takes
 * the main activity's next started intent.
 */
package com.teldanex.icy.ui.page.tab.community2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.ui.page.camera.ImageChooserActivity;
import com.teldanex.icy.ui.page.community.comment.ArticleCommentActivity;
import com.teldanex.icy.ui.page.share.ShareDialogArticleFragment;
import com.teldanex.icy.ui.page.tab.community2.model.DynamicModel;
import com.teldanex.icy.ui.page.tab.community2.model.TextDynamicModel;

import app.community.api.CommunityApi;

/** The community tab (ICON) of MainActivity, reached from the start. */
@RunWith(RobolectricTestRunner.class)
public class NewCommunityFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theIconTabShowsTheServerSubTabsAndTheFirstTabsFeed() {
        MainActivity main = Screens.launch();
        main.findViewById(R.id.tui_tab).performClick();
        StandInServer.settle(20);
        // Tapping the tab must move the main pager to page 1.
        assertEquals(1, main.viewPager.getCurrentItem());
        NewCommunityFragment tab = ((MainActivity.MainPagerAdapter) main.viewPager.getAdapter()).communityFragment;
        // the sub-tabs community.getDiscovery defines, and under the first one the seed's post
        String text = Screens.texts(main);
        assertTrue(text, text.contains("Latest") && text.contains("Calendar"));
        // the post shows below the banner row
        assertTrue(text, text.contains("Coat over shirt."));
        // its author line names Mia, not her avatar's address
        assertTrue(text, text.contains("Mia") && !text.contains("u1001.png"));
        // The adapter data is checked as well as the rendered text, so the post must be both
        // listed and drawn.
        assertTrue(feed(tab).toString(), feed(tab).contains("Coat over shirt."));
        // the post's like, comment and share icons show with a size
        for (int id : new int[] {R.id.collectBarLottieView, R.id.iv_comment, R.id.iv_share}) {
            View icon = main.findViewById(id);
            // isShown needs every ancestor visible, and a nonzero size shows the icon was laid
            // out, not just inflated.
            assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
        }
        // a two-photo post published meanwhile is listed once the tab is tapped again (it refreshes)
        ArrayList<ImageModel> photos = new ArrayList<>();
        for (String path : new String[] {"img/a4001.png", "img/a4002.png"}) {
            ImageModel photo = new ImageModel();
            photo.image = path;
            // The chained assignment sets both sides to 600, so each photo is square.
            photo.width = photo.height = 600;
            photos.add(photo);
        }
        // Both callbacks are empty, so a failed save shows only as the feed check failing below.
        CommunityApi.saveArticle("Scarf season.", "Scarves", 0L, "", photos, new ArrayList<>(), SuccessModel.class)
                .subscribe(done -> { }, e -> { });
        StandInServer.settle(5);
        // Tapping the selected tab again refreshes it, and frames then runs enough frames for the
        // new rows to lay out.
        main.findViewById(R.id.tui_tab).performClick();
        StandInServer.frames(150);
        assertTrue(feed(tab).toString(), feed(tab).contains("Scarf season.") && feed(tab).contains("Coat over shirt."));
        // its row's picture grid, on top, shows both photos
        GridLayout grid = Screens.first(tab.getView(), GridLayout.class);
        // The new post is on top, so the first GridLayout found is its grid, with one cell per
        // photo: two here.
        assertEquals(2, grid.getChildCount());
        // The second cell's nonzero width and height show that both photos were laid out.
        assertTrue(grid.getChildAt(1).getWidth() > 0 && grid.getChildAt(1).getHeight() > 0);
    }

    @Test
    public void thePostButtonShowsAndOpensTheImageChooser() {
        Screens.loginAsMia();
        MainActivity main = Screens.launch();
        main.findViewById(R.id.tui_tab).performClick();
        StandInServer.settle(20);
        NewCommunityFragment tab = ((MainActivity.MainPagerAdapter) main.viewPager.getAdapter()).communityFragment;
        // The header is the post button; it must be visible and sized before a touch can hit it.
        View post = tab.binding.headerLayout;
        assertTrue(post.isShown() && post.getWidth() > 0 && post.getHeight() > 0);
        // The header is touched through the decor view rather than clicked directly, so the touch
        // has to reach it on screen.
        Screens.touch(main.getWindow().getDecorView(), post);
        assertEquals(ImageChooserActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void aFingerSwitchesTheSubTabsAndLikesCommentsOnAndSharesAPost() throws Exception {
        Screens.loginAsMia();
        MainActivity main = Screens.launch();
        main.findViewById(R.id.tui_tab).performClick();
        StandInServer.settle(20);
        NewCommunityFragment tab = ((MainActivity.MainPagerAdapter) main.viewPager.getAdapter()).communityFragment;
        View root = main.getWindow().getDecorView();
        // the sub-tabs sit above the feed, not under its banner
        Screens.touch(root, "Calendar");
        assertEquals(1, tab.binding.pager.getCurrentItem());
        Screens.touch(root, "Latest");
        assertEquals(0, tab.binding.pager.getCurrentItem());
        // the post's like counts Mia in (the picture viewer stays shut), comment opens its comments, share its sheet
        Screens.touch(root, main.findViewById(R.id.collectBarLottieView));
        StandInServer.settle(5);
        // Null means no activity started, so the like did not open the picture viewer.
        assertNull(nextStarted(main));
        // Asks the server for article 4001; an isCollected of 1 shows the like was stored for the
        // signed-in user.
        assertEquals(1, Screens.call("community.getArticle", "articleId", "4001").getAsJsonObject("data").get("isCollected").getAsInt());
        Screens.touch(root, main.findViewById(R.id.iv_comment));
        // The like started nothing, so this intent comes from the comment tap.
        assertEquals(ArticleCommentActivity.class.getName(), nextStarted(main));
        Screens.touch(root, main.findViewById(R.id.iv_share));
        // The share tap must add a dialog tagged share that is the article share fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("share") instanceof ShareDialogArticleFragment);
    }

    private static String nextStarted(MainActivity main) {
        // Reads the intents the main activity started, not the application's.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The texts of the posts the shown sub-tab lists. */
    private static List<String> feed(NewCommunityFragment tab) {
        List<String> posts = new ArrayList<>();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Only a sub-tab whose user-visible hint is set counts, so posts of hidden sub-tabs
            // are left out.
            if (f instanceof SubDiscoverFragment && ((SubDiscoverFragment) f).getUserVisibleHint()) {
                // Items of any other type in the adapter are skipped.
                for (Object item : ((SubDiscoverFragment) f).getAdapter().getDataList()) {
                    if (item instanceof DynamicModel) {
                        posts.add(((DynamicModel) item).getContent());
                    } else if (item instanceof TextDynamicModel) {
                        posts.add(((TextDynamicModel) item).getContent());
                    }
                }
            }
        }
        // The list is empty when no sub-tab is visible or the visible one holds no posts.
        return posts;
    }
}
