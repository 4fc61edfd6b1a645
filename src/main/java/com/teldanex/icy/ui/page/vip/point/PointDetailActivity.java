/*
 * Shows a paged, pull-to-refresh points list by filling in the hooks of RecyclerMvvmActivity: the
 * point_detail layout, the refresh layout taken from the inflated binding, a PointDetailAdapter
 * and a PointsDetailVM. The base class drives loading and paging. This class only supplies those
 * pieces and narrows getAdapter to the concrete adapter type.
 */
package com.teldanex.icy.ui.page.vip.point;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.vip.point.viewmodel.PointsDetailVM;

import app.databinding.PointsDetailBinding;
import d.g.a.i0.f.view.LoadMoreView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 积分Item列表
 */
public final class PointDetailActivity extends RecyclerMvvmActivity<PointsDetailBinding, PointsDetailVM, PointDetailAdapter> implements LoadMoreView {
    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        // Valid only once the binding has been inflated from getLayoutId(); the Intrinsics check
        // throws if the layout has no refreshLayout.
        RecyclerPtrFrameLayout recyclerPtrFrameLayout = this.binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull(recyclerPtrFrameLayout, "binding.recyclerLayout");
        return recyclerPtrFrameLayout;
    }

    @Override
    public PointDetailAdapter createAdapter() {
        // The activity itself becomes the adapter's Context, which every holder the adapter
        // creates receives.
        return new PointDetailAdapter(this);
    }

    /**
     * 获取Adapter
     *
     * @return 返回Adapter
     */
    @Override
    public PointDetailAdapter getAdapter() {
        RecyclerLoadMoreAdapter adapter = super.getAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter, "super.getAdapter()");
        // The cast holds only because createAdapter returns a PointDetailAdapter; any other
        // adapter there would throw ClassCastException here.
        return (PointDetailAdapter) adapter;
    }

    /**
     * 获取ViewModel
     *
     * @return ViewModel
     */
    @Override
    public PointsDetailVM getViewModel() {
        // Returns a new instance on each call, so repeated calls give separate view models with no
        // shared state.
        return new PointsDetailVM();
    }

    /**
     * 伴随对象
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.point_detail;
    }
}
