/*
 * Hosts the coupon tabs. onCreate links the tab strip to the view pager from the binding, and
 * getViewModel builds a CouponTabsPresenter for the page type read from the "type" extra.
 * Companion.launch starts the screen and puts that extra in.
 */
package com.teldanex.icy.ui.page.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.ui.base.MvvmActivity;

import app.databinding.NavibarTabsBinding2;
import d.g.a.i0.f.view.LoadingView;
import app.coupon.ui.CouponTabsPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyCouponActivity extends MvvmActivity<NavibarTabsBinding2, CouponTabsPresenter> implements LoadingView {

    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = this.binding.viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
        // Keeps up to three pages on each side of the current tab alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        this.binding.tabLayout.setViewPager(this.binding.viewPager);
    }

    @Override
    public int getLayoutId() {
        return com.teldanex.icy.R.layout.my_coupon_activity;
    }

    @Override
    public CouponTabsPresenter getViewModel() {
        CouponPageType type = null;
        Intent intent = this.getIntent();
        Bundle extras;
        if (intent != null && (extras = intent.getExtras()) != null) {
            Object typeExtra = extras.get("type");
            // An extra of any other type is treated as missing, so the presenter falls back to APP
            // below.
            type = (CouponPageType) (typeExtra instanceof CouponPageType ? typeExtra : null);
        }
        if (type == null) {
            type = CouponPageType.APP;
        }

        return new CouponTabsPresenter(type);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments must be non-null; the type goes in as a Serializable extra, which
         * getViewModel reads back.
         */
        public final void launch(Context context, CouponPageType type) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intent intent = new Intent(context, MyCouponActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
}
