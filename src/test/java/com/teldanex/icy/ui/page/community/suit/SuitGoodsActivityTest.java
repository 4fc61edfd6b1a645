package com.teldanex.icy.ui.page.community.suit;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.MainActivity;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.share.ShareDialogCalendarFragmentTest;

/** Outfit goods: the community tab's Calendar opens SuitGoodsActivity with the calendar's goods. */
@RunWith(RobolectricTestRunner.class)
public class SuitGoodsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theCalendarsGoodsButtonShowsItsGoods() {
        MainActivity main = Screens.launch();
        // the goods button of today's calendar: community.getCalendar lists the goods still to come online
        ShareDialogCalendarFragmentTest.today(ShareDialogCalendarFragmentTest.openCalendar(main)).title.performClick();
        Activity goods = Screens.follow(main, 10);
        assertTrue(goods.getClass().getName(), goods instanceof SuitGoodsActivity);
        String texts = Screens.texts(goods);
        assertTrue(texts, texts.contains("Canvas bag"));
    }
}
