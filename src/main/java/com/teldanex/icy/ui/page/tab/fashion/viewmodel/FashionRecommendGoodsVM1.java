/*
 * Drives a horizontal goods list with a banner behind it. setData rebuilds a
 * FashionLoadMoreAdapter from the model's style type and goods, then posts the over-scroll setup.
 * It also resets the banner's offset and swaps in a fresh scroll listener that shifts the banner
 * left as the list scrolls, up to a fixed dimension. Drags past the list's edge report their state
 * to the adapter and, when they end, open the model link as openLink does.
 */
package com.teldanex.icy.ui.page.tab.fashion.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;

import app.databinding.FashionRecommendBinding;
import app.fashion.adapter.FashionLoadMoreAdapter;
import app.media.DeepLinkRouter;
import app.ui.drag.DragTracker;
import app.util.ScreenUtils;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 此类描述的是 ：商品列表VM
 */
public final class FashionRecommendGoodsVM1 extends BaseViewModel<FashionRecommendBinding,  RecommendGoodsModel> {

    public RecommendGoodsModel model;

    public FashionLoadMoreAdapter adapter;

    public final Context mContext;

    public LinearLayoutManager layoutManager;

    /**
     * The one listener attached to goodsList; it is kept so the next setData can remove it before
     * adding the replacement, otherwise listeners would pile up and each would move the banner.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public FashionRecommendGoodsVM1(Context mContext) {
        super();
        this.mContext = mContext;
        this.layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    }

    public final FashionLoadMoreAdapter getAdapter() {
        return adapter;
    }

    /**
     * With hasMargin, 20dp is taken off the screen width; otherwise items span the whole screen.
     */
    public final int getItemWidth() {
        if (model != null && model.hasMargin) {
            return ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
        }
        return ScreenUtils.getScreenWidth();
    }

    public final LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }


    public final Context getContext() {
        return mContext;
    }

    public final RecommendGoodsModel getModel() {
        return model;
    }


    public final void openLink() {
        DeepLinkRouter.openUri(model != null ? model.getLink() : null, context);
    }
    /**
     * 绑定移动监听器
     */
    public final void bindTouchHelper() {
        // The 1 is passed as setUpOverScroll's orientation argument for goodsList.
        IOverScrollDecor scrollHost = OverScrollDecoratorHelper.setUpOverScroll(this
                .binding
                .goodsList, 1);
        DragTracker dragTracker = new DragTracker (new DragTracker.DragCallback() {
            @Override
            public void onStateChanged(int state) {
                // The adapter is read when each event fires, so it follows whatever adapter
                // setData built last.
                final FashionLoadMoreAdapter adapter = getAdapter();
                if (adapter != null) {
                    adapter.updateDecoration(state);
                }
            }

            @Override
            public void onDragEnd() {
                DeepLinkRouter.openUri(model != null ? model.getLink() : null, getContext());

            }
        });
        // One tracker serves as both the state and the update listener.
        scrollHost.setOverScrollStateListener((IOverScrollStateListener) dragTracker);
        scrollHost.setOverScrollUpdateListener((IOverScrollUpdateListener) dragTracker);
    }

    @Override
    public void setData(final RecommendGoodsModel model, int position) {
        // An equal model returns here, leaving the adapter, the banner offset and the scroll
        // listener untouched.
        if (Intrinsics.areEqual(this.model, model)) {
            return;
        }
        this.model = model;
        // The style type goes into the constructor, so a changed model always gets a new adapter.
        adapter = new FashionLoadMoreAdapter(mContext, model.getStyleType());
        if (adapter != null) {
            adapter.clean();
        }
        if (adapter != null) {
            adapter.addData(model.getGoods());
        }
        notifyChange();
        binding.goodsList.post(new Runnable() {
            @Override
            public final void run() {
                FashionRecommendGoodsVM1.this.bindTouchHelper();
            }
        });
        View backgroundView = binding.banner;
        // The banner goes back to no offset because the new listener starts counting scrollX from
        // zero.
        backgroundView.setTranslationX(0);

        // The previous listener is removed first, so only one listener drives the banner.
        if (scrollListener != null) {
            binding.goodsList.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            // Resolved once per listener from resources, in pixels; it is the farthest the banner
            // may move left.
            public final float maxScroll = mContext.getResources().getDimension(R.dimen.dimen_0133);
            // Running sum of the horizontal deltas this listener has seen, used instead of the
            // list's own offset.
            public float scrollX = 0.0F;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.scrollX += dx;
                // The sum is reset whenever the list reports it is back at its start, so
                // accumulated deltas cannot leave the banner shifted there.
                if (recyclerView.computeHorizontalScrollOffset() == 0) {
                    this.scrollX = 0.0F;
                }

                // The banner moves left by the scrolled distance, capped at maxScroll: with
                // maxScroll 200, scrollX 150 gives -150, and scrollX 260 stays at -200.
                if (this.scrollX <= maxScroll) {
                    View backgroundView = binding.banner;
                    backgroundView.setTranslationX(0 - this.scrollX);
                } else {
                    View backgroundView = binding.banner;
                    backgroundView.setTranslationX(0 - maxScroll);
                }

            }
        };
        binding.goodsList.addOnScrollListener(scrollListener);
    }

}
