/*
 * Shows a coupon screen with two entries that hand off to in-app deep links, one for app coupons
 * and one for shop coupons. Callers open it through the static goToPage or the shared Navigator,
 * which starts it with an explicit intent. onCreate inflates the layout, wires the navigation bar
 * to a default listener, then attaches click listeners whose callbacks call openAppCoupons or
 * openShopCoupons.
 */
package com.teldanex.icy.ui.page.coupon.navigate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.media.DeepLinkRouter;
import app.common.ui.recycler.DebouncedClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CouponActivity extends BaseActivity {
    public static final Navigator companion = new Navigator(null);

    public static final class Navigator {
        public Navigator(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Navigator() {
        }

        public final void launch(Context ctx) {
            // A null ctx throws here before any intent is built.
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            ctx.startActivity(new Intent(ctx, CouponActivity.class));
        }
    }

    public final void openAppCoupons() {
        // Builds an app URI for the coupon path with the query type=app and opens it with this
        // activity as the context; openShopCoupons differs only in type=shop.
        DeepLinkRouter.openUri(DeepLinkRouter.buildAppUriWithQuery("coupon", "type=app"), this);
    }

    public final void openShopCoupons() {
        DeepLinkRouter.openUri(DeepLinkRouter.buildAppUriWithQuery("coupon", "type=shop"), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // setContentView must run first or these lookups find no views; the lookup fails with an
        // exception if the id is absent, and the cast requires a NavibarGradientView.
        View viewFindViewById = findViewById(R.id.navibarView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById<NavibarGrad\u2026ntView>(R.id.navibarView)");
        ((NavibarGradientView) viewFindViewById).setNavibarViewListener(new DefaultNavibarViewListener(this));

        findViewById(R.id.appCoupons).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View it) {
                openAppCoupons();
            }
        });
        findViewById(R.id.shopCoupons).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View it) {
                openShopCoupons();
            }
        });
    }

    public final static void goToPage(Context ctx) {
        companion.launch(ctx);
    }
}
