/*
 * Opens a tabbed screen of tao codes, where the tab shown first depends on a type passed in the
 * launch intent. start puts the type in the "type" extra. onCreate reads that extra before calling
 * super.onCreate, so the field is set before the base class can ask getViewModel for the
 * TaoCodePagerPresenter. Types 0 and 1 open on the first tab, and 2 and above open on the second.
 */
package com.teldanex.icy.ui.page.talent.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import app.databinding.NavibarTabsBinding;
import d.g.a.i0.f.view.LoadingView;
import app.talent.code.item.TaoCodePagerPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TaoCodeListActivity extends MvvmActivity<NavibarTabsBinding, TaoCodePagerPresenter> implements LoadingView {

    public static final Companion Companion = new Companion(null);
    public int type;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The type given here is the value onCreate reads back under the same "type" key.
         */
        public final void start(Context context, int type) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, TaoCodeListActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tao_code_list_activity;
    }

    @Override
    public TaoCodePagerPresenter getViewModel() {
        return new TaoCodePagerPresenter(this.type);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Bundle extrasBundle;
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull((Object) intent, "intent");
        Bundle extras = intent.getExtras();
        // An intent without extras falls back to an empty bundle, which gives type 0 and the first
        // tab.
        if (extras != null) {
            extrasBundle = extras;
        } else {
            extrasBundle = new Bundle();
        }
        this.type = extrasBundle.getInt("type", 0);
        // The type is read before this call, so the field already holds the intent value if the
        // base class builds the presenter here.
        super.onCreate(bundle);
        // The tabs are linked to the pager before any tab is selected below.
        this.binding.tabLayout.setViewPager(this.binding.viewPager);
        // Types from 2 on open on the second tab
        if (this.type >= 2) {
            this.binding.tabLayout.updateTabSelection(1);
        } else {
            this.binding.tabLayout.updateTabSelection(0);
        }
        SlidingTabLayout slidingTabLayout = this.binding.tabLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) slidingTabLayout, "binding.tabLayout");
        // For example, type 1 gives tab 0, and type 2 or 5 gives tab 1. This repeats the choice
        // above, this time for setCurrentTab.
        int tab = 1;
        if (this.type < 2) {
            tab = 0;
        }
        slidingTabLayout.setCurrentTab(tab);
    }
}
