/*
 * Hosts the bottom-tab home screen: a non-swipeable ViewPager holding four or five fragment pages,
 * driven by five tab views. Taps and page changes both end in handleTabClick, which resets the
 * checked tabs, moves the pager through navigateToPage and sends an analytics event; selectTab and
 * onPageSelected map a page index back to its tab view. A fashion switch with a time window, read
 * in refreshFashionTab, decides whether page 2 is the fashion page, and the static goodsTabIndex
 * and meTabIndex move between 2/3 and 3/4 to match, so every index check depends on that state.
 * onCreate wires views, the launch tab, a polling alarm, EventBus, an RxBus subscription and a
 * connectivity receiver, and onDestroy releases them.
 */
package com.teldanex.icy;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.base.CannotScrollViewPager;
import com.teldanex.icy.domain.model.user.UserEntity;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.service.IcyBroadcastReceiver;
import com.teldanex.icy.service.PollingService;
import com.teldanex.icy.ui.custom.FashionTabView;
import com.teldanex.icy.ui.custom.TabView;
import com.teldanex.icy.ui.model.FashionTab;
import com.teldanex.icy.ui.page.dialog.manager.DialogDequeManager;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.tab.community2.NewCommunityFragment;
import com.teldanex.icy.ui.page.tab.designer.DesignerFragment;
import com.teldanex.icy.ui.page.tab.fashion.FashionFragment;
import com.teldanex.icy.ui.page.tab.fashion.RedPacketResultDialog;
import com.teldanex.icy.ui.page.tab.fashion.model.PacketHotspotRequestModel;
import com.teldanex.icy.ui.page.tab.goods.GoodsFragment;
import com.teldanex.icy.ui.page.tab.goods.fragment.search.model.HotSearchEntity;
import com.teldanex.icy.ui.page.tab.me.MeFragment;
import com.teldanex.icy.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import app.core.ActivityStack;
import app.core.AppStorage;
import app.core.EventLogger;
import app.rx.NewFashionRxBus;
import app.event.HeaderTextEvent;
import app.event.IntCounterEvent;
import app.event.NoPayloadEvent;
import app.event.StatusEvent;
import app.media.AlarmScheduler;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.Disposables;
import app.media.VideoCacheManager;
import app.api.ApiObserver;
import app.api.GoodsApi;
import app.api.ShopApi;
import app.update.UpdateChecker;
import dialog.queue.DialogDequeListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.jude.swipbackhelper.SwipeBackHelper;

import dialog.queue.DismissCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 程序入口，底部tab
 */
public class MainActivity extends BaseActivity {

    public CannotScrollViewPager viewPager;
    public TabView styleTab, iconTab, shopTab, meTab;
    public FashionTabView fashionTab;
    /**
     * Page index of the selected tab, -1 until a tab is first selected; it is set before
     * handleTabClick runs and is handed to DialogDequeManager in getDialogManager.
     */
    public ObservableInt tabIndex = new ObservableInt(-1);
    /**
     * Page positions of the goods and me tabs: 2 and 3 with four pages, 3 and 4 when the fashion
     * page takes position 2. They are static, and both refreshFashionTab and
     * MainPagerAdapter.getCount rewrite them.
     */
    public static int goodsTabIndex = 2;//商品
    public static int meTabIndex = 3;
    public DialogDequeListener dialogManager;
    /**
     * Whether the fashion page is in the pager; getCount returns 5 when true and 4 when false.
     */
    public boolean fashionEnabled = false;
    /**
     * Last show_flag from a VIP_BENEFIT_FLAG event; while it is 1, opening the me page leaves the
     * me tab's flag view visible.
     */
    public int vipShowFlag;
    /**
     * When 1, the next navigateToPage claims a lottery packet once and resets this to 0.
     */
    public int pendingRedPacket;
    /**
     * RxBus subscription made in subscribeEvents, disposed in onDestroy.
     */
    public Disposable subscription;

    public final void checkAppUpdate() {
        UpdateChecker.getInstance().checkUpdate(this, false);
    }

