/*
 * Shows icon categories as tabs over a pager of IconListFragment pages. onCreateView wires the
 * pager, tabs, navigation bar and retry button, then loadCategories fetches the category list. On
 * success it fills the list shared with IconPagerAdapter, picks a tab with getSelectedPosition and
 * shows the bottom-info title; on error it shows the empty view with a retry button. needRefresh
 * decides whether a new view reloads: it starts true, a load clears it, and follow or login events
 * from EventBus set it again.
 */
package com.teldanex.icy.ui.page.tab.icon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseFragment;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.icon.search.IconSearchActivity;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarView;
import com.teldanex.icy.ui.page.tab.icon.model.IconCategoryListModel;
import com.teldanex.icy.ui.page.tab.icon.model.IconCategoryModel;
import com.teldanex.icy.widget.ShapeTextView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import app.api.ApiObserver;
import app.api.CollocationApi;
import app.event.StatusEvent;
import app.event.UrlTextEvent;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.Disposables;
import app.core.AppStorage;
import app.core.EventLogger;

import app.common.ui.recycler.DebouncedClickListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 全部的Icon
 * </pre>
 */
public class IconFragment extends BaseFragment {
    /**
     * Passed by reference to IconPagerAdapter, so it must be changed in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old list.
     */
    public List<IconCategoryModel> categories = new ArrayList();
    public ShapeTextView refreshButton;
    public SlidingTabLayout tabLayout;
    public NavibarView navibarView;
    /**
     * True until the first load; follow and login events set it again so the next view creation
     * reloads.
     */
    public boolean needRefresh = true;
    public View emptyView;
    public View searchGuideView;
    /**
     * The category request in flight, disposed before a new load starts and in onDestroy.
     */
    public Disposable request;
    public FragmentStatePagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Survives view recreation, so a rebuilt navigation bar shows the last loaded title at once.
     */
    public IconCategoryListModel.BottomInfo bottomInfo;
    /**
     * Id of the tab last selected by the user, kept so that a reload lands on the same tab.
     */
    public int categoryId = -1;
    /**
     * Id to select on the next load, set by IconActivity before the fragment is added; -1 means
     * none.
     */
    public int pendingCategoryId = -1;

    public static IconFragment newInstance() {
        return new IconFragment();
    }

