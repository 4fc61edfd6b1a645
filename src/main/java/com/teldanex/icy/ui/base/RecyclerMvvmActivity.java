/*
 * Base activity for list screens. It acts as its own refresh listener and load-more view,
 * forwarding onRefresh and onLoadMore to the list view model. When either finishes, it dismisses
 * the loading dialog, updates the pull-to-refresh layout and redraws the adapter. The adapter is
 * created once, on first request, and cleared on destroy.
 */
package com.teldanex.icy.ui.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.loadmore.listener.LoadMoreView;
import app.loadmore.listener.RefreshListener;
import d.g.a.i0.f.viewmodel.BaseListPresenter;

public abstract class RecyclerMvvmActivity<B extends ViewDataBinding, V extends BaseListPresenter, A extends RecyclerLoadMoreAdapter> extends MvvmActivity<B, V> implements d.g.a.i0.f.view.LoadMoreView, LoadMoreView, RefreshListener {

    public A adapter;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the adapter right after the layout and view model are set up, instead of waiting
        // for the first completion callback.
        getAdapter();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Clears the adapter after super.onDestroy, which has already detached the view model; a
        // later getAdapter call would create a new one.
        super.onDestroy();
        adapter = null;
    }

    public abstract A createAdapter();

    public abstract RecyclerPtrFrameLayout getRecyclerLayout();

    @CallSuper
    @Override
    public void setLoadMoreComplete(boolean loadMoreComplete) {
        dismissLoadingDialog();
        getRecyclerLayout().setLoadMoreComplete(loadMoreComplete);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    @NonNull
    public LoadMoreView getRefreshLayout() {
        return this;
    }

    @Override
    @NonNull
    public A getAdapter() {
        // Lazy creation: createAdapter runs only when no adapter is held, so repeated calls return
        // the same instance.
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
        getAdapter().notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RefreshListener getPresenter() {
        return this;
    }

    @CallSuper
    @Override
    public void onRefresh() {
        // viewModel is null after onDestroy, so late refresh or load-more callbacks are ignored.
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
