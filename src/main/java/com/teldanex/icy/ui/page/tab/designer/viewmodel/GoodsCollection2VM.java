/*
 * Backs a horizontal goods carousel for a RecommendGoodsModel. onBind attaches a horizontal
 * LinearLayoutManager and an over-scroll decor to the bound RecyclerView, and setData builds a
 * fresh GoodsCollectionBannerAdapter for each new model and installs it. Dragging past the end
 * feeds the current adapter's load-more status, and ending the drag opens the collection link with
 * tracking. The adapter exists only after setData, so a drag before any data finds getAdapter()
 * null and updates nothing.
 */
package com.teldanex.icy.ui.page.tab.designer.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.designer.adapter.GoodsCollectionBannerAdapter;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;

import app.core.StatisticsController;
import app.databinding.GoodsCollectionBinding2;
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

/**
 * func: 商品合集
 */
public final class GoodsCollection2VM extends BaseViewModel<GoodsCollectionBinding2, RecommendGoodsModel> {


    public final Context context6;
    public RecommendGoodsModel goodsModel;
    public LinearLayoutManager layoutManager;
    /**
     * This is null until the first setData. It is replaced, not reused, each time the model
     * changes.
     */
    public GoodsCollectionBannerAdapter adapter;


    public GoodsCollection2VM(Context mContext) {
        super();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context6 = mContext;
        this.layoutManager = new LinearLayoutManager(this.context6, LinearLayoutManager.HORIZONTAL, false);
    }

    public final GoodsCollectionBannerAdapter getAdapter() {
        return adapter;
    }


    @Override
    public void onBind() {
        super.onBind();
        this.binding.recyclerView.setLayoutManager(layoutManager);
        final IOverScrollDecor scrollHost = OverScrollDecoratorHelper.setUpOverScroll(this.binding.recyclerView, 1);

        // 越界拖动时更新加载更多状态，拖动结束后打开合集链接
        final DragTracker dragTracker = new DragTracker(new DragTracker.DragCallback() {
            @Override
            public void onStateChanged(int state) {
                // getAdapter() is read when the event fires, so the state goes to whichever
                // adapter setData installed last.
                OverScrollLoadMoreAdapter adapter = getAdapter();
                if (adapter != null) {
                    adapter.updateLoadMoreStatus(state);
                }

            }

            @Override
            public void onDragEnd() {
                openLink();
            }
        });


        scrollHost.setOverScrollUpdateListener((IOverScrollUpdateListener) dragTracker);
        scrollHost.setOverScrollStateListener((IOverScrollStateListener) dragTracker);
    }

    public final String getDateTitle() {

        String title = goodsModel==null?null:goodsModel.getDateTitle();

        return title == null ? "" : title;
    }

    public final int getEmptyVisibility() {
        List<DesignerProductGoods> list = goodsModel==null?null:goodsModel.getGoods();
        // 有商品时可见，否则隐藏
        if (list != null) {
            // For three goods the size is 3, which gives VISIBLE. A null model, a null list or an
            // empty list all reach GONE.
            List<DesignerProductGoods> goods = goodsModel==null?null:goodsModel.getGoods();
            int size = goods == null ? 0 : goods.size();
            if (size > 0) {
                return View.VISIBLE;
            }
        }
        return View.GONE;

    }

    public final void openLink() {

        // A null model and a null or empty link both return before tracking, so ending a drag on a
        // carousel without a link does nothing.
        if(goodsModel==null)return;
        if(TextUtils.isEmpty(goodsModel==null?null:goodsModel.getLink()))return;

        StatisticsController.companion.track(
                273,
                String.valueOf(goodsModel==null?"":goodsModel.getLinkId()),
                "");
        if (goodsModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        DeepLinkRouter.openUri(goodsModel.getLink(), context6);
        Analytics.INSTANCE.trackMainClick("单品合集模块");

    }

    @Override
    public void setData(RecommendGoodsModel model, int pos) {

        Intrinsics.checkParameterIsNotNull(model, "model");
        // An equal model keeps the existing adapter and its scroll state. Otherwise the old
        // adapter is cleaned, a new one is filled from model.getGoods() and set on
        // binding.recyclerView. That view is dereferenced without a null check, so binding must
        // already be set.
        if(Intrinsics.areEqual(this.goodsModel,model)){
            return;
        }

        this.goodsModel=model;
        if(this.adapter!=null){
            this.adapter.clean();
        }

        this.adapter = new GoodsCollectionBannerAdapter(this.context6);
        if(this.adapter!=null){
            this.adapter.addData(model.getGoods());
        }


        RecyclerView recycler =this.binding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recycler, "binding.recyclerView");
        recycler.setAdapter(this.adapter);
        this.notifyChange();

    }

}
