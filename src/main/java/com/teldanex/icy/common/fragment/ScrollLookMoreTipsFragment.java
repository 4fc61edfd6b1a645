/*
 * Shows a tips view whose look depends on an integer status passed in the fragment arguments, and
 * animates its arrow when a scroll-tips event arrives. Factory.create packs the status into the
 * arguments, and onActivityCreated reads it back into status and applies it to the view. The
 * fragment is registered with the default EventBus from onViewCreated until onDestroyView. Child
 * views are found through a per-instance id cache that is cleared when the view is destroyed.
 */
package com.teldanex.icy.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseFragment;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.goods.widget.GoodsScrollTipsView;

import app.event.LinkBundleEvent;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.anko.BundleKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 滑动查看更多布局, 提示界面
 */
public final class ScrollLookMoreTipsFragment extends BaseFragment {
    /**
     * Shared factory instance, built in the static initializer; newInstance goes through it.
     */
    public static final Factory FACTORY;

    /**
     * Argument key under which Factory.create stores the status and loadStatus reads it back.
     */
    public static String statusKey = "extra_status";

    /**
     * Status handed to applyTheme; it stays 0 until loadStatus has run.
     */
    public int status;

    /**
     * Maps a view id to the View found for it; created lazily by _$_findCachedViewById and emptied
     * in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Needs the view to exist, because the lookup returns null without a root view; it is called
     * from onActivityCreated once loadStatus has set status.
     */
    public final void refreshTips() {
        ((GoodsScrollTipsView) _$_findCachedViewById(R.id.goods_scroll_tips_layout)).applyTheme(this.status);
    }

    @Override
    public String getPageName() {
        // The page name is the class's simple name, so renaming the class changes the reported
        // name.
        String simpleName = ScrollLookMoreTipsFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "ScrollLookMoreTipsFragment::class.java.simpleName");
        return simpleName;
    }

    /**
     * Falls back to 0 when there are no arguments, and Bundle.getInt also gives 0 for a missing
     * key, so a fragment built without Factory ends up with status 0.
     */
    public final void loadStatus() {
        int argumentStatus;
        if (getArguments() == null) {
            argumentStatus = 0;
        } else {
            Bundle arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            argumentStatus = arguments.getInt(statusKey);
        }
        this.status = argumentStatus;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: status has to be loaded before refreshTips passes it to the view.
        loadStatus();
        refreshTips();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_scroll_look_more_tips, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated, so each view lifetime registers exactly
        // once and a destroyed view stops receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Cached views belong to the hierarchy that was just destroyed; clearing the cache keeps a
        // recreated view from being handed stale ones.
        _$_clearFindViewByIdCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(LinkBundleEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only scroll-tips events that carry a bundle are handled; the bundle's "scroll_status"
        // int, 0 if absent, drives the arrow animation on the main thread.
        if (event.getEventId() == EventID.GOODS_SCROLL_TIPS && event.getBundle() != null) {
            ((GoodsScrollTipsView) _$_findCachedViewById(R.id.goods_scroll_tips_layout))
                    .animateArrow(event.getBundle().getInt("scroll_status"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registration waits until the view exists, so an event handled from now on can find the
        // tips view.
        EventBus.getDefault().register(this);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id, otherwise looks it up under getView and caches it. It
     * returns null without caching when the fragment has no view, and a lookup that finds nothing
     * caches null, which is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * The status goes into the arguments bundle, which the framework keeps across fragment
         * recreation, so loadStatus can still read it later; create(2) gives arguments holding
         * extra_status = 2.
         */
        public final ScrollLookMoreTipsFragment create(int tipsStatus) {
            ScrollLookMoreTipsFragment scrollLookMoreTipsFragment = new ScrollLookMoreTipsFragment();
            scrollLookMoreTipsFragment.setArguments(BundleKt.bundleOf(TuplesKt.to(ScrollLookMoreTipsFragment.statusKey, Integer.valueOf(tipsStatus))));
            return scrollLookMoreTipsFragment;
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        FACTORY = new Factory((DefaultConstructorMarker) null);
    }

    public static final ScrollLookMoreTipsFragment newInstance(int tipsStatus) {
        return FACTORY.create(tipsStatus);
    }
}
