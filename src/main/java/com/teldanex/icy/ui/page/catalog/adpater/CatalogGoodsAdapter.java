/*
 * Creates a view holder for each list view type: 1 image item, 2 title item, 3 sub-item name cell
 * and 4 divider, each item type bound to its own item view model and layout. Types 1 and 2 equal
 * CatalogAbsModel's MODEL_TYPE_HOTSPOT and MODEL_TYPE_TITLE. Type 3 is the type whose cells
 * CatalogGoodsActivity indents by column. Any other type is passed to RecyclerLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.catalog.adpater;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import app.catalog.item.CatalogImageItemVm;
import app.catalog.item.CatalogSubItemVm;
import app.catalog.item.CatalogTitleItemVm;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;

/**
 * 功能描述: 分类商品列表 adapter ， 支持多类型
 */
public final class CatalogGoodsAdapter extends RecyclerLoadMoreAdapter {

    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public CatalogGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder viewHolder;
        // Each case builds a new item view model, so a holder never shares its view model with
        // another holder.
        switch (viewType) {
            case 1:
                viewHolder = new BaseBindingViewHolder<>(context, parent, new CatalogImageItemVm(), com.teldanex.icy.R.layout.catalog_image_item);
                break;
            case 2:
                viewHolder = new BaseBindingViewHolder<>(context, parent, new CatalogTitleItemVm(), com.teldanex.icy.R.layout.catalog_title_item);
                break;
            case 3:
                viewHolder = new BaseBindingViewHolder<>(context, parent, new CatalogSubItemVm(), com.teldanex.icy.R.layout.catalog_name_item);
                break;
            case 4:
                viewHolder = new DividerViewHolder(context, parent, null, 4, null);
                break;
            default:
                // Types not handled here are passed to the base load-more adapter.
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }
}
