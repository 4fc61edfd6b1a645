/*
 * Wraps a RecyclerView in a pull-to-refresh frame and adds endless-scroll loading through a
 * RecyclerLoadMoreAdapter footer. A pull the handler accepts calls the RefreshListener's
 * onRefresh, and reaching the end of the list calls onLoadMore, guarded by the loading and noMore
 * flags. The caller answers with setRefreshComplete or setLoadMoreComplete, which clear loading
 * and set the footer state so the next load can start. Load-more fires only after the adapter
 * field is filled by setAdapter or getAdapter.
 */
package com.teldanex.icy.ui.base.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.ui.ptr.ICYPtrHeader;

import app.common.ui.recycler.helper.EndlessScrollListener;
import app.loadmore.listener.LoadMoreView;
import app.loadmore.listener.RefreshListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class RecyclerPtrFrameLayout extends ICYPtrFrameLayout implements LoadMoreView {

    public RecyclerView recyclerView;
    public FrameLayout.LayoutParams recyclerViewLayoutParams;
    public RecyclerLoadMoreAdapter adapter;

    public RefreshListener loadingListener;

    /**
     * True while a refresh or load-more is under way; the scroll listener starts no load-more
     * while it is set.
     */
    public boolean loading = false;
    /**
     * Set by setLoadMoreComplete when the last page has come back, and it blocks scroll loads
     * until it is cleared again.
     */
    public boolean noMore = false;
    public boolean pullRefreshEnabled = true;
    public boolean loadingMoreEnabled = true;

    public RecyclerPtrFrameLayout(Context context) {
        super(context);
        init(null);
    }

    public RecyclerPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RecyclerPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        this.recyclerView.addItemDecoration(decor);
    }

    @Override
    public void setRefreshComplete() {
        this.loading = false;
        this.noMore = false;
        // noMore has just been cleared, so the footer becomes NORMAL, or HIDDEN when load-more is
        // disabled; refreshComplete then closes the header.
        this.getAdapter().setState(!this.loadingMoreEnabled ? RecyclerLoadMoreAdapter.STATE.HIDDEN : this.noMore ? RecyclerLoadMoreAdapter.STATE.NO_MORE : RecyclerLoadMoreAdapter.STATE.NORMAL);
        refreshComplete();
    }

    public void refresh() {
        refreshWithLoadingFlag(true);
    }

    public void refreshWithLoadingFlag(boolean shouldLoading) {
        // Marked first so that reaching the end of the list during the refresh does not also start
        // a load-more.
        this.loading = true;
        autoRefresh(shouldLoading);
    }

    @Override
    public ICYPtrHeader getPtrHeader() {
        return header;
    }


    public RecyclerLoadMoreAdapter getAdapter() {
        if (this.adapter == null) {
            // Falls back to the adapter already set on the RecyclerView, which must be a
            // RecyclerLoadMoreAdapter, and matches its footer to loadingMoreEnabled once.
            this.adapter = (RecyclerLoadMoreAdapter) this.recyclerView.getAdapter();
            this.adapter.setState(this.loadingMoreEnabled ? RecyclerLoadMoreAdapter.STATE.NORMAL : RecyclerLoadMoreAdapter.STATE.HIDDEN);
        }

        return this.adapter;
    }

    public RefreshListener getLoadingListener() {
        return this.loadingListener;
    }

    public RecyclerView getRecyclerView() {
        if (this.recyclerView == null) {
            this.recyclerView = new RecyclerView(this.getContext());
            this.recyclerView.setId(R.id.fullscreen_content);
            // With clipping off, the padding scrolls with the content instead of cutting rows off
            // at the edges.
            this.recyclerView.setClipToPadding(false);
        }

        return this.recyclerView;
    }

    public FrameLayout.LayoutParams getRecyclerViewLayoutParams() {
        if (this.recyclerViewLayoutParams == null) {
            this.recyclerViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }

        return this.recyclerViewLayoutParams;
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 is a shared padding that each side falls back to; indexes 2, 4, 3 and 1
            // override left, top, right and bottom.
            TypedArray a = this.getContext().getResources().obtainAttributes(attrs, R.styleable.RecyclerPtrFrameLayout);
            this.pullRefreshEnabled = a.getBoolean(6, this.pullRefreshEnabled);
            this.loadingMoreEnabled = a.getBoolean(5, this.loadingMoreEnabled);
            int padding = a.getDimensionPixelSize(0, 0);
            int pl = a.getDimensionPixelSize(2, padding);
            int pt = a.getDimensionPixelSize(4, padding);
            int pr = a.getDimensionPixelSize(3, padding);
            int pb = a.getDimensionPixelSize(1, padding);
            this.getRecyclerView().setPadding(pl, pt, pr, pb);
            a.recycle();
        }

        this.initPtrConfig();
        this.addView(this.getRecyclerView(), this.getRecyclerViewLayoutParams());
        this.getRecyclerView().addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void loadMore() {
                // The guard reads the adapter field directly, so nothing loads until setAdapter or
                // getAdapter has filled it.
                if (RecyclerPtrFrameLayout.this.loadingMoreEnabled && !RecyclerPtrFrameLayout.this.loading && !RecyclerPtrFrameLayout.this.noMore && RecyclerPtrFrameLayout.this.adapter != null) {
                    // Set before the footer and listener calls, so further scroll events during
                    // this load are ignored.
                    RecyclerPtrFrameLayout.this.loading = true;
                    RecyclerPtrFrameLayout.this.getAdapter().setState(RecyclerLoadMoreAdapter.STATE.LOADING);
                    RecyclerPtrFrameLayout.this.startLoadMore();
                }

            }
        });
    }

    public void initPtrConfig() {
        this.setResistance(3.0F);
        this.setRatioOfHeaderHeightToRefresh(0.3F);
        this.setDurationToClose(200);
        this.setDurationToCloseHeader(1000);
        this.disableWhenHorizontalMove(true);
        this.setPullToRefresh(false);
        this.setKeepHeaderWhenRefresh(true);
        this.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when pull-refresh is enabled and the content is
                // scrolled to its top.
                return RecyclerPtrFrameLayout.this.pullRefreshEnabled && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (RecyclerPtrFrameLayout.this.pullRefreshEnabled) {
                    RecyclerPtrFrameLayout.this.startRefresh();
                }
                // Set even when pull-refresh is off, so load-more stays blocked until a completion
                // call clears it.
                loading = true;
            }
        });
    }

    public void reset() {
        // Clears noMore and loading, sets the footer for a fresh list, then closes the header.
        this.setNoMore(false);
        this.setLoadMoreComplete(false);
        this.refreshComplete();
    }

    public void setAdapter(RecyclerLoadMoreAdapter adapter) {
        this.adapter = adapter;
        this.recyclerView.setAdapter(this.adapter);
        // Re-applies the adapter's own state after attaching, so the footer row count matches that
        // state.
        this.adapter.setState(this.adapter.getState());
    }

    public void setAdapter(RecyclerLoadMoreAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.recyclerView.setLayoutManager(layoutManager);
        this.setAdapter(adapter);
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        // Passed on so the RecyclerView, not only this frame, follows the clipping setting.
        this.getRecyclerView().setClipToPadding(clipToPadding);
    }

    @Override
    public void setLoadMoreComplete(boolean noMoreToLoad) {
        this.loading = false;
        this.noMore = noMoreToLoad;
        // Example: after the last page, the caller passes true. loading is cleared, noMore blocks
        // further scroll loads, and the footer shows NO_MORE, or HIDDEN if load-more is off.
        this.getAdapter().setState(!this.loadingMoreEnabled ? RecyclerLoadMoreAdapter.STATE.HIDDEN : noMoreToLoad ? RecyclerLoadMoreAdapter.STATE.NO_MORE : RecyclerLoadMoreAdapter.STATE.NORMAL);
    }

    public void setLoadingListener(RefreshListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setLoadingMoreEnabled(boolean loadingMoreEnabled) {
        // Only the flag changes; the footer keeps its current state until the next completion call
        // sets it.
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    /**
     * no more实际在初始化就置为false
     */
    public void setNoMore(boolean noMore) {
        this.loading = false;
        // Changes the flags only; the footer is updated later by setLoadMoreComplete or
        // setRefreshComplete.
        this.noMore = noMore;
    }

    public void setPaddingTop(int paddingTop) {
        // Keeps the other three paddings as they are.
        this.getRecyclerView().setPadding(this.getRecyclerView().getPaddingLeft(), paddingTop, this.getRecyclerView().getPaddingRight(), this.getRecyclerView().getPaddingBottom());
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public final void startLoadMore() {
        if (this.loadingMoreEnabled && this.loadingListener != null) {
            this.loadingListener.onLoadMore();
        }

    }

    public final void startRefresh() {
        if (this.pullRefreshEnabled && this.loadingListener != null) {
            this.loadingListener.onRefresh();
        }
    }
}
