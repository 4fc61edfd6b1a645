/*
 * Row holder on the item_filter layout; it finds no views and only keeps the latest FilterVHModel
 * in a public field.
 */
package app.goods.filter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.FilterVHModel;

import app.base.adapter.holder.BaseViewHolder;

/**
 * 筛选包装模型的 ViewHolder
 */
public class FilterVH extends BaseViewHolder<FilterVHModel> {

    public FilterVHModel filterModel;

    public FilterVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_filter);

    }

    @Override
    public void setData(FilterVHModel model) {
        // When the same instance is bound again nothing changes, since the field already holds it.
        if (filterModel == model) return;
        this.filterModel = model;
    }

    @Override
    public void findView(View view) {
    }


}
