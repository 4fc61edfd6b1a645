package com.teldanex.icy.ui.page.community.suit;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.tab.community2.NewCommunityFragment;
import com.teldanex.icy.ui.page.tab.community2.SubDiscoverFragment;

import app.databinding.CalendarItemBinding;
import app.discover.subdiscover.anim.SubDiscoverAdapter;

/** Job 49, outfit goods: the community tab's Calendar opens SuitGoodsActivity with the calendar's goods. */
@RunWith(RobolectricTestRunner.class)
public class SuitGoodsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theCalendarsGoodsButtonShowsItsGoods() {
        MainActivity main = Screens.launch();
        main.findViewById(R.id.tui_tab).performClick();
        StandInServer.settle(20);
        Screens.find(main.getWindow().getDecorView(), "Calendar").performClick();
        StandInServer.settle(20);
        NewCommunityFragment tab = ((MainActivity.MainPagerAdapter) main.viewPager.getAdapter()).communityFragment;
        SubDiscoverFragment calendar = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof SubDiscoverFragment && ((SubDiscoverFragment) f).getUserVisibleHint()) {
                calendar = (SubDiscoverFragment) f;
            }
        }
        // the goods button of today's calendar: community.getCalendar lists the goods still to come online
        ((CalendarItemBinding) ((SubDiscoverAdapter) calendar.getAdapter()).itemAnimator.binding).title.performClick();
        Activity goods = Screens.follow(main, 10);
        assertTrue(goods.getClass().getName(), goods instanceof SuitGoodsActivity);
        String texts = Screens.texts(goods);
        assertTrue(texts, texts.contains("Canvas bag"));
    }
}
