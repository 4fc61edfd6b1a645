/*
 * Hosts a tab strip and a pager for talent goods, and chooses the layout from an integer "type"
 * passed in the launch intent. The static start helper puts that type into the intent,
 * getExtraData copies it into tabType, and the presenter is built from tabType. onCreate then
 * calls switchTab, which turns types 0 and 1 into a two-tab strip with that tab selected. Any
 * other type gives a single page with the strip hidden.
 */
package com.teldanex.icy.ui.page.talent.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import app.databinding.TabPagerBinding5;
import d.g.a.i0.f.view.LoadingView;
import app.talent.goods.TalentGoodsPagerPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 达人商品 TabLayout 页面
 */
public final class TalentGoodsActivity extends MvvmActivity<TabPagerBinding5, TalentGoodsPagerPresenter> implements LoadingView {

    public static final Companion Companion = new Companion(null);

    /**
     * Holds the requested tab, and stays 0 when the intent has no extras; the presenter sees only
     * the value present when getViewModel runs, so the extras must have been read before that call
     * for the request to reach it.
     */
    public int tabType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.talent_goods_activity;
    }

    @Override
    public TalentGoodsPagerPresenter getViewModel() {
        // A new presenter is created on each call, carrying a copy of tabType at that moment.
        return new TalentGoodsPagerPresenter(tabType);
    }

    @Override
    public void getExtraData() {
        super.getExtraData();
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // If the intent has no extras bundle, tabType keeps its default of 0, so the first tab
        // opens.
        if (intent.getExtras() != null) {
            Intent intent2 = getIntent();
            if (intent2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Bundle bundle = intent2.getExtras();
            if (bundle == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // A bundle without the "type" key also yields 0.
            tabType = bundle.getInt("type", 0);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        switchTab();
    }

    public final void switchTab() {
        // Values 0 and 1 index the two tab titles, so they can be selected directly. Negative
        // values also pass this check and are handed to the tab selection calls unchanged.
        if (tabType < 2) {
            SlidingTabLayout slidingTabLayout = this.binding.tabs;

            String[] strings = new String[]{getString(R.string.talent_goods_tab_title_1), getString(R.string.talent_goods_tab_title_2)};
            slidingTabLayout.setViewPager(this.binding.pager, strings, false);

            SlidingTabLayout slidingTabLayout2 = this.binding.tabs;

            // Both the highlighted tab and the current pager page are set, so with type 1 the
            // second title is shown as selected and its page is the one displayed.
            slidingTabLayout2.updateTabSelection(tabType);
            View slidingTabLayout3 = this.binding.tabs;
            Intrinsics.checkExpressionValueIsNotNull(slidingTabLayout3, "binding.tabs");
            ((SlidingTabLayout) slidingTabLayout3).setCurrentTab(tabType);

        } else {
            SlidingTabLayout slidingTabLayout = this.binding.tabs;
            String[] strings = new String[]{getString(R.string.talent_goods_tab_title_1)};

            slidingTabLayout.setViewPager(this.binding.pager, strings, true);

            View slidingTabLayout2 = this.binding.tabs;
            Intrinsics.checkExpressionValueIsNotNull(slidingTabLayout2, "binding.tabs");
            // With one page there is nothing to switch between, so for type 2 or higher the strip
            // is removed from layout and only the pager is shown.
            slidingTabLayout2.setVisibility(View.GONE);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the type as an Integer extra, which getExtraData reads back with getInt and a
         * default of 0.
         */
        public final void start(Context context, Integer type) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, TalentGoodsActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
}
