package com.teldanex.icy.ui.page.talent.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.share.ShareDialogInviteFragment;
import com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment;
import com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconFragment;
import com.teldanex.icy.ui.page.order.list.MyOrderActivity;
import com.teldanex.icy.ui.page.talent.code.TaoCodeListActivity;
import com.teldanex.icy.ui.page.talent.commission.CommissionDetailActivity;
import com.teldanex.icy.ui.page.talent.goods.TalentGoodsActivity;
import com.teldanex.icy.ui.page.webview.ICYWebActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TalentCenterActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void talentCenterRouteShowsTheEarningsFromTheServer() {
        // one of her two commission orders (the other is a year old) is of the last 7 days
        server.server.setOrderTime(601, System.currentTimeMillis() / 1000 - 2 * 86400);
        Activity screen = Screens.open("ydicy://talent_center", 30);
        assertTrue(screen instanceof TalentCenterActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("Mia"));
        assertTrue(texts, texts.contains(screen.getString(R.string.fund_remain, "40")));
        // her fans, orders of the last 7 days and commission each over its word (the commission counts up to
        // 212.25 from what it was before the last 30 days' 49.88, as she scrolls)
        List<String> header = Arrays.asList("0", screen.getString(R.string.recently_seven_days_fans_count), "1",
                screen.getString(R.string.recently_seven_days_order_count), "162.38", screen.getString(R.string.talent_center_total_commission));
        assertTrue(texts, Collections.indexOfSubList(Screens.shown(screen), header) >= 0);
        // the wait-back card's sum (her received order's 1299) and its goods count each follow their word (both showed bare)
        List<String> waitBack = Arrays.asList(screen.getString(R.string.talent_center_wait_back), screen.getString(R.string.price_symbol), "1299",
                screen.getString(R.string.me_collection_goods), "1");
        assertTrue(texts, Collections.indexOfSubList(Screens.shown(screen), waitBack) >= 0);
    }

    /** The outfit tab shows her two outfits, the goods tab their goods; an outfit's share button shows its share card. */
    @Test
    public void shareTabsShowHerOutfitsAndGoodsAndShareThem() {
        TalentCenterActivity screen = Screens.open("ydicy://talent_center", 30);
        ViewPager pager = screen.findViewById(R.id.sticky_layout_viewpager);
        List<String> outfits = Screens.shown(pager.getChildAt(0));
        assertEquals(outfits.toString(), 2, Collections.frequency(outfits, screen.getString(R.string.talent_center_share_card)));
        List<String> goods = Screens.shown(pager.getChildAt(1));
        assertTrue(goods.toString(), goods.contains("Wool coat") && goods.contains("Linen shirt"));
        // a goods card's name sits apart from its share button (both lay at 0,0)
        Screens.apart(screen.getWindow().getDecorView(), Screens.find(pager.getChildAt(1), "Wool coat"), Screens.find(pager.getChildAt(1), screen.getString(R.string.talent_center_share_card)));

        Screens.find(pager.getChildAt(0), screen.getString(R.string.talent_center_share_card)).performClick();
        StandInServer.settle(10);
        // the outfit's share card (icy.getTalentShare) names its talent
        ShareDialogTalentIconFragment share = (ShareDialogTalentIconFragment) screen.getSupportFragmentManager().findFragmentByTag("share");
        List<String> card = Screens.shown(share.getDialog().getWindow().getDecorView());
        assertTrue(card.toString(), card.contains("@Mia"));
        // the card shows her outfit's picture, the title's columns, her @name, the picture small and the QR code apart,
        // each with a size, and is the picture shared or saved (all lay at 0,0, the pictures 1x1, the card 0x0)
        app.databinding.ShareTalentIconCardBinding2 shown = (app.databinding.ShareTalentIconCardBinding2)
                ((ShareDialogTalentIconCardFragment) ((app.share.talent.TalentIconPagerAdapter) share.viewPager.getAdapter()).getItem(0)).binding1;
        Screens.apart(share.getDialog().getWindow().getDecorView(), shown.coverImage, shown.title, shown.subtitle, shown.icon, shown.name, shown.avatar);
        assertTrue(share.getShareContent() instanceof android.graphics.Bitmap);
        // so do the pager's other three styles: their pictures, title columns, name and QR code apart, the card shared
        for (int style = 1; style < 4; style++) {
            share.viewPager.setCurrentItem(style, false);
            StandInServer.settle(2);
            ShareDialogTalentIconCardFragment page = (ShareDialogTalentIconCardFragment) ((app.share.talent.TalentIconPagerAdapter) share.viewPager.getAdapter()).getItem(style);
            Screens.apart(share.getDialog().getWindow().getDecorView(), style == 1
                    ? new View[] {page.binding2.avatarView, page.binding2.titleView, page.binding2.backgroundView}
                    : style == 2 ? new View[] {page.binding3.avatar, page.binding3.descText, page.binding3.nameText, page.binding3.actionText, page.binding3.badge}
                    : new View[] {page.binding4.iconOne, page.binding4.iconTwo, page.binding4.titleText, page.binding4.iconThree});
            assertTrue("style " + style, share.getShareContent() instanceof android.graphics.Bitmap);
        }
    }

    /** An outfit's share card pages are made again with the page, as on a rotation, and still name her. */
    @Test
    public void anOutfitsShareCardPagesSurviveARotation() {
        org.robolectric.android.controller.ActivityController<TalentCenterActivity> page = org.robolectric.Robolectric.buildActivity(TalentCenterActivity.class).setup();
        StandInServer.settle(30);
        ViewPager pager = page.get().findViewById(R.id.sticky_layout_viewpager);
        Screens.find(pager.getChildAt(0), page.get().getString(R.string.talent_center_share_card)).performClick();
        StandInServer.settle(10);
        page.recreate();
        StandInServer.settle(10);
        List<androidx.fragment.app.Fragment> cards = page.get().getSupportFragmentManager().findFragmentByTag("share").getChildFragmentManager().getFragments();
        assertTrue(cards.toString(), !cards.isEmpty());
        for (androidx.fragment.app.Fragment card : cards) {
            assertEquals("@Mia", ((ShareDialogTalentIconCardFragment) card).getUsernameHandle());
        }
    }

    /** The header's entries show their words; a tap on 邀请好友 opens the invite share sheet; a shipping message opens its shipping info. */
    @Test
    public void inviteAndShippingMessageOpenTheirDialogs() {
        TalentCenterActivity screen = Screens.open("ydicy://talent_center", 30);
        assertTrue(Screens.texts(screen), Screens.texts(screen).contains(screen.getString(R.string.talent_center_go_select)));
        Screens.tap(screen, screen.getString(R.string.invite_friend));
        StandInServer.settle(5);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("TalentCenterActivity") instanceof ShareDialogInviteFragment);

        // a shipping message shows its goods' picture beside its title (a 1x1 picture under the title at 0,0)
        View message = Screens.find(screen.getWindow().getDecorView(), "Linen shirt");
        Screens.apart(screen.getWindow().getDecorView(), Screens.first((View) message.getParent(), com.teldanex.icy.base.ICYDraweeView.class), message);
        Screens.tap(screen, "Linen shirt");
        StandInServer.settle(10);
        DialogFragment shipping = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("shippingInfo");
        View panel = shipping.getDialog().getWindow().getDecorView();
        // a step's time, date and words have their room (they lay at 0,0)
        Screens.apart(panel, Screens.find(panel, "到达上海转运中心"), Screens.find(panel, new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(1765951200000L))),
                Screens.find(panel, new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(1765951200000L))));
        String texts = String.join("\n", Screens.shown(panel));
        assertTrue(texts, texts.contains("Linen shirt"));
        assertTrue(texts, texts.contains("1 Nanjing Road"));
    }

    /** 前往选款, the order rows, 淘口令, 微信分成 and the help words open their pages. */
    @Test
    public void entriesOpenTheirPages() {
        TalentCenterActivity screen = Screens.open("ydicy://talent_center", 30);
        Screens.shown(screen);
        Object[][] entries = {{R.id.ivToCommission, TalentGoodsActivity.class}, {R.string.verifying, MyOrderActivity.class},
                {R.string.has_send, MyOrderActivity.class}, {R.string.talent_center_wait_back, CommissionDetailActivity.class},
                {R.string.tao_code, TaoCodeListActivity.class}, {R.string.talent_center_weixin, CommissionDetailActivity.class},
                {R.string.talent_center_fund_description, ICYWebActivity.class}, {R.string.how_selecte, ICYWebActivity.class}};
        for (Object[] entry : entries) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
            if (entry[0].equals(R.id.ivToCommission)) {
                screen.findViewById(R.id.ivToCommission).performClick();
            } else {
                Screens.tap(screen, screen.getString((Integer) entry[0]));
            }
            StandInServer.settle(2);
            android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(entry[0].toString(), ((Class<?>) entry[1]).getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    /** The title bar lies above the pull-to-refresh frame (which took every tap over it): a finger on its message icon opens her messages. */
    @Test
    public void aFingerOnTheTitleBarsMessageIconOpensHerMessages() {
        TalentCenterActivity screen = Screens.open("ydicy://talent_center", 30);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        Screens.touch(screen.getWindow().getDecorView(), screen.findViewById(R.id.imageViewLeft));
        android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.teldanex.icy.ui.page.notify.NotifyCenterActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
