package com.teldanex.icy.ui.page.share;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.tab.community2.NewCommunityFragment;
import com.teldanex.icy.ui.page.tab.community2.SubDiscoverFragment;

import app.databinding.CalendarItemBinding;
import app.discover.subdiscover.anim.SubDiscoverAdapter;

/** Sharing a calendar: the community tab's Calendar sub-tab, its picture opens the calendar share dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogCalendarFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** Opens the ICON tab of the started app and its Calendar sub-tab; returns that sub-tab. */
    public static SubDiscoverFragment openCalendar(MainActivity main) {
        main.findViewById(R.id.tui_tab).performClick();
        StandInServer.settle(20);
        Screens.touch(main.getWindow().getDecorView(), "Calendar");
        StandInServer.settle(20);
        NewCommunityFragment tab = ((MainActivity.MainPagerAdapter) main.viewPager.getAdapter()).communityFragment;
        SubDiscoverFragment calendar = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof SubDiscoverFragment && ((SubDiscoverFragment) f).getUserVisibleHint()) {
                calendar = (SubDiscoverFragment) f;
            }
        }
        return calendar;
    }

    /** Today's calendar item of the Calendar sub-tab. */
    public static CalendarItemBinding today(SubDiscoverFragment calendar) {
        return (CalendarItemBinding) ((SubDiscoverAdapter) calendar.getAdapter()).itemAnimator.binding;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real width, as on a device
    public void theCalendarPictureOpensTheCalendarShareDialog() {
        MainActivity main = Screens.launch();
        SubDiscoverFragment calendar = openCalendar(main);
        View picture = today(calendar).cover;
        assertTrue(picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
        picture.performClick();
        StandInServer.settle(5);
        ShareDialogCalendarFragment share = (ShareDialogCalendarFragment) main.getSupportFragmentManager().findFragmentByTag("share");
        // each of its channels is a row a finger can read and tap, apart from the others
        View sheet = share.getDialog().getWindow().getDecorView();
        Screens.textsApart(sheet, null, sheet);
        for (int id : new int[] {R.id.platform_1_button, R.id.platform_2_button, R.id.save_button}) {
            assertTrue(Screens.shown(sheet) + " " + sheet.findViewById(id).getHeight(), sheet.findViewById(id).getHeight() >= 48 * main.getResources().getDisplayMetrics().density);
        }
        // what it shares is the calendar community.getCalendar gave for today
        String link = calendar.getViewModel().getCalendarShareInfo().getShareLink();
        assertTrue(link, link.endsWith("/calendar/" + System.currentTimeMillis() / 1000 / 86400));
    }
}
