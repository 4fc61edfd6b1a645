package com.teldanex.icy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.talent.center.TalentCenterActivity;

/** Account rule: an anonymous user tapping the ME tab is sent to login and stays on its tab; a talent finds her row there. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void anAnonymousUserTappingMeIsSentToLogin() {
        assertEquals(1, ICYApplication.getUser().isAnonymousUser);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle(10);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.get().findViewById(R.id.me_tab).performClick();
        StandInServer.settle(2);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, main.get().viewPager.getCurrentItem());
        main.pause().stop().destroy();
    }

    /** Mia signed in, the main screen on its ME tab. */
    private static ActivityController<MainActivity> miasMeTab() {
        Screens.loginAsMia();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle(10);
        main.get().findViewById(R.id.me_tab).performClick();
        StandInServer.settle(40);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** A talent's ME tab slides in her talent row, her fund under its word; a finger on the row opens her talent centre. */
    @Test
    public void aTalentsRowOnMeOpensHerTalentCentre() {
        ActivityController<MainActivity> main = miasMeTab();
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        List<String> row = Screens.shown(main.get().findViewById(R.id.layout_talent_count));
        assertEquals(Arrays.asList(main.get().getString(R.string.own_talent_title), main.get().getString(R.string.talent_center_fund_amount), "40"), row);
        Screens.touch(main.get().getWindow().getDecorView(), row.get(0));
        StandInServer.settle(2);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TalentCenterActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        main.pause().stop().destroy();
    }

    /** Mia's ME tab shows the shop's service line and hours; a finger on the line, in service hours, dials it. */
    @Test
    public void theServiceRowOnMeDialsTheShop() {
        TimeZone zone = TimeZone.getDefault();
        // the row dials between 9:00 and 22:00 on the phone's clock: a zone where it is now noon
        TimeZone.setDefault(new SimpleTimeZone((int) (12 - System.currentTimeMillis() / 3600000 % 24) * 3600000, "noon"));
        try {
            ActivityController<MainActivity> main = miasMeTab();
            Screens.lay(main.get().getWindow().getDecorView());
            assertEquals(Arrays.asList("客服电话：400-000-1234", "每天 9:00-22:00"), Screens.shown(main.get().findViewById(R.id.service_layout)));
            Screens.touch(main.get().getWindow().getDecorView(), "客服电话：400-000-1234");
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL + " tel:400-000-1234", next == null ? null : next.getAction() + " " + next.getData());
            main.pause().stop().destroy();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** An anonymous user's app opened on the ME tab stays on the first page and shows the first tab checked. */
    @Test
    public void anAnonymousStartOnMeChecksTheFirstTab() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("init_tab_extras", MainActivity.meTabIndex);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, start).setup();
        StandInServer.settle(10);
        assertEquals(0, main.get().viewPager.getCurrentItem());
        assertEquals(main.get().getResources().getColor(R.color.main_red), main.get().styleTab.textView.getCurrentTextColor());
        main.pause().stop().destroy();
    }
}
