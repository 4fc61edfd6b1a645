/*
 * Drives a horizontal goods strip. setData builds a fresh FashionLoadMoreAdapter for the model's
 * style type, fills it with the model's goods and notifies bindings. It then posts the over-scroll
 * setup to the list. The item width and margin getters both depend on model.hasMargin, and a drag
 * past the list's edge opens the same model link as openLink.
 */
package com.teldanex.icy.ui.page.tab.fashion.viewmodel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;

import app.databinding.FashionRecommendBinding2;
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
public final class FashionRecommendGoodsVM extends BaseViewModel<FashionRecommendBinding2, RecommendGoodsModel> {

    public final Context mContext;

    public RecommendGoodsModel model;

    public FashionLoadMoreAdapter adapter;

    public LinearLayoutManager layoutManager;

    public FashionRecommendGoodsVM(Context mContext) {
        super();
        this.mContext = mContext;
        // Created once and kept across setData calls; only the adapter is replaced for each model.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    }

    public final FashionLoadMoreAdapter getAdapter() {
        return adapter;
    }

    /**
     * With hasMargin, 20dp is taken off the screen width; if dpToPx(20) gives 60px, a 1080px
     * screen yields 1020px.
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

    /**
     * Returns 10dp in pixels only when hasMargin is set, half of the 20dp that getItemWidth
     * subtracts.
     */
    public final int getItemMargin() {
        if (model != null && model.hasMargin) {
            return ScreenUtils.dpToPx(10.0F);
        }
        return 0;
    }

    public final void openLink() {
        DeepLinkRouter.openUri(model != null ? model.getLink() : null, context);
    }

    /**
     * 绑定移动监听器
     */
    public final void bindTouchHelper() {
        // The 1 is passed as setUpOverScroll's orientation argument; the returned decor is what
        // the drag listeners attach to.
        IOverScrollDecor scrollHost = OverScrollDecoratorHelper.setUpOverScroll(this
                .binding
                .recyclerView
                , 1);
        // The callback forwards each over-scroll state to the adapter's decoration and opens the
        // model link when a drag ends.
        DragTracker dragTracker = new DragTracker(new DragTracker.DragCallback() {
            @Override
            public void onStateChanged(int state) {
                // The adapter is read when the event fires, so it follows whichever adapter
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
        // One tracker is registered as both the state and the update listener, so both kinds of
        // event reach the same object.
        scrollHost.setOverScrollStateListener((IOverScrollStateListener) dragTracker);
        scrollHost.setOverScrollUpdateListener((IOverScrollUpdateListener) dragTracker);
    }

    @Override
    public void setData(RecommendGoodsModel model, int position) {
        // An equal model returns early, so rebinding the same data keeps the current adapter and
        // over-scroll setup.
        if (Intrinsics.areEqual(this.model, model)) {
            return;
        }
        this.model = model;
        // The style type goes into the adapter's constructor, so each changed model gets a new
        // adapter.
        adapter = new FashionLoadMoreAdapter(mContext, model.getStyleType());
        if (adapter != null) {
            adapter.clean();
        }
        if (adapter != null) {
            adapter.addData(model.getGoods());
        }
        notifyChange();
        // bindTouchHelper is posted to the list rather than called here, so it runs on a later
        // pass of the view's message queue; each changed model posts another setup.
        binding.recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                FashionRecommendGoodsVM.this.bindTouchHelper();
            }
        });
    }

}
