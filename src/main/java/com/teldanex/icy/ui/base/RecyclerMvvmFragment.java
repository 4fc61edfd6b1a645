/*
 * Base fragment for list screens. It acts as its own refresh listener and load-more view,
 * forwarding refresh and load-more requests to the list view model. When they finish, it dismisses
 * the loading dialog and updates the pull-to-refresh layout, without calling notifyDataSetChanged
 * on the adapter. The adapter lives until onDestroy, while the view model is cleared at every
 * onDestroyView.
 */
package com.teldanex.icy.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.loadmore.listener.LoadMoreView;
import app.loadmore.listener.RefreshListener;
import d.g.a.i0.f.viewmodel.BaseListPresenter;

public abstract class RecyclerMvvmFragment<B extends ViewDataBinding, V extends BaseListPresenter, A extends RecyclerLoadMoreAdapter> extends MvvmFragment<B, V> implements d.g.a.i0.f.view.LoadMoreView, LoadMoreView, RefreshListener {

    public A adapter;

    public abstract A createAdapter();

    public abstract RecyclerPtrFrameLayout getRecyclerLayout();

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before super.onCreateView, so the adapter exists before getViewModel is called and
        // before the layout is inflated.
        getAdapter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared in onDestroy rather than onDestroyView, so the same adapter is reused when the
        // view is re-created.
        adapter = null;
    }

    @CallSuper
    @Override
    public void setLoadMoreComplete(boolean loadMoreComplete) {
        dismissLoadingDialog();
        getRecyclerLayout().setLoadMoreComplete(loadMoreComplete);
    }

    @Override
    @NonNull
    public LoadMoreView getRefreshLayout() {
        return this;
    }

    @Override
    @NonNull
    public A getAdapter() {
        // Returns the held adapter, creating it only when none exists.
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    @CallSuper
    @Override
    public void setRefreshComplete() {
        dismissLoadingDialog();
        getRecyclerLayout().setRefreshComplete();
    }

    @NonNull
    @Override
    public RefreshListener getPresenter() {
        return this;
    }

    @CallSuper
    @Override
    public void onRefresh() {
        // viewModel is null between onDestroyView and the next onCreateView, so callbacks arriving
        // then are dropped.
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }

    @CallSuper
    @Override
    public void onLoadMore() {
        if (viewModel != null) {
            viewModel.onLoadMore();
        }
    }
}
