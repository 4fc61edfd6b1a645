/*
 * Exercises the user page for user 1001, opened by its route while logged in as Mia. One test
 * reads the shown texts for the user's name and posts. Another uses finger touches to switch the
 * ViewPager tabs and to reach the navibar icon and the avatar, checking which activity each touch
 * starts. A third checks the hint shown for a user without a job tag.
 */
package com.teldanex.icy.ui.page.community.userpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;
import com.teldanex.icy.ui.page.camera.ImageChooserActivity;
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity;

@RunWith(RobolectricTestRunner.class)
public class UserPageActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    @Test
    public void userPageRouteShowsTheUserAndHerPosts() {
        Activity a = Screens.open("ydicy://user_page?viewUserId=1001", 20);
        assertTrue(a instanceof UserPageActivity);
        String text = Screens.texts(a);
        assertTrue(text, text.contains("Mia") && text.contains("Coat over shirt.") && text.contains("Beige with white sneakers."));
    }

    @Test
    public void aFingerSwitchesTheTabsAndReachesTheBackAndPublishButtons() {
        UserPageActivity a = Screens.open("ydicy://user_page?viewUserId=1001", 20);
        View root = a.getWindow().getDecorView();
        // the tabs sit above the lists, not under the first row's topic
        Screens.touch(root, a.getString(R.string.user_page_tab_favorite, 0));
        // The favorite tab is pager page 1 and the comment tab page 0, so touching them in this
        // order proves each touch moves the pager away from where it was.
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        Screens.touch(root, a.getString(R.string.user_page_tab_comment, 2));
        assertEquals(0, a.binding.viewPager.getCurrentItem());
        // the navibar's back icon (it opens the message centre) and the publish button (the image chooser)
        Screens.touch(root, a.findViewById(R.id.imageViewLeft));
        assertEquals(NotifyCenterActivity.class.getName(), nextStarted(a));
        Screens.touch(root, a.binding.avatar);
        assertEquals(ImageChooserActivity.class.getName(), nextStarted(a));
    }

    /**
     * Returns the class name of the next activity the page started, or null when none was started,
     * so a failing assertEquals reports null instead of throwing. Robolectric's
     * getNextStartedActivity takes each recorded intent off its queue, so the two checks above see
     * the navibar's start and then the avatar's start in turn.
     */
    private static String nextStarted(Activity a) {
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aUserWithoutAJobTagShowsTheNoJobTagHint() {
        Activity a = Screens.open("ydicy://user_page?viewUserId=1001", 20);
        String text = Screens.texts(a);
        assertTrue(text, text.contains(a.getString(R.string.user_page_no_jobtag_hint)));
    }
}
