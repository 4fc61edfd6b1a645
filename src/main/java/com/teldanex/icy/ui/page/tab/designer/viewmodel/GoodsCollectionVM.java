/*
 * Backs one goods-collection row: it holds a RecommendGoodsModel, shows its goods in a horizontal
 * RecyclerView and opens the model's link when the user drags the list past its end. setData swaps
 * in the model and rebuilds the adapter, and the getters feed the layout binding a title and a
 * visibility. onBind wires an over-scroll decorator whose DragTracker passes drag offsets to the
 * adapter's load-more indicator and calls openLink when the drag ends. The model and adapter are
 * shared by setData, the drag callbacks and openLink, and both stay null until the first setData.
 */
package com.teldanex.icy.ui.page.tab.designer.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.designer.adapter.GoodsCollectionImagesAdapter;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;

import app.core.StatisticsController;
import app.databinding.GoodsCollectionBinding4;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.ui.drag.DragTracker;
import app.media.Analytics;
import app.media.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public final class GoodsCollectionVM extends BaseViewModel<GoodsCollectionBinding4, RecommendGoodsModel> {
    /**
     * Replaced by a new instance on each accepted setData and null before the first one, so the
     * drag callback checks it before use.
     */
    public GoodsCollectionImagesAdapter adapter;
    public final Context context;
    public RecommendGoodsModel model;
    public LinearLayoutManager layoutManager;

    public GoodsCollectionVM(Context mContext) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context = mContext;
        // Horizontal and not reversed, so items run left to right and the over-scroll set up in
        // onBind acts on that axis.
        this.layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
    }

    public final RecommendGoodsModel getModel() {
        return this.model;
    }

    public final String getDateTitle() {
        String dateTitle;
        RecommendGoodsModel current = this.model;
        // Falls back to an empty string when there is no model yet or the model has no title, so
        // the binding never receives null.
        return (current == null || (dateTitle = current.getDateTitle()) == null) ? "" : dateTitle;
    }

    /**
     * Returns View.VISIBLE only when the model has at least one goods item; a null model, a null
     * goods list or an empty list all give View.GONE. For example, 3 goods give VISIBLE and 0
     * goods give GONE.
     */
    public final int getEmptyVisibility() {
        int respSize = 0;
        List<DesignerProductGoods> goods = this.model != null ? getModel().getGoods() : null;
        if (goods != null) {
            if (this.model != null) {
                List<DesignerProductGoods> currentGoods = getModel().getGoods();
                if (currentGoods != null) {
                    respSize = currentGoods.size();
                }
            }
            if (respSize > 0) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    public final GoodsCollectionImagesAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void onBind() {
        super.onBind();
        RecyclerView recyclerView = this.binding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
        recyclerView.setLayoutManager(this.layoutManager);
        // horizontal over-scroll; pulling past the end opens the collection link
        IOverScrollDecor decor = OverScrollDecoratorHelper.setUpOverScroll(this.binding.recyclerView, 1);
        // The callback ties drag progress to the adapter and the release of the drag to navigation
        // through openLink.
        DragTracker tracker = new DragTracker(new DragTracker.DragCallback() {
            @Override
            public void onStateChanged(int offset) {
                OverScrollLoadMoreAdapter adapter = GoodsCollectionVM.this.getAdapter();
                // The adapter exists only after setData, so a drag before any data is set changes
                // nothing.
                if (adapter != null) {
                    adapter.updateLoadMoreStatus(offset);
                }
            }

            @Override
            public void onDragEnd() {
                GoodsCollectionVM.this.openLink();
            }
        });
        // The same tracker is registered as both update and state listener, so it receives offset
        // changes as well as state transitions.
        decor.setOverScrollUpdateListener((IOverScrollUpdateListener) tracker);
        decor.setOverScrollStateListener((IOverScrollStateListener) tracker);
    }

    @Override
    public void setData(RecommendGoodsModel recommendGoodsModel, int index) {
        Intrinsics.checkParameterIsNotNull(recommendGoodsModel, "model");
        // An equal model is ignored, so rebinding the same data does not rebuild the adapter or
        // reset the list.
        if (!Intrinsics.areEqual(this.model, recommendGoodsModel)) {
            this.model = recommendGoodsModel;
            ICYRecyclerAdapter iCYRecyclerAdapter = this.adapter;
            if (iCYRecyclerAdapter != null) {
                // The old adapter is cleaned before its reference is replaced by the new one.
                iCYRecyclerAdapter.clean();
            }
            this.adapter = new GoodsCollectionImagesAdapter(this.context);
            OverScrollLoadMoreAdapter overScrollLoadMoreAdapter = this.adapter;
            if (overScrollLoadMoreAdapter != null) {
                // The new adapter is filled before it is attached, so the RecyclerView first lays
                // out with the complete goods list.
                overScrollLoadMoreAdapter.addData(recommendGoodsModel.getGoods());
            }
            RecyclerView recyclerView = this.binding.recyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
            recyclerView.setAdapter(this.adapter);
            // Re-evaluates the bound getters, such as the title and the visibility, for the new
            // model.
            notifyChange();
        }
    }

    public final void openLink() {
        RecommendGoodsModel recommendGoodsModel = this.model;
        // Does nothing when no model is set or the model's link is null or empty.
        if (recommendGoodsModel != null && !TextUtils.isEmpty(recommendGoodsModel != null ? recommendGoodsModel.getLink() : null)) {
            StatisticsController.StatisticsCompanion companion = StatisticsController.companion;
            RecommendGoodsModel current = this.model;
            String linkId;
            // The numeric link id is turned into its decimal text, for example 42 becomes "42"; an
            // empty string is used only when no model is set.
            if (current == null || (linkId = String.valueOf(current.getLinkId())) == null) {
                linkId = "";
            }
            // The tracking event is recorded before the link is opened.
            companion.track(273, linkId, "");
            RecommendGoodsModel linkModel = this.model;
            if (linkModel != null) {
                DeepLinkRouter.openUri(linkModel.getLink(), this.context);
                // Also records a main click with a fixed module label after navigation.
                Analytics.INSTANCE.trackMainClick("单品合集模块");
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
