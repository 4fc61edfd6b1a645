/*
 * Backs a horizontally scrolling row of designer icons. The constructor builds a horizontal
 * LinearLayoutManager and a DesignerShowAdapter, and onBind attaches both to the bound
 * RecyclerView and adds an over-scroll decor. setData swaps the adapter's contents when a
 * different DesignerIconListModel arrives. Dragging past the end of the row feeds the adapter's
 * load-more state, and ending the drag opens the model's more link. iconListModel is only set by
 * setData, so openMoreLink passes null until data has arrived.
 */
package com.teldanex.icy.ui.page.tab.designer.viewmodel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerIconListModel;

import app.databinding.DesignerListBinding2;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.designer.adapter.DesignerShowAdapter;
import app.ui.drag.DragTracker;
import app.media.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * func: 设计师列表
 */
public final class DesignerListVM extends BaseViewModel<DesignerListBinding2, DesignerIconListModel> {
    public final Context context3;
    public LinearLayoutManager layoutManager;
    /**
     * The drag callback uses this adapter through OverScrollLoadMoreAdapter, so it also carries
     * the load-more status.
     */
    public DesignerShowAdapter adapter;
    public DesignerIconListModel iconListModel;

    public DesignerListVM(Context mContext) {
        super();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context3 = mContext;
        this.layoutManager = new LinearLayoutManager(this.context3, LinearLayoutManager.HORIZONTAL, false);
        this.adapter = new DesignerShowAdapter(this.context3, (int) this.context3.getResources().getDimension(R.dimen.dimen_00f2));


    }


    public final DesignerShowAdapter getAdapter() {
        return adapter;
    }

    public final DesignerIconListModel getIconListModel() {
        return iconListModel;
    }

    @Override
    public void onBind() {
        super.onBind();

        this.binding.recycler.setLayoutManager(layoutManager);
        this.binding.recycler.setAdapter(adapter);


        // One DragTracker is registered as both the update listener and the state listener, so
        // offsets and state changes from this decor reach a single callback.
        final IOverScrollDecor scrollHost = OverScrollDecoratorHelper.setUpOverScroll(this.binding.recycler, 1);
        // 越界拖动时更新加载更多状态，拖动结束后打开更多链接
        final DragTracker dragTracker = new DragTracker(new DragTracker.DragCallback() {
            @Override
            public void onStateChanged(int state) {
                // getAdapter() is read when the event fires, not when the listener is built.
                OverScrollLoadMoreAdapter adapter = getAdapter();
                if (adapter != null) {
                    adapter.updateLoadMoreStatus(state);
                }
            }

            @Override
            public void onDragEnd() {
                openMoreLink();
            }


        });
        scrollHost.setOverScrollUpdateListener((IOverScrollUpdateListener) dragTracker);
        scrollHost.setOverScrollStateListener((IOverScrollStateListener) dragTracker);


    }


    public final void openMoreLink() {
        DeepLinkRouter.openUri(iconListModel == null ? null : iconListModel.getMoreLink(), context3);

    }


    @Override
    public void setData(DesignerIconListModel model, int pos) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Intrinsics.areEqual is a null-safe equals, so an equal model is ignored and the list is
        // not rebuilt. Clearing before addData keeps the previous model's items out of the
        // adapter, and scrolling to position 0 makes the new list start at its first item.
        if (!Intrinsics.areEqual(this.iconListModel, model)) {
            this.iconListModel = model;

            if (this.adapter != null) {
                this.adapter.clean();
            }

            if (this.adapter != null) {
                this.adapter.addData(model.getList());
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
            if (this.binding != null && this.binding.recycler != null) {
                this.binding.recycler.scrollToPosition(0);
            }
            notifyChange();
        }
    }


}
