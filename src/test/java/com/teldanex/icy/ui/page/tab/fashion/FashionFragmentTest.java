package com.teldanex.icy.ui.page.tab.fashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.balance.AccountBalanceActivity;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionGroupHotspotModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.widget.GroupHotspotLayout;

/**
 * The FASHION week tab, reached as the app reaches it: MainActivity shows the tab when the
 * stand-in's user init puts now inside the fashion week. Its fragment fades views with animations
 * that never end (a fade whose alpha is already at its target gets an endless duration), as on a
 * device; frames here run only while the test's clock moves (settle's bounded steps).
 */
@RunWith(RobolectricTestRunner.class)
public class FashionFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true);
        Screens.login("13800000001");
    }

    @After
    public void stop() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Runs the fashion week from startTime to endTime (seconds from now), then starts MainActivity. */
    private MainActivity mainWithFashionWeek(long startTime, long endTime) {
        long now = System.currentTimeMillis() / 1000;
        server.server.setFashionWeek(now + startTime, now + endTime);
        ICYApplication.baseContext.initUser();
        StandInServer.settle(10);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle(10);
        return main.get();
    }

    private FashionFragment openFashionTab() {
        MainActivity activity = mainWithFashionWeek(-3600, 3600);
        activity.findViewById(R.id.fashion_tab).performClick();
        StandInServer.settle(20);
        assertEquals(2, activity.viewPager.getCurrentItem());
        return activity.getFashionFragment();
    }

    private static int count(java.util.List<?> items, Class<?> type) {
        int n = 0;
        for (Object item : items) {
            n += type.isInstance(item) ? 1 : 0;
        }
        return n;
    }

    private static View firstClickable(View view) {
        if (view.hasOnClickListeners() && view.getParent() instanceof ViewGroup
                && ((View) view.getParent()).getParent() instanceof GroupHotspotLayout) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The link of the red packet hotspot (module 118), scrolled into view. */
    private static View packetLink(FashionFragment fashion) {
        java.util.List<?> items = fashion.getAdapter().getDataList();
        int packet = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof FashionGroupHotspotModel && ((FashionGroupHotspotModel) items.get(i)).getModuleType() == 118) {
                packet = i;
            }
        }
        RecyclerView list = fashion.binding.refreshLayout.getRecyclerView();
        list.scrollToPosition(packet);
        StandInServer.settle(5);
        return firstClickable(list.findViewHolderForAdapterPosition(packet).itemView);
    }

    @Test
    public void fashionWeekTabShowsItsModulesAndGoodsAndClaimsARedPacket() {
        FashionFragment fashion = openFashionTab();
        java.util.List<?> items = fashion.getAdapter().getDataList();
        // the week's modules (hotspots, banner, red packet, goods title) and the goods module's first page
        assertEquals(2, count(items, FashionGroupHotspotModel.class));
        assertEquals(3, count(items, GoodsModel.class));

        packetLink(fashion).performClick();
        StandInServer.settle(10);

        RedPacketResultDialog dialog = (RedPacketResultDialog) main.get().getSupportFragmentManager().findFragmentByTag("packet");
        // the stand-in counted the claim: 2 of the packet's 3 are left, and the hotspot says so
        assertEquals(2, dialog.getModel().getOverCount());
        assertTrue(Screens.texts(main.get()).contains("还可领取2次"));
        // the dialog shows the amount won: the packet's 5
        String won = Screens.shown(dialog.binding.getRoot()).toString();
        assertTrue(won, won.contains("5.00"));
        // a finger on its 查看余额 button, once the dialog has faded in, opens the balance the packet went to
        Screens.until(() -> dialog.animationFinished);
        Screens.touch(dialog.getDialog().getWindow().getDecorView(), main.get().getString(R.string.gift_card_see_balance));
        assertTrue(Screens.follow(main.get(), 10) instanceof AccountBalanceActivity);
    }

    @Test
    public void aRedPacketIsRefusedOnceItsClaimsAreUsedUp() {
        View packet = packetLink(openFashionTab());
        for (int i = 0; i < 4; i++) {
            packet.performClick();
            StandInServer.settle(20);
        }
        // three claims were the packet's count: the stand-in refuses the fourth, the app says so
        assertEquals("已经领取过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCoutureWeekLinkOpensTheFashionTabAtItsModule() {
        long now = System.currentTimeMillis() / 1000;
        server.server.setFashionWeek(now - 3600, now + 3600);
        ICYApplication.baseContext.initUser();
        StandInServer.settle(10);
        MainActivity page = (MainActivity) Screens.open("ydicy://couture_week?moduleId=4", 30);
        assertEquals(2, page.viewPager.getCurrentItem());
        // the list was scrolled down to the goods module (4)
        RecyclerView list = page.getFashionFragment().binding.refreshLayout.getRecyclerView();
        assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void goodsLoadMoreAppendsAPageAndStopsAtTheLastPage() {
        FashionFragment fashion = openFashionTab();
        RecyclerLoadMoreAdapter adapter = fashion.getAdapter();
        int shown = adapter.getDataList().size();
        assertFalse(fashion.binding.refreshLayout.noMore);

        RecyclerView list = fashion.binding.refreshLayout.getRecyclerView();
        // the user scrolls to the end of the list
        list.smoothScrollToPosition(adapter.getItemCount() - 1);
        StandInServer.settle(20);
        // page 2 of the goods is empty: nothing appended, the list says there is no more
        assertEquals(shown, adapter.getDataList().size());
        assertTrue(fashion.binding.refreshLayout.noMore);
        assertEquals(RecyclerLoadMoreAdapter.STATE.NO_MORE, adapter.getState());
    }

    @Test
    public void theFashionTabShowsOnlyInsideItsWeekAndShiftsShopAndMe() {
        MainActivity inside = mainWithFashionWeek(-3600, 3600);
        assertEquals(View.VISIBLE, inside.fashionTab.getVisibility());
        assertEquals(5, inside.viewPager.getAdapter().getCount());
        inside.findViewById(R.id.shop_tab).performClick();
        StandInServer.settle(2);
        assertEquals(3, inside.viewPager.getCurrentItem());
        assertEquals(4, MainActivity.meTabIndex);
        main.pause().stop().destroy();

        for (long[] week : new long[][] {{600, 3600}, {-3600, -600}}) {
            MainActivity outside = mainWithFashionWeek(week[0], week[1]);
            assertEquals(View.GONE, outside.fashionTab.getVisibility());
            assertEquals(4, outside.viewPager.getAdapter().getCount());
            outside.findViewById(R.id.shop_tab).performClick();
            StandInServer.settle(2);
            assertEquals(2, outside.viewPager.getCurrentItem());
            assertEquals(3, MainActivity.meTabIndex);
            main.pause().stop().destroy();
        }
        main = null;
    }
}