    /**
     * Runs after each real page change. The flag is cleared before the request is made, so one
     * pending packet leads to at most one claim, and the result dialog appears only when the
     * response's success is 1.
     */
    public void showPendingRedPacket(){
        if (pendingRedPacket == 1){
            pendingRedPacket = 0 ;
            ShopApi.INSTANCE.claimLottery(PacketHotspotRequestModel.class).subscribe(new ApiObserver<PacketHotspotRequestModel>() {
                @Override
                public void onNext(PacketHotspotRequestModel packetHotspotRequestModel) {
                    if(packetHotspotRequestModel.getSuccess() == 1) {
                        RedPacketResultDialog dialog = RedPacketResultDialog.Companion.newInstance(packetHotspotRequestModel, getSupportFragmentManager(), new DismissCallback() {
                            @Override
                            public void onDismiss() {
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "packet");
                    }
                }
            });
        }
    }

    /**
     * Creates each page by position and keeps a reference to each fragment it builds, so the
     * activity can forward tab re-taps, back presses and intent extras to them; refreshToken
     * forces pages to be rebuilt after the layout changes.
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {
        public DesignerFragment designerFragment;
        public NewCommunityFragment communityFragment;
        public FashionFragment fashionFragment;
        public GoodsFragment goodsFragment;
        public MeFragment meFragment;
        /**
         * Counts getItem calls since the last reset to -1; while it is below getCount,
         * getItemPosition returns POSITION_NONE, so existing pages are dropped and recreated.
         */
        public int refreshToken = 0;
        /**
         * Fashion sub-position given to a newly created FashionFragment, taken from the intent's
         * fashion position extra.
         */
        public int initialFashionPosition = 0;

        /**
         * Does nothing until the community page has been created; onNewIntent passes -1 when the
         * extra is absent.
         */
        public void setDiscoveryType(long type) {
            if (communityFragment != null) {
                communityFragment.selectTabById(type);
            }
        }

        /**
         * Negative ids are skipped, so the -1 default from onNewIntent does nothing, while id 0 is
         * still passed on.
         */
        public void setArticle(long id, String img) {
            if (communityFragment != null && id >= 0) {
                communityFragment.selectSubTab(id, img);
            }
        }

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Also brings goodsTabIndex and meTabIndex into line with fashionEnabled: on a mismatch it
         * rewrites them, resets refreshToken to -1 and calls notifyDataSetChanged so all pages are
         * rebuilt. Example: fashion just enabled while goodsTabIndex is 2 gives indexes 3 and 4
         * and a count of 5.
         */
        @Override
        public int getCount() {
            if (MainActivity.this.fashionEnabled && goodsTabIndex != 3) {
                goodsTabIndex = 3;
                meTabIndex = 4;
                refreshToken = -1;
                notifyDataSetChanged();
            } else if (!MainActivity.this.fashionEnabled && goodsTabIndex != 2) {
                goodsTabIndex = 2;
                meTabIndex = 3;
                refreshToken = -1;
                notifyDataSetChanged();
            }
            return MainActivity.this.fashionEnabled ? 5 : 4;
        }

        /**
         * The goods and me indexes are tested before the literal 2. With fashion off, position 2
         * equals goodsTabIndex and yields GoodsFragment; with fashion on, it falls through to the
         * fashion branch. Any other position returns null.
         */
        @Override
        public Fragment getItem(int position) {
            refreshToken++;

            if (position == 0) {
                designerFragment = DesignerFragment.Companion.newInstance();
                return designerFragment;
            } else if (position == 1) {
                communityFragment = NewCommunityFragment.factory.newInstance();
                return communityFragment;
            } else if (position == goodsTabIndex) {
                goodsFragment = GoodsFragment.Companion.newInstance();
                return goodsFragment;
            } else if (position == meTabIndex) {
                meFragment = MeFragment.getInstance(false);
                return meFragment;
            } else if (position == 2) {
                fashionFragment = FashionFragment.Companion.newInstance();
                fashionFragment.setFashionPosition(initialFashionPosition);
                return fashionFragment;
            }

            return null;
        }


        /**
         * Example: after a reset to -1 with five pages, five getItem calls bring refreshToken to
         * 4, still below 5, so pages keep reporting POSITION_NONE; only from 5 on does the default
         * position apply.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return refreshToken >= getCount() ? super.getItemPosition(object) : POSITION_NONE;
        }


    }

    /**
     * The fashion tab is live only when the switch is 1 and the current time in seconds lies
     * strictly between startTime and endTime. Shows or hides the tab, moves the goods and me
     * indexes, and shifts the current page so the same tab stays selected. Example: fashion
     * turning on while goods is at page 2 moves curTab to 3; turning off while on page 3 moves it
     * back to 2.
     */
    public void refreshFashionTab() {
        if (isFinishing()) {
            return;
        }
        if (fashionTab == null) {
            return;
        }
        UpdateChecker.getInstance().checkBranchUpdate(this);
        // The tab is unchecked first and re-checked only when fashion is live and page 2 is
        // current; an early return below leaves it unchecked.
        fashionTab.setChecked(false);

        if (ICYApplication.getUserInit() == null) {
            return;
        }
        FashionTab fTab = ICYApplication.getUserInit().getFashionTab();
        // Seconds, the unit used here when comparing with the tab's startTime and endTime.
        long curSeconds = System.currentTimeMillis() / 1000;
        boolean enabled = fTab != null
                && fTab.getFashionSwitch() == 1
                && fTab.getStartTime() < curSeconds
                && fTab.getEndTime() > curSeconds;
        int curTab = getCurrentTab();
        if (enabled) {
            goodsTabIndex = 3;
            meTabIndex = 4;
            fashionTab.setVisibility(View.VISIBLE);
            // Uses curTab before the shift below, so it is checked only when page 2 was already
            // current.
            fashionTab.setChecked(curTab == 2);
            if (!fashionEnabled && curTab > 1) {
                curTab++;
            }
        } else {
            goodsTabIndex = 2;
            meTabIndex = 3;
            fashionTab.setVisibility(View.GONE);
            if (fashionEnabled && curTab >= 2) {
                curTab--;
            }
        }
        // Only a change of state resets refreshToken and rebuilds the pages; if the state is
        // unchanged, existing fragments stay in place.
        if (enabled != fashionEnabled) {
            fashionEnabled = enabled;
            if (viewPager.getAdapter() != null) {
                ((MainPagerAdapter) viewPager.getAdapter()).refreshToken = -1;
                viewPager.getAdapter().notifyDataSetChanged();
            }
        }

        // Sends the current intent's fashion position to the adapter for pages created later, and
        // to a fashion fragment that already exists.
        if (viewPager.getAdapter() != null) {
            int position = getIntent().getIntExtra(FASHION_POSITION_EXTRA, 0);
            ((MainPagerAdapter) viewPager.getAdapter()).initialFashionPosition = position;
            if (((MainPagerAdapter) viewPager.getAdapter()).fashionFragment != null) {
                ((MainPagerAdapter) viewPager.getAdapter()).fashionFragment.setFashionPosition(position);
            }
        }
        viewPager.setCurrentItem(curTab);
    }


    /**
     * Needs the tab views found by initView. On the first call, refreshFashionTab runs before
     * setupViewPager has set an adapter, so its adapter branches are skipped.
     */
    public final void setupTabs() {
        styleTab.getTextView().setText(getString(R.string.bottom_tab_mu));
        iconTab.getTextView().setText(getString(R.string.bottom_tab_tui));
        shopTab.getTextView().setText(getString(R.string.bottom_tab_shop));
        meTab.getTextView().setText(getString(R.string.bottom_tab_me));

        styleTab.setOnClickListener(createTabClickListener());
        iconTab.setOnClickListener(createTabClickListener());
        shopTab.setOnClickListener(createTabClickListener());
        meTab.setOnClickListener(createTabClickListener());
        fashionTab.setOnClickListener(createTabClickListener());

        refreshFashionTab();
    }

    /**
     * Re-tapping the tab that is already selected asks that page's fragment to scroll to the top
     * and refresh; every tap then goes through handleTabClick. Each call returns a new listener.
     */
    public final View.OnClickListener createTabClickListener() {
        return (view) -> {
            if (viewPager.getAdapter() != null) {
                if (view.getId() == R.id.mu_tab) {
                    if (getCurrentTab() == 0 && ((MainPagerAdapter) viewPager.getAdapter()).designerFragment != null) {
                        ((MainPagerAdapter) viewPager.getAdapter()).designerFragment.scrollToTopRefresh();
                    }
                } else if (view.getId() == R.id.tui_tab) {
                    if (getCurrentTab() == 1 && ((MainPagerAdapter) viewPager.getAdapter()).communityFragment != null) {
                        ((MainPagerAdapter) viewPager.getAdapter()).communityFragment.scrollToTopRefresh();
                    }
                } else if (view.getId() == R.id.fashion_tab) {
                    if (getCurrentTab() == 2 && ((MainPagerAdapter) viewPager.getAdapter()).fashionFragment != null) {
                        ((MainPagerAdapter) viewPager.getAdapter()).fashionFragment.scrollToTopRefresh();
                    }
                } else if (view.getId() == R.id.shop_tab) {
                    if (getCurrentTab() == goodsTabIndex && ((MainPagerAdapter) viewPager.getAdapter()).goodsFragment != null) {
                        ((MainPagerAdapter) viewPager.getAdapter()).goodsFragment.scrollToTopRefresh();
                    }
                } else if (view.getId() == R.id.me_tab) {
                    if (getCurrentTab() == meTabIndex && ((MainPagerAdapter) viewPager.getAdapter()).meFragment != null) {
                        ((MainPagerAdapter) viewPager.getAdapter()).meFragment.scrollToTopRefresh();
                    }
                }
            }
            handleTabClick(view);
        };
    }

    public int getCurrentTab() {
        return tabIndex.get();
    }

    /**
     * Created lazily on first use and reused afterwards.
     */
    public DialogDequeListener getDialogManager() {
        if (null == dialogManager) {
            dialogManager = new DialogDequeManager(this, tabIndex);
        }
        return dialogManager;
    }

    /**
     * Returns null until setupViewPager has set a MainPagerAdapter, and while the fashion page has
     * not been created.
     */
    @Nullable
    public FashionFragment getFashionFragment() {
        if (viewPager.getAdapter() instanceof MainActivity.MainPagerAdapter) {
            return ((MainActivity.MainPagerAdapter) viewPager.getAdapter()).fashionFragment;
        } else {
            return null;
        }
    }

    /**
     * The order matters: the views must be found before setupTabs uses them, and the tabs are set
     * up before the adapter is attached.
     */
    public final void initView() {
        viewPager = findViewById(R.id.view_pager);
        styleTab = findViewById(R.id.mu_tab);
        iconTab = findViewById(R.id.tui_tab);
        shopTab = findViewById(R.id.shop_tab);
        meTab = findViewById(R.id.me_tab);
        fashionTab = findViewById(R.id.fashion_tab);

        styleTab.setTabResId(R.drawable.ic_style_unchecked, R.drawable.ic_style_checked);
        iconTab.setTabResId(R.drawable.ic_icon_unchecked, R.drawable.ic_icon_checked);
        shopTab.setTabResId(R.drawable.ic_shop_unchecked, R.drawable.ic_shop_checked);
        meTab.setTabResId(R.drawable.ic_me_unchecked, R.drawable.ic_me_checked);
        setupTabs();
        setupViewPager();
    }

    public final void setupViewPager() {
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // A limit of 5 covers every page in either layout, so no page is destroyed for being off
        // screen and the adapter's fragment references stay in use.
        viewPager.setOffscreenPageLimit(5);
        if (viewPager.getAdapter() != null) {
            ((MainPagerAdapter) viewPager.getAdapter()).initialFashionPosition = getIntent().getIntExtra(FASHION_POSITION_EXTRA, 0);
        }
        // Records the page in tabIndex and syncs the tab views via handleTabClick; the
        // navigateToPage call inside it returns early because the pager is already on that page.
        // The branch order matches getItem.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabIndex.set(position);

                if (position == 0) {
                    handleTabClick(styleTab);
                } else if (position == 1) {
                    handleTabClick(iconTab);
                } else if (position == goodsTabIndex) {
                    handleTabClick(shopTab);
                } else if (position == meTabIndex) {
                    handleTabClick(meTab);
                } else if (position == 2) {
                    handleTabClick(fashionTab);
                }
            }
        });
    }

    /**
     * tabIndex is set before handleTabClick. Example: selectTab(3) with fashion off, for an
     * anonymous user, sets tabIndex to 3 while the pager is still on 0, so handleTabClick falls
     * back to selectTab(0) before opening login.
     */
    public void selectTab(int index) {
        tabIndex.set(index);
        if (index == 0) {
            handleTabClick(styleTab);
        } else if (index == 1) {
            handleTabClick(iconTab);
        } else if (index == goodsTabIndex) {
            handleTabClick(shopTab);
        } else if (index == meTabIndex) {
            handleTabClick(meTab);
        } else if (index == 2) {
            handleTabClick(fashionTab);
        }
    }

    /**
     * Returns at once when already on the page, so the log events and the red-packet check happen
     * only on a real change. The fashion page has no log branch here. The me tab's flag view is
     * hidden on arrival unless vipShowFlag is 1.
     */
    public final void navigateToPage(int index) {
        if (viewPager.getCurrentItem() == index) {
            return;
        }
        if (index == 0) {
            EventLogger.log("", "", "clickDesignerTab");
        } else if (index == 1) {
            EventLogger.log("", "", "clickIconTab");
        } else if (index == goodsTabIndex) {
            EventLogger.log("", "", "clickGoodsTab");
        } else if (index == meTabIndex) {
            if (vipShowFlag != 1) {
                meTab.getFlagView().setVisibility(View.GONE);
            }
        }
        viewPager.setCurrentItem(index, false);
        showPendingRedPacket();
    }

    /**
     * Offers the back press to the fashion, community, designer and goods fragments in that order,
     * and the first that returns TRUE consumes it; the me page is not asked. If none handles it, a
     * confirm dialog is shown whose confirm button exits the app through ActivityStack.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getAdapter() != null
                && ((MainPagerAdapter) viewPager.getAdapter()).fashionFragment != null
                && ((MainPagerAdapter) viewPager.getAdapter()).fashionFragment.onBackPressed() == Boolean.TRUE) {
            return;
        }
        if (viewPager.getAdapter() != null
                && ((MainPagerAdapter) viewPager.getAdapter()).communityFragment != null
                && ((MainPagerAdapter) viewPager.getAdapter()).communityFragment.onBackPressed() == Boolean.TRUE) {
            return;
        }
        if (viewPager.getAdapter() != null
                && ((MainPagerAdapter) viewPager.getAdapter()).designerFragment != null
                && ((MainPagerAdapter) viewPager.getAdapter()).designerFragment.onBackPressed() == Boolean.TRUE) {
            return;
        }
        if (viewPager.getAdapter() != null
                && ((MainPagerAdapter) viewPager.getAdapter()).goodsFragment != null
                && ((MainPagerAdapter) viewPager.getAdapter()).goodsFragment.onBackPressed() == Boolean.TRUE) {
            return;
        }
        UIUtils.showConfirmDialog(MainActivity.this, "确定退出ICY吗？", "", "取消", "确定", null,
                (dialog) -> {
                    ActivityStack.getInstance().exitApp((Context) this);
                    dialog.dismiss();
                }
        );
    }

    /**
     * Intent extra keys written by launchWithExtras and read in onCreate, onNewIntent,
     * setupViewPager and refreshFashionTab.
     */
    private static final String ARTICLE_IMAGE_EXTRA = "article_image_extra";
    private static final String ARTICLE_ID_EXTRA = "article_id_extra";
    private static final String DISCOVERY_TYPE_EXTRA = "discovery_type_extra";
    private static final String FASHION_POSITION_EXTRA = "fashion_position_extra";

    private static final String INIT_TAB_EXTRAS = "init_tab_extras";

    /**
     * initView must come before selectTab. Tab 0 is logged here because the pager already sits on
     * page 0, so navigateToPage returns before its own log call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        initView();
        int tab = getIntent().getIntExtra(INIT_TAB_EXTRAS, 0);
        if (tab == 0) {
            EventLogger.log("", "", "clickDesignerTab");
        }
        selectTab(tab);
        ActivityStack.getInstance().attachMainActivity(this);

        // Handler() uses this thread's looper, so the update check runs on the main thread after
        // 2000 ms.
        new Handler().postDelayed(this::checkAppUpdate, 2000);
        EventBus.getDefault().register(this);
        // 定时轮询
        AlarmScheduler.startRepeatingService(this, 60, PollingService.class, "com.teldanex.icy.service.PollingService");
        loadHotSearch();
        subscribeEvents();
        // 注册广播
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(IcyBroadcastReceiver.getInstance(), intentFilter);
    }

    /**
     * Undoes the registrations made in onCreate: main activity reference, polling alarm, EventBus,
     * RxBus subscription and connectivity receiver; it also clears the video cache.
     */
    @Override
    public void onDestroy() {
        ActivityStack.getInstance().clearMainActivity();
        VideoCacheManager.getOrCreate().clearAll();
        super.onDestroy();
        // 关闭轮询服务
        AlarmScheduler.cancelService(this, PollingService.class, "com.teldanex.icy.service.PollingService");
        EventBus.getDefault().unregister(this);
        Disposables.disposeQuietly(this.subscription);
        // 注销广播
        unregisterReceiver(IcyBroadcastReceiver.getInstance());
    }

    /**
     * Delivered on the main thread because of observeOn in subscribeEvents; every model, including
     * null, leads to refreshFashionTab.
     */
    protected class FashionTabObserver extends ApiObserver<NewFashionRxBus.NewFashionRxBusModel> {
        public FashionTabObserver(MainActivity mainActivity) {

        }

        public void onNext(@Nullable NewFashionRxBus.NewFashionRxBusModel model) {
            refreshFashionTab();
        }
    }

    /**
     * Keeps the observer as a Disposable so onDestroy can end the subscription.
     */
    public void subscribeEvents() {

        Observable<NewFashionRxBus.NewFashionRxBusModel> observableSeeting = NewFashionRxBus
                .getSInstance()
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread());
        FashionTabObserver newFashionRxBusModelObserver =
                new FashionTabObserver(this);
        observableSeeting.subscribeWith(newFashionRxBusModelObserver);
        this.subscription = (Disposable) newFashionRxBusModelObserver;
    }

    /**
     * Caches the hot-search result in AppStorage and posts a SEARCH_HINT event so listeners can
     * read the new hint; errors go only to the base observer.
     */
    public void loadHotSearch() {
        GoodsApi.getHotSearch(HotSearchEntity.class).subscribe(new ApiObserver<HotSearchEntity>() {
            @Override
            public void onNext(HotSearchEntity entity) {
                super.onNext(entity);
                AppStorage.getInstance().hotSearchEntity = entity;
                EventBus.getDefault().post(new HeaderTextEvent(EventID.SEARCH_HINT, ""));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * setIntent makes later getIntent calls, including the one in refreshFashionTab, see the new
     * extras. The tab changes only when the extra is present and 0 or more; -1 keeps the current
     * tab. The fashion, discovery and article extras are then forwarded to the adapter.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent().getIntExtra(INIT_TAB_EXTRAS, -1) >= 0) {
            selectTab(getIntent().getIntExtra(INIT_TAB_EXTRAS, 0));
        }
        if (viewPager.getAdapter() != null) {
            ((MainPagerAdapter) viewPager.getAdapter()).initialFashionPosition = getIntent().getIntExtra(FASHION_POSITION_EXTRA, 0);
            ((MainPagerAdapter) viewPager.getAdapter()).setDiscoveryType(getIntent().getLongExtra(DISCOVERY_TYPE_EXTRA, -1));
            ((MainPagerAdapter) viewPager.getAdapter()).setArticle(
                    getIntent().getLongExtra(ARTICLE_ID_EXTRA, -1),
                    getIntent().getStringExtra(ARTICLE_IMAGE_EXTRA));
        }
    }

    /**
     * Re-attaches to ActivityStack and recomputes the fashion tab, the tab indexes and the current
     * page after state is restored.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        MobclickAgent.setCatchUncaughtExceptions(ICYApplication.getVersionCode() != 1000);
        super.onRestoreInstanceState(savedInstanceState);
        ActivityStack.getInstance().attachMainActivity(this);
        ICYApplication.getUser();
        refreshFashionTab();
    }

    /**
     * Opens the pending start URL once and clears it, so a later resume does not open it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ICYApplication.startUrl != null) {
            DeepLinkRouter.openUri(ICYApplication.startUrl, this);
            ICYApplication.startUrl = null;
        }
        getDialogManager().showNotification();
    }

    @Override
    public String getPageName() {
        return "首页";
    }

    /**
     * With no user, shows a re-login toast, opens LoginActivity and changes nothing else. All tabs
     * are unchecked except when an anonymous user taps me, so the previous tab stays checked while
     * login opens. In that case, if tabIndex is -1 or out of step with the pager, page 0 is
     * selected first. Every branch sends a click analytics event.
     */
    public final void handleTabClick(View view) {
        if (ICYApplication.getUser() == null) {
            UIUtils.showToast("抱歉，请重新登录");
            LoginActivity.start(MainActivity.this, true, true);
            return;
        }

        Analytics.EventBuilder builder;
        if ((ICYApplication.getUser().isAnonymousUser != 1
                && view.getId() == R.id.me_tab) || view.getId() != R.id.me_tab) {
            styleTab.setChecked(false);
            iconTab.setChecked(false);
            shopTab.setChecked(false);
            meTab.setChecked(false);
            fashionTab.setChecked(false);
        }
        switch (view.getId()) {
            case R.id.mu_tab:
                styleTab.setChecked(true);
                navigateToPage(0);
                builder = Analytics.newEvent();
                builder.setEventId("click_STYLE");
                builder.send();
                break;
            case R.id.tui_tab:
                iconTab.setChecked(true);
                navigateToPage(1);
                builder = Analytics.newEvent();
                builder.setEventId("click_ICON");
                builder.send();
                break;
            case R.id.fashion_tab:
                fashionTab.setChecked(true);
                navigateToPage(2);
                builder = Analytics.newEvent();
                builder.setEventId("click_FASHION");
                builder.send();
                break;
            case R.id.shop_tab:
                shopTab.setChecked(true);
                navigateToPage(goodsTabIndex);
                builder = Analytics.newEvent();
                builder.setEventId("click_SHOP");
                builder.send();
                break;
            case R.id.me_tab:
                if (ICYApplication.getUser().isAnonymousUser != 1) {
                    meTab.setChecked(true);
                    navigateToPage(meTabIndex);
                } else {
                    if (tabIndex.get() == -1 || tabIndex.get() != viewPager.getCurrentItem()) {
                        selectTab(0);
                    }
                    LoginActivity.start(MainActivity.this, true, true);
                }
                builder = Analytics.newEvent();
                builder.setEventId("click_ME");
                builder.send();
                break;
        }
    }

    /**
     * Starts the activity with only a tab index; launchWithExtras still stores an empty article
     * image extra.
     */
    public static void launch(Context context, int initType) {
        launchWithExtras(context, initType, null, null, null, null);
    }

    /**
     * A tab index of -1 or more is stored; onNewIntent ignores -1. The fashion position and
     * discovery type are added only when 0 or more, the article id only when above 0, and a null
     * article image becomes an empty string.
     */
    public static void launchWithExtras(Context context, int initType, Integer fashionPosition,
                                        Long discoveryType, Long articleId, String articleImage) {
        Intent intent = new Intent(context, MainActivity.class);
        if (initType >= -1) {
            intent.putExtra(INIT_TAB_EXTRAS, initType);
        }
        if (fashionPosition != null && fashionPosition >= 0) {
            intent.putExtra(FASHION_POSITION_EXTRA, fashionPosition);
        }
        if (discoveryType != null && discoveryType >= 0) {
            intent.putExtra(DISCOVERY_TYPE_EXTRA, discoveryType);
        }
        if (articleId != null && articleId > 0) {
            intent.putExtra(ARTICLE_ID_EXTRA, articleId);
        }
        intent.putExtra(ARTICLE_IMAGE_EXTRA, articleImage == null ? "" : articleImage);
        context.startActivity(intent);
    }


    /**
     * Each status event clears the stored contact-seller first-page data. A successful login jumps
     * to the me page, and a locally stored user with a new-user coupon whose time is not empty
     * gets the coupon dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StatusEvent event) {
        AppStorage.getInstance().putString("key_contact_seller_first_page_data", "");
        if (event.getEventId() == EventID.LOGIN_SUCCESS && event.getEnabled()) {
            viewPager.setCurrentItem(meTabIndex);
        }
        UserEntity user = UserEntity.getCurrentUserFromLocal();
        if (user != null
                && null != user.getNewUserCoupon()
                && !TextUtils.isEmpty(user.getNewUserCoupon().getTime())) {
            getDialogManager().showNewUserCoupon(user.getNewUserCoupon());
        }
    }

    /**
     * A flag of 1 shows the me tab's flag view; any other value hides it only while the me page is
     * current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoPayloadEvent event) {
        if (event.getEventId() == EventID.VIP_BENEFIT_FLAG && event.getBundle() != null) {
            vipShowFlag = event.getBundle().getInt("show_flag");
            if (vipShowFlag == 1) {
                meTab.getFlagView().setVisibility(View.VISIBLE);
            } else {
                if (getCurrentTab() == meTabIndex) {
                    meTab.getFlagView().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A positive count shows the me tab's flag view, but only when the me page is not current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntCounterEvent event) {
        if (event.getEventId() == EventID.VIP_SERVER_NOTICE && event.getSecond() > 0) {
            if (getCurrentTab() != meTabIndex) {
                meTab.getFlagView().setVisibility(View.VISIBLE);
            }
        }
    }
}
