/*
 * Creates the rows of the category list: each holder wraps a binding holder for
 * tab_shop_category_item around a new ScrollCategoryItemVM.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryItemVM;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ItemViewHolder;
import app.base.adapter.holder.BaseViewHolder;

/**
 * Horizontal category list: every row is one image bound by its own ScrollCategoryItemVM.
 */
public class DesignerCategoryAdapter extends ICYRecyclerAdapter {

    public DesignerCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout, and each holder gets a view
        // model of its own.
        return new ItemViewHolder<>(new BaseBindingViewHolder(context, parent,
                new ScrollCategoryItemVM(context), R.layout.tab_shop_category_item));
    }
}
