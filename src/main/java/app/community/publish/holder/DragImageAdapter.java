/*
 * Adapter that builds a binding holder for the goods-selection item layout when the view type is 4
 * and passes every other view type to the parent load-more adapter. Each goods holder wraps the
 * GoodsSelectViewModel given to the constructor.
 */
package app.community.publish.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import app.community.publish.goods.GoodsItemViewModel;
import app.community.publish.goods.GoodsSelectViewModel;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;

public final class DragImageAdapter extends RecyclerLoadMoreAdapter {
    private static final int TYPE_GOODS = 4;

    public final GoodsSelectViewModel viewModel;

    public DragImageAdapter(Context context, GoodsSelectViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GOODS) {
            // A new GoodsItemViewModel is made for each goods holder the RecyclerView creates, and
            // all of them wrap the same viewModel instance.
            return new BaseBindingViewHolder<>(
                    context,
                    parent,
                    new GoodsItemViewModel(viewModel),
                    R.layout.article_publish_select_goods_item
            );
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
