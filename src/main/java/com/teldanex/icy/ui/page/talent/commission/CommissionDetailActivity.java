/*
 * Shows commission details for a period of days in a recycler page with a sticky header.
 * getExtraData reads the days from the "extra_days" extra, using 30 when it is absent.
 * createAdapter and getViewModel both build from the days field, so if getExtraData has not run
 * yet they use the default 30. onCreate adds a StickyHeaderDecoration built from the adapter kept
 * in commissionAdapter, and it throws if createAdapter has not run by the end of super.onCreate.
 * onDaysChanged pushes a new count to the view model and the adapter, reloads the data and redraws
 * the first row.
 */
package com.teldanex.icy.ui.page.talent.commission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.databinding.RecyclerPageBinding4;
import app.commission.CommissionDetailAdapter;
import app.commission.view.CommissionDetailView;
import app.commission.item.CommissionListFragment;
import app.vip.list.StickyHeaderDecoration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommissionDetailActivity extends RecyclerMvvmActivity<RecyclerPageBinding4, CommissionListFragment, CommissionDetailAdapter> implements CommissionDetailView {

    public static final Companion Companion = new Companion(null);
    /**
     * onCreate and onDaysChanged use this field to reach the same adapter the base class got. It
     * stays null until createAdapter runs, and both methods throw if it is still null.
     */
    public CommissionDetailAdapter commissionAdapter;
    /**
     * Starts at 30, the same value getExtraData uses when the intent has no extra.
     */
    public int days = 30;

    public static final class Companion {
        public Companion() {
        }

        /**
         * getExtraData reads these days back under the same "extra_days" key.
         */
        public final void start(Context context, int days) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent();
            intent.setClass(context, CommissionDetailActivity.class);
            intent.putExtra("extra_days", days);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public CommissionDetailAdapter createAdapter() {
        int days = this.days;
        FrameLayout frameLayout = this.binding.contentContainer;
        Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout, "binding.headerContainer");
        // This activity is passed twice, once as the context and once as the CommissionDetailView,
        // together with the current days and the content container.
        this.commissionAdapter = new CommissionDetailAdapter(this, this, days, frameLayout);
        CommissionDetailAdapter commissionDetailAdapter = this.commissionAdapter;
        if (commissionDetailAdapter != null) {
            return commissionDetailAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commissionAdapter");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.commission_detail_activity;
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        RecyclerPtrFrameLayout recyclerPtrFrameLayout = this.binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerPtrFrameLayout, "binding.refreshLayout");
        return recyclerPtrFrameLayout;
    }

    @Override
    public CommissionListFragment getViewModel() {
        return new CommissionListFragment(this.days);
    }

    @Override
    public void getExtraData() {
        Intent intent = getIntent();
        // A null intent and a missing extra both give 30.
        this.days = intent != null ? intent.getIntExtra("extra_days", 30) : 30;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RecyclerPtrFrameLayout recyclerPtrFrameLayout = this.binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerPtrFrameLayout, "binding.refreshLayout");
        RecyclerView recyclerView = recyclerPtrFrameLayout.getRecyclerView();
        // Both variables come from binding.refreshLayout.getRecyclerView(), so the decoration is
        // built for the same list it is added to.
        CommissionDetailAdapter commissionDetailAdapter = this.commissionAdapter;
        if (commissionDetailAdapter != null) {
            RecyclerPtrFrameLayout refreshLayout = this.binding.refreshLayout;
            Intrinsics.checkExpressionValueIsNotNull((Object) refreshLayout, "binding.refreshLayout");
            RecyclerView headerRecyclerView = refreshLayout.getRecyclerView();
            recyclerView.addItemDecoration(new StickyHeaderDecoration(commissionDetailAdapter, headerRecyclerView));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commissionAdapter");
        throw null;
    }

    @Override
    public void onDaysChanged(int days) {
        // Passing the number already held does nothing, so no reload happens. For example, going
        // from 30 to 7 sets 7 on the view model and the adapter, refreshes, and then redraws row
        // 0.
        if (this.days != days) {
            this.days = days;
            this.viewModel.setType(this.days);
            CommissionDetailAdapter commissionDetailAdapter = this.commissionAdapter;
            if (commissionDetailAdapter != null) {
                commissionDetailAdapter.onDaysChanged(this.days);
                // The refresh comes after both the view model and the adapter hold the new days,
                // so the reload uses the new period.
                this.viewModel.onRefresh();
                CommissionDetailAdapter commissionDetailAdapter2 = this.commissionAdapter;
                if (commissionDetailAdapter2 != null) {
                    // Only the first row is redrawn, after the adapter has been told the new days.
                    commissionDetailAdapter2.notifyItemChanged(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commissionAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("commissionAdapter");
                throw null;
            }
        }
    }

    @Override
    public void showEmptyState(boolean empty) {
        RecyclerPageBinding4 recyclerPageBinding4 = this.binding;
        // Does nothing when the binding is null or has no root layout.
        if ((recyclerPageBinding4 != null ? recyclerPageBinding4.rootLayout : null) == null) {
            return;
        }
        this.binding.refreshLayout.setPullRefreshEnabled(!empty);
        // Pull-to-refresh is turned off while the list is empty.
        View view = this.binding.rootLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.emptyLayout");
        view.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