    @Override
    public String getPageName() {
        return "达人(ICON)列表页";
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so events still arrive while the view is
        // gone.
        EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_icon, viewGroup, false);
        this.contentView = inflate.findViewById(R.id.fragment_content);
        this.tabLayout = (SlidingTabLayout) inflate.findViewById(R.id.tab_layout);
        this.viewPager = (ViewPager) inflate.findViewById(R.id.view_pager);
        this.emptyView = inflate.findViewById(R.id.empty_layout_no_info);
        this.refreshButton = (ShapeTextView) inflate.findViewById(R.id.empty_btn_retry);
        // The views must be found above before these calls use them, and initNavibar must run
        // before hideSearchGuideDelayed because it looks up searchGuideView.
        initPagerAdapter();
        bindPager();
        initNavibar(inflate);
        bindRetryButton();
        trackEnterAndLoad();
        hideSearchGuideDelayed();
        return inflate;
    }

    /**
     * The enter event is sent on every view creation, but a load happens only when needRefresh is
     * set. Otherwise the categories kept from an earlier load are shown again through the new
     * adapter.
     */
    public final void trackEnterAndLoad() {
        Analytics.EventBuilder newEvent = Analytics.newEvent();
        newEvent.setEventId("enter_ICON");
        newEvent.send();
        if (this.needRefresh) {
            loadCategories();
        }
    }

    /**
     * Posts only when the guide is visible. After 3500 ms it hides the guide and stores false
     * under the first-use key, so initNavibar keeps the guide hidden on later visits.
     */
    public final void hideSearchGuideDelayed() {
        View view = this.searchGuideView;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            this.searchGuideView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the work if the fragment has lost its context while waiting.
                    if (IconFragment.this.searchGuideView != null && IconFragment.this.getContext() != null) {
                        IconFragment.this.searchGuideView.setVisibility(View.GONE);
                        AppStorage.getInstance().putBoolean("key_talent_icon_search_first_use", false);
                    }
                }
            }, 3500);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        hideSearchGuideDelayed();
    }

    public final void bindRetryButton() {
        this.refreshButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                IconFragment.this.loadCategories();
            }
        });
    }

    /**
     * The first load runs without the loading dialog and clears needRefresh. Later calls, such as
     * a retry tap, show the dialog, and both result paths dismiss it.
     */
    public final void loadCategories() {
        if (this.needRefresh) {
            this.needRefresh = false;
        } else {
            showLoadingDialog();
        }
        // Cancels any earlier request so that only one response can update the tabs.
        Disposables.disposeQuietly(this.request);
        Observable observable = CollocationApi.getIconCategoryList(IconCategoryListModel.class);
        ApiObserver<IconCategoryListModel> observer = new ApiObserver<IconCategoryListModel>() {
            @Override
            public void onNext(IconCategoryListModel model) {
                super.onNext(model);
                // Ignores a result that arrives after the fragment has left its host or is being
                // removed.
                if (IconFragment.this.getContext() != null && !IconFragment.this.isDetached()
                        && !IconFragment.this.isRemoving()) {
                    IconFragment.this.emptyView.setVisibility(View.GONE);
                    IconFragment.this.tabLayout.setVisibility(View.VISIBLE);
                    IconFragment.this.bottomInfo = model.getBottomInfo();
                    // Runs before the list check, so the title updates even when the response has
                    // no list.
                    IconFragment.this.onCategoryReady();
                    IconFragment.this.dismissLoadingDialog();
                    // A response without a list keeps the tabs from the previous load.
                    if (model.getList() == null) {
                        return;
                    }
                    IconFragment.this.categories.clear();
                    IconFragment.this.categories.addAll(model.getList());
                    // Chosen before the adapters are notified; passing true lets the last selected
                    // category keep its tab after a reload.
                    int position = IconFragment.this.getSelectedPosition(true);
                    IconFragment.this.pagerAdapter.notifyDataSetChanged();
                    IconFragment.this.tabLayout.notifyDataSetChanged();
                    IconFragment.this.tabLayout.updateTabSelection(position);
                    IconFragment.this.tabLayout.setCurrentTab(position);
                    IconFragment.this.viewPager.setCurrentItem(position, false);
                    // Keeps every category page alive, so switching tabs does not rebuild pages.
                    IconFragment.this.viewPager.setOffscreenPageLimit(IconFragment.this.categories.size());
                    // Pushes the category into the fragment of the selected page.
                    IconFragment.this.pagerAdapter.instantiateItem(IconFragment.this.viewPager, position);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Shows the empty view, whose retry button calls loadCategories again.
                IconFragment.this.emptyView.setVisibility(View.VISIBLE);
                IconFragment.this.tabLayout.setVisibility(View.GONE);
                IconFragment.this.dismissLoadingDialog();
            }
        };
        observable.subscribeWith(observer);
        this.request = (Disposable) observer;
    }

    /**
     * Tab to select: the pending category first (consumed once found), then the current one.
     */
    public final int getSelectedPosition(boolean matchCurrentCategory) {
        // Both ids are checked at each index, so whichever matches first wins. For ids [5, 8, 12]
        // with pending 8 and current 12, index 1 is returned and pending resets to -1, so later
        // loads fall back to the current id. With matchCurrentCategory false, only the pending id
        // counts, and when both ids are negative the first tab is chosen.
        if (categories != null && (categoryId >= 0 || pendingCategoryId >= 0)) {
            for (int i = 0; i < categories.size(); i++) {
                if (pendingCategoryId == categories.get(i).getCategoryId()) {
                    if (pendingCategoryId != -1) {
                        pendingCategoryId = -1;
                    }
                    return i;
                }
                if (matchCurrentCategory && categoryId == categories.get(i).getCategoryId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    public final void onCategoryReady() {
        // The navibar's left entry reads the loaded bottom info's title; its tap opens the link.
        View view = getView();
        // getView is null if the response arrives while there is no view; bottomInfo is still
        // kept, and initNavibar shows it later.
        if (view != null) {
            ((TextView) view.findViewById(R.id.nyti_navibar_left_text_view)).setText(this.bottomInfo != null ? this.bottomInfo.title : null);
        }
    }

    /**
     * Builds one IconListFragment per category from the list it was given, which is the fragment's
     * own categories list, so counts and titles follow that list's current contents.
     */
    public static class IconPagerAdapter extends FragmentStatePagerAdapter {
        public List<IconCategoryModel> categories;

        public IconPagerAdapter(FragmentManager fragmentManager, List<IconCategoryModel> list) {
            super(fragmentManager);
            this.categories = list;
        }

        @Override
        public Fragment getItem(int position) {
            return IconListFragment.newInstance(this.categories.get(position));
        }

        @Override
        public int getCount() {
            return this.categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.categories.get(position).getCategoryName();
        }

        @Override
        @NonNull
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // The base class may return a fragment it already created or restored for this
            // position. Setting the category again keeps that fragment in step with the reloaded
            // list, and the size check guards a position past the current list.
            IconListFragment iconListFragment = (IconListFragment) super.instantiateItem(viewGroup, position);
            if (position < this.categories.size()) {
                iconListFragment.setCategory(this.categories.get(position));
            }
            return iconListFragment;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StatusEvent event) {
        // A follow change marks the list stale; it is reloaded the next time the view is created,
        // not at once.
        if (event.getEventId() == EventID.ICON_FOLLOW) {
            needRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UrlTextEvent event) {
        // A login also marks the list for reload on the next view creation.
        if (event.getEventId() == EventID.LOGIN_SUCCESS) {
            needRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a late response from reaching the fragment once it is destroyed.
        Disposables.disposeQuietly(this.request);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void initPagerAdapter() {
        // Passes the shared categories list, so later loads only need to notify this adapter.
        this.pagerAdapter = new IconPagerAdapter(getChildFragmentManager(), this.categories);
        this.viewPager.setAdapter(this.pagerAdapter);
    }

    public final void bindPager() {
        this.tabLayout.setTabWidthAutoMeasureCalc(true);
        this.tabLayout.setClipToPadding(false);
        this.tabLayout.setViewPager(this.viewPager);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                EventLogger.log("icon", "category", "switcher", "switch", null);
                // Remembered so that a later reload with getSelectedPosition(true) returns to this
                // tab.
                IconFragment.this.categoryId = IconFragment.this.categories.get(position).getCategoryId();
                // Hands the category to this page's fragment, as onNext does for the starting tab.
                IconFragment.this.pagerAdapter.instantiateItem(IconFragment.this.viewPager, position);
                Analytics.INSTANCE.trackIconClick(IconFragment.this.categories.get(position).getCategoryName());
            }
        });
    }

    public final void initNavibar(View topArea) {
        View navibarInclude = topArea.findViewById(R.id.navigation_include);
        this.navibarView = (NavibarView) navibarInclude.findViewById(R.id.nyti_navibar);
        this.navibarView.getLineView().setVisibility(View.GONE);
        this.navibarView.setShowBackButton(true);
        this.navibarView.setNavibarViewListener(new DefaultNavibarViewListener(getContext()) {
            @Override
            public void onBackClick() {
                super.onBackClick();
                IconFragment.this.navibarView.hideBackView();
                Analytics.INSTANCE.trackServiceClick("ICON页");
            }

            @Override
            public void onSearchClick() {
                super.onSearchClick();
                // Opening search counts as seeing the guide, so the guide is hidden and the
                // first-use flag is stored as false.
                IconFragment.this.searchGuideView.setVisibility(View.GONE);
                AppStorage.getInstance().putBoolean("key_talent_icon_search_first_use", false);
                IconSearchActivity.goToPage(IconFragment.this.getContext());
            }
        });
        this.searchGuideView = topArea.findViewById(R.id.iv_icon_search_guide);
        // Defaults to true, so the guide shows until a tap on it, a search tap or the delayed hide
        // stores false.
        boolean value = AppStorage.getInstance().getBoolean("key_talent_icon_search_first_use", true);
        this.searchGuideView.setVisibility(value ? View.VISIBLE : View.GONE);
        this.searchGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IconFragment.this.searchGuideView.setVisibility(View.GONE);
                AppStorage.getInstance().putBoolean("key_talent_icon_search_first_use", false);
            }
        });
        ImageView imageView = (ImageView) navibarInclude.findViewById(R.id.nyti_navibar_left_image_view);
        TextView textView = (TextView) navibarInclude.findViewById(R.id.nyti_navibar_left_text_view);
        // bottomInfo is null until a load succeeds; onCategoryReady then sets this text.
        textView.setText(this.bottomInfo != null ? this.bottomInfo.title : null);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing bottom info or an empty link makes the tap do nothing.
                if (IconFragment.this.bottomInfo != null && !TextUtils.isEmpty(IconFragment.this.bottomInfo.link)) {
                    DeepLinkRouter.openUri(IconFragment.this.bottomInfo.link, IconFragment.this.getContext());
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text forwards its tap to the image, so both share the same link handling.
                imageView.performClick();
            }
        });
    }
}
