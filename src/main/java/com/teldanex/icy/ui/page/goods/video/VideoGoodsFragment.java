/*
 * Hosts one tab of a video goods feed inside a pull-to-refresh list. Its tab index and offset come
 * from newInstance and are re-read from the arguments before the presenter and the adapter are
 * built. A scroll listener tracks how far each gesture moves the list, and updateSelectedPosition
 * uses that to pick the item to select. While the list is moving it calls the adapter's
 * updateSelectedId, and once scrolling stops it calls selectGoods. When the first page arrives,
 * paging stops if fewer than 5 items came back, and the active tab posts a reset to the top. If
 * the binding does not exist yet, the check is deferred until onViewCreated.
 */
package com.teldanex.icy.ui.page.goods.video;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFeedBinding;
import video.goods.adapter.VideoGoodsAdapter;
import app.ui.goods.video.presenter.VideoGoodsListPresenter2;
import app.ui.goods.detail.view.GoodsListView;
import app.util.NetworkUtils;
import app.util.ScreenUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.RecyclerMvvmFragment;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.goods.video.viewmodel.VideoGoodsItemVM;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoGoodsFragment extends RecyclerMvvmFragment<ItemFeedBinding, VideoGoodsListPresenter2, VideoGoodsAdapter> implements GoodsListView {
    /**
     * Holds the factory method; the static newInstance delegates to it.
     */
    public static final VideoGoodsFragment.Companion Companion = new VideoGoodsFragment.Companion((DefaultConstructorMarker)null);
    /**
     * headerHeight and listPaddingTop are 130 dp and 94 dp converted to pixels once in the
     * constructor, and both feed the selection thresholds.
     */
    public final int headerHeight;
    public final int screenHeight;
    public int topInset;
    public int listPaddingTop;
    /**
     * The index of this fragment's tab. It is compared with the activity's current tab before the
     * shared scroll position is reset.
     */
    public int position;
    public int offset;
    public LinearLayoutManager layoutManager;
    /**
     * Set when the first page loads before the binding exists, so that onViewCreated can repeat
     * onFirstPageLoaded later.
     */
    public boolean pendingNoMoreCheck;
    public HashMap viewCache;

    @Override
    public void onFirstPageLoaded() {
        if (((ItemFeedBinding)this.binding) != null && this.binding.refreshLayout != null) {
            // For example, 3 items marks the list as having no more pages, while 5 or more leaves
            // paging on.
            this.binding.refreshLayout.setNoMore(this.adapter.getDataList().size() < 5);
            if (((ItemFeedBinding)this.binding) != null && this.binding.refreshLayout != null) {
                RecyclerPtrFrameLayout recyclerLayout = this.binding.refreshLayout;
                // Posting defers the reset to a later turn of the main thread, after this load
                // callback has returned.
                Runnable scrollToTop = (Runnable)(new Runnable() {
                    public final void run() {
                        FragmentActivity activity = VideoGoodsFragment.this.getActivity();
                        VideoGoodsActivity videoGoodsActivity = !(activity instanceof VideoGoodsActivity) ? null : (VideoGoodsActivity)activity;
                        // Only the tab that is currently showing resets the activity scroll and
                        // its own list; first-page loads in other tabs leave them alone.
                        if (videoGoodsActivity != null && videoGoodsActivity.getCurrentTabIndex() == VideoGoodsFragment.this.getPosition()) {
                            activity = VideoGoodsFragment.this.getActivity();
                            VideoGoodsActivity currentActivity = !(activity instanceof VideoGoodsActivity) ? null : (VideoGoodsActivity)activity;
                            if (currentActivity != null) {
                                currentActivity.setScrollY(0);
                            }

                            // layoutManager is only filled in by updateSelectedPosition, so before
                            // any selection has run the scroll step is skipped.
                            if (VideoGoodsFragment.access$getLayoutManager$p(VideoGoodsFragment.this) != null) {
                                // Places item 0 1 px below the top of the list rather than at
                                // exactly 0.
                                VideoGoodsFragment.access$getLayoutManager$p(VideoGoodsFragment.this).scrollToPositionWithOffset(0, 1);
                            }

                            // Clearing the playing position to -1 comes before selecting item 0.
                            VideoGoodsItemVM.Companion.setPlayingPosition(-1);
                            VideoGoodsAdapter goodsAdapter = VideoGoodsFragment.access$getAdapter$p(VideoGoodsFragment.this);
                            if (goodsAdapter != null) {
                                goodsAdapter.selectGoods(0);
                            }
                        }

                    }
                });
                recyclerLayout.post(scrollToTop);
            }

        } else {
            this.pendingNoMoreCheck = true;
        }
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        return ((ItemFeedBinding)this.binding) != null?this.binding.refreshLayout:null;
    }

    /**
     * Flips the presenter's sort id between 0 and 1, because abs(0−1) is 1 and abs(1−0) is 0, then
     * refreshes. getSortId must not return null, because the value is unboxed. The loading dialog
     * is shown only when the list is empty, since existing items stay visible during the refresh.
     */
    public final void reloadData() {
        if (((ItemFeedBinding)this.binding) != null) {
            if (this.binding.refreshLayout != null) {
                RecyclerPtrFrameLayout recyclerLayout = this.binding.refreshLayout;
                Runnable reload = (Runnable)(new Runnable() {
                    public final void run() {
                        if (VideoGoodsFragment.access$getPresenter$p(VideoGoodsFragment.this) != null) {
                            VideoGoodsListPresenter2 presenter = VideoGoodsFragment.access$getPresenter$p(VideoGoodsFragment.this);
                            Integer sortId = VideoGoodsFragment.access$getPresenter$p(VideoGoodsFragment.this).getSortId();

                            presenter.setSortId(Math.abs(sortId.intValue() - 1));
                            RecyclerAdapter recyclerAdapter = VideoGoodsFragment.access$getAdapter$p(VideoGoodsFragment.this);
                            if (recyclerAdapter != null) {
                                List dataList = recyclerAdapter.getDataList();
                                if (dataList != null && dataList.size() == 0) {
                                    VideoGoodsFragment.this.showLoadingDialog();
                                }
                            }

                            VideoGoodsFragment.this.onRefresh();
                        }

                    }
                });
                recyclerLayout.post(reload);
            }
        }
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built before the view model, so it is replaced with one that carries the
        // view model as its event handler and set on the list again before anything else uses it.
        if (this.adapter.getEventHandler() == null) {
            this.adapter = this.createAdapter();
            RecyclerView adapterRecyclerView = this.binding.refreshLayout.getRecyclerView();
            adapterRecyclerView.setAdapter(this.adapter);
        }

        // Top padding of listPaddingTop, which the upward-scroll threshold in
        // updateSelectedPosition subtracts again.
        this.binding.refreshLayout.getRecyclerView().setPadding(0, this.listPaddingTop, 0, 0);
        RecyclerView recyclerView = this.binding.refreshLayout.getRecyclerView();
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        VideoGoodsItemVM.Companion itemCompanion = VideoGoodsItemVM.Companion;
        // Playback over mobile data counts as confirmed if it was already allowed or if the
        // network type is 1.
        itemCompanion.setMobileDataConfirmed(itemCompanion.getMobileDataPlayAllowed() || NetworkUtils.getNetworkType(this.getContext()) == 1);
        // Repeats the first-page handling that was skipped because the binding was missing.
        if (this.pendingNoMoreCheck) {
            this.onFirstPageLoaded();
            this.pendingNoMoreCheck = false;
        }

        this.binding.refreshLayout.getRecyclerView().addOnScrollListener((RecyclerView.OnScrollListener)(new RecyclerView.OnScrollListener() {
            // savedOffset is totalScrollY at the start of the current gesture, and lastState
            // remembers whether the last tracked state was a drag or a settle.
            public int savedOffset;
            public int totalScrollY;
            public int lastState = -1;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Passes the net distance of the gesture, so a drag from 400 to 700 gives dy
                    // 300 and the downward branch. After a fling, savedOffset was reset at
                    // release, so only the settle distance counts.
                    VideoGoodsFragment.selectVisibleItem(VideoGoodsFragment.this, this.totalScrollY - this.savedOffset, VideoGoodsItemVM.Companion.getPlayingPosition(), true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    this.savedOffset = this.totalScrollY;
                    this.lastState = RecyclerView.SCROLL_STATE_DRAGGING;
                } else if (this.lastState == RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    this.savedOffset = this.totalScrollY;
                    this.lastState = RecyclerView.SCROLL_STATE_SETTLING;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.totalScrollY += dy;
                // Snapping to 0 at the very top stops the accumulated dy from drifting away from
                // the real offset.
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    this.totalScrollY = 0;
                }

                // Per-frame update: it uses this frame's dy and the focused position, and the
                // default mask forces updateSelectedId rather than selectGoods.
                VideoGoodsFragment.selectVisibleItem$default(VideoGoodsFragment.this, dy, VideoGoodsItemVM.Companion.getFocusedPosition(), false, 4, (Object)null);
            }
        }));
    }

    @Override
    public VideoGoodsListPresenter2 getViewModel() {
        // Reading the arguments first restores position and offset on a re-created instance, whose
        // fields would otherwise be 0.
        this.readArguments();
        return new VideoGoodsListPresenter2(this.position, this.offset);
    }

    @Override
    public VideoGoodsAdapter createAdapter() {
        this.readArguments();
        return new VideoGoodsAdapter(this.getActivity(), this.position, this.viewModel);
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            // Using the field as the default keeps the value set through the setters when a key is
            // missing.
            this.position = args.getInt("position", this.position);
            this.offset = args.getInt("offset", this.offset);
        }
    }

    // Picks the item to select from the scroll direction and where the visible items sit on screen.
    public final void updateSelectedPosition(int dy, int pos, boolean shouldCenter) {
        ItemFeedBinding currentBinding = this.binding;
        RecyclerPtrFrameLayout recyclerLayout;
        RecyclerView recyclerView;
        RecyclerView.LayoutManager currentManager;
        if (currentBinding != null && (recyclerLayout = currentBinding.refreshLayout) != null && (recyclerView = recyclerLayout.getRecyclerView()) != null) {
            currentManager = recyclerView.getLayoutManager();
        } else {
            currentManager = null;
        }

        LinearLayoutManager linearManager = !(currentManager instanceof LinearLayoutManager) ? null : (LinearLayoutManager)currentManager;
        if (linearManager != null) {
            // Caching the manager here is what lets the posted scroll-to-top in onFirstPageLoaded
            // use it.
            this.layoutManager = linearManager;
            // -1 means no item is playing or focused, so item 0 is chosen whatever the direction.
            if (pos == -1) {
                if (shouldCenter) {
                    VideoGoodsAdapter goodsAdapter = this.adapter;
                    if (goodsAdapter != null) {
                        goodsAdapter.selectGoods(0);
                    }
                } else {
                    VideoGoodsAdapter goodsAdapter = this.adapter;
                    if (goodsAdapter != null) {
                        goodsAdapter.updateSelectedId(0);
                    }
                }

                return;
            }

            int indexOfTopItem;
            // For dy > 0 the last visible item is kept only if its bottom minus headerHeight minus
            // 0.45 × screenHeight is at most topInset. With a header of 390, screenHeight 1080 and
            // topInset 2340, a bottom of 3000 gives 2124 and stays. A bottom of 3300 gives 2424,
            // so the item before it is chosen.
            if (dy > 0) {
                indexOfTopItem = this.layoutManager.findLastVisibleItemPosition();
                View itemView = this.layoutManager.findViewByPosition(indexOfTopItem);
                // If the item has no laid-out view, the selection is left unchanged.
                if (itemView == null) {
                    return;
                }

                if (indexOfTopItem < this.adapter.getDataList().size()) {
                    if (!(itemView.getBottom() - this.headerHeight - (float)this.screenHeight * 0.45F <= (float)this.topInset)) {
                        --indexOfTopItem;
                    }
                } else {
                    // A last visible index at or past the data size is clamped to the last data
                    // item, so with 10 items, index 10 becomes 9.
                    indexOfTopItem = this.adapter.getDataList().size() - 1;
                }
            } else {
                // For dy ≤ 0, including no movement, the first visible item is the candidate.
                indexOfTopItem = this.layoutManager.findFirstVisibleItemPosition();
                View itemView = this.layoutManager.findViewByPosition(indexOfTopItem);
                if (itemView == null) {
                    return;
                }

                // The next item is chosen unless the first visible item's adjusted bottom exceeds
                // 0.65 × screenHeight. With a header of 390, padding 282 and screenHeight 1080, a
                // bottom of 1200 gives 608, which is not above 702, so the next item is chosen.
                if (!((float)(itemView.getBottom() - this.headerHeight + 80 - this.listPaddingTop) > (float)this.screenHeight * 0.65F)) {
                    ++indexOfTopItem;
                }
            }

            // shouldCenter is true only from the idle-state callback, so the adapter's selectGoods
            // runs when scrolling stops. During scrolling updateSelectedId runs instead.
            if (shouldCenter) {
                VideoGoodsAdapter goodsAdapter = this.adapter;
                if (goodsAdapter != null) {
                    goodsAdapter.selectGoods(indexOfTopItem);
                }
            } else {
                VideoGoodsAdapter goodsAdapter = this.adapter;
                if (goodsAdapter != null) {
                    goodsAdapter.updateSelectedId(indexOfTopItem);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_video_fragment;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * These static accessors are how the posted runnables reach the fields.
     */
    public static final VideoGoodsListPresenter2 access$getPresenter$p(VideoGoodsFragment fragment) {
        return fragment.viewModel;
    }

    public static final VideoGoodsAdapter access$getAdapter$p(VideoGoodsFragment fragment) {
        return fragment.adapter;
    }

    public static final LinearLayoutManager access$getLayoutManager$p(VideoGoodsFragment fragment) {
        return fragment.layoutManager;
    }

    public static final void selectVisibleItem(VideoGoodsFragment fragment, int dy, int pos, boolean shouldCenter) {
        fragment.updateSelectedPosition(dy, pos, shouldCenter);
    }

    public static void selectVisibleItem$default(VideoGoodsFragment fragment, int dy, int pos, boolean shouldCenter, int mask, Object marker) {
        // Bit 4 of the mask replaces shouldCenter with false; the marker argument is not read.
        if ((mask & 4) != 0) {
            shouldCenter = false;
        }

        fragment.updateSelectedPosition(dy, pos, shouldCenter);
    }

    /**
     * All four screen metrics are read once, when the fragment is constructed, and do not change
     * afterwards.
     */
    public VideoGoodsFragment() {
        this.headerHeight = ScreenUtils.dpToPx((float)130);
        this.screenHeight = ScreenUtils.getScreenWidth();
        this.topInset = ScreenUtils.getScreenHeight();
        this.listPaddingTop = ScreenUtils.dpToPx((float)94);
    }

    /** Static form of Companion.newInstance, for Kotlin callers. */
    public static VideoGoodsFragment newInstance(int position, int index) {
        return Companion.newInstance(position, index);
    }

    public static final class Companion {
        /**
         * Stores position and offset both in the fields and in the arguments. When the framework
         * rebuilds the fragment through the no-arg constructor, readArguments can then restore
         * them.
         */
        public final VideoGoodsFragment newInstance(int position, int index) {
            VideoGoodsFragment fragment = new VideoGoodsFragment();
            fragment.setPosition(position);
            fragment.setOffset(index);
            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putInt("offset", index);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
