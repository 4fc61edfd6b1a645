/*
 * One tab of the coupon list, for a given status and page type. newInstance stores both values in
 * fields and in the arguments bundle. onCreate reads them back from the bundle before calling
 * super.onCreate, and the adapter and presenter are then built from those values. The fragment
 * registers on EventBus in onCreate and unregisters in onDestroy. A "coupon used" event only sets
 * needsRefresh, and the list refreshes at the next onResume.
 */
package com.teldanex.icy.ui.page.coupon;

import android.os.Bundle;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.RecyclerMvvmFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.databinding.RecyclerListBinding4;
import app.event.LongTextEvent;
import app.coupon.adapter.CouponListAdapter;
import app.coupon.view.CouponMvvmView;
import app.coupon.ui.CouponListPresenter;
import app.coupon.ui.CouponListPresenter2;
import app.coupon.ui.CouponPresenterBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MyCouponFragment extends RecyclerMvvmFragment<RecyclerListBinding4, CouponPresenterBase, CouponListAdapter> implements CouponMvvmView {

    public static final Companion Companion = new Companion(null);

    private static final String ARG_STATUS = "status";

    private static final String ARG_PAGE_TYPE = "couponPageType";

    public int status;

    public CouponPageType couponPageType = CouponPageType.APP;

    /**
     * Set by the EventBus handler and cleared in onResume, so refreshes are held back until the
     * tab is shown again.
     */
    public boolean needsRefresh;

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setCouponPageType(CouponPageType couponPageType) {
        Intrinsics.checkParameterIsNotNull(couponPageType, "<set-?>");
        this.couponPageType = couponPageType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (args != null) {
            // Arguments outlive the fragment being recreated, while plain fields do not; if the
            // key is missing, the current field value is kept.
            status = args.getInt(ARG_STATUS, status);
            final Object type = args.getSerializable(ARG_PAGE_TYPE);
            if (type instanceof CouponPageType) {
                couponPageType = (CouponPageType) type;
            }
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return com.teldanex.icy.R.layout.coupon_fragment;
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        RecyclerPtrFrameLayout frameLayout = this.binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.recyclerLayout");
        return frameLayout;

    }

    @Override
    public CouponListAdapter createAdapter() {
        // Built from status and couponPageType, so those must be set before this runs.
        return new CouponListAdapter(getContext(), couponPageType, status);
    }

    @Override
    public void onDestroy() {
        final EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(final LongTextEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Every other event id is ignored.
        if (event.getEventId() == EventID.COUPON_BE_USED) {
            needsRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            final RecyclerListBinding4 binding = this.binding;
            if (binding != null) {
                final RecyclerPtrFrameLayout recyclerLayout = binding.refreshLayout;
                if (recyclerLayout != null) {
                    recyclerLayout.refresh();
                }
            }
            // Cleared even when the binding is gone, so one event leads to at most one refresh.
            needsRefresh = false;
        }
    }

    @Override
    public CouponPresenterBase getViewModel() {
        // SHOP uses CouponListPresenter2 and any other type uses CouponListPresenter; both receive
        // the tab's status.
        return couponPageType == CouponPageType.SHOP ? new CouponListPresenter2(status) : new CouponListPresenter(status);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Sets the fields directly and also in the arguments bundle, so onCreate restores the same
         * values after the fragment is recreated.
         */
        public final MyCouponFragment newInstance(final int status, final CouponPageType couponPageType) {
            Intrinsics.checkParameterIsNotNull(couponPageType, "type");
            MyCouponFragment fragment = new MyCouponFragment();
            fragment.setStatus(status);
            fragment.setCouponPageType(couponPageType);
            final Bundle args = new Bundle();
            args.putInt(ARG_STATUS, status);
            args.putSerializable(ARG_PAGE_TYPE, couponPageType);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
