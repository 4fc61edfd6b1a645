/*
 * Feeds a horizontal sub-list. One FashionScrollSubAdapter, created in the constructor, is cleared
 * and refilled with the model's list for each changed model. The model also supplies the row
 * height and the link behind openMoreLink.
 */
package com.teldanex.icy.ui.page.tab.fashion.viewmodel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.ui.page.tab.fashion.adapter.FashionScrollSubAdapter;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionScrollModel;

import app.databinding.FashionScrollItemBinding;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 此类描述的是 ：横滑VM
 */
public final class FashionScrollItemVM extends BaseViewModel<FashionScrollItemBinding, FashionScrollModel> {

    public final Context mContext;

    public FashionScrollModel model;

    public FashionScrollSubAdapter adapter;

    public LinearLayoutManager layoutManager;

    public FashionScrollItemVM(Context mContext) {
        super();
        this.mContext = mContext;
        this.layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // The adapter is built once here and reused by every setData.
        this.adapter = new FashionScrollSubAdapter(mContext);
    }

    public final FashionScrollSubAdapter getAdapter() {
        return adapter;
    }

    public final LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public final FashionScrollModel getModel() {
        return model;
    }


    /**
     * A module height of 0 falls back to 130dp; any other value is taken as dp, so 180 becomes
     * dpToPx(180).
     */
    public final int getItemHeight() {
        if (model.getModuleHeight() == 0) {
            return ScreenUtils.dpToPx(130.0F);
        }
        return ScreenUtils.dpToPx((float) model.getModuleHeight());
    }


    public final void openMoreLink() {
        DeepLinkRouter.openUri(model != null ? model.getMoreLink() : null, context);
    }

    @Override
    public void setData(FashionScrollModel data, int position) {
        // An equal model returns early, keeping the adapter's current items.
        if (Intrinsics.areEqual(model, data)) {
            return;
        }
        model = data;
        // The reused adapter is cleared before the new list goes in, and setScrollModel runs first
        // so the adapter already holds the model when addData runs.
        adapter.clean();
        adapter.setScrollModel(model);
        adapter.addData(model.getList());

        notifyChange();
    }
}
