/*
 * View model for a horizontal banner strip. The constructor builds a horizontal layout manager and
 * a DesignerCategoryAdapter, and onBind attaches both to the binding's list with an over-scroll
 * effect. setData swaps the adapter's contents for the new model's list.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.adapter.DesignerCategoryAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.ScrollBannerModel;

import app.databinding.RecyclerBinding3;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import java.util.Objects;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * <pre>
 *     desc   : 轮播图列表 ViewModel
 * </pre>
 */
public final class ScrollCategoryListVM extends BaseViewModel<RecyclerBinding3, ScrollBannerModel> {

    public ScrollBannerModel scrollBannerModel;
    public final Context mContext;
    public LinearLayoutManager layoutManager;
    public DesignerCategoryAdapter categoryAdapter;

    @Override
    public void onBind() {
        super.onBind();
        // The manager and adapter are fields made once in the constructor, so a later rebind
        // reuses the items that setData already loaded.
        binding.list.setLayoutManager(this.layoutManager);
        binding.list.setAdapter(this.categoryAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(binding.list, 1);
    }

    @Override
    public void setData(ScrollBannerModel model, int position) {
        // An equal model returns early, so the list is neither rebuilt nor scrolled back. A model
        // that differs must be non-null, since its getList is read below.
        if (Objects.equals(scrollBannerModel, model)) {
            return;
        }
        scrollBannerModel = model;
        ICYRecyclerAdapter iCYRecyclerAdapter = categoryAdapter;
        if (iCYRecyclerAdapter != null) {
            iCYRecyclerAdapter.clean();
        }
        ICYRecyclerAdapter iCYRecyclerAdapter2 = categoryAdapter;
        if (iCYRecyclerAdapter2 != null) {
            iCYRecyclerAdapter2.addData(model.getList());
        }
        RecyclerView.Adapter adapter = categoryAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // setData can run before onBind, when there is no binding yet. The adapter is still
        // filled, and only the scroll back to the first item is skipped.
        RecyclerBinding3 binding = this.binding;
        if (binding != null) {
            RecyclerView recyclerView = binding.list;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        notifyChange();
    }

    public ScrollCategoryListVM(Context context) {
        this.mContext = context;
        this.layoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false);
        this.categoryAdapter = new DesignerCategoryAdapter(this.mContext);
    }
}
