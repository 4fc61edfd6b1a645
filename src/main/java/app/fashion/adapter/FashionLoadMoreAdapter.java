/*
 * Load-more recycler adapter that adds two view types of its own. Type -1 is a collapsible header
 * backed by a single CollapsibleViewModel, whose height updateDecoration sets. Type 0 is a product
 * item whose fixed width and height depend on style. Every other type is created by
 * RecyclerLoadMoreAdapter.
 */
package app.fashion.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import app.designer.fashion.holder.DesignerProductItem;
import app.ui.drag.DragMarker;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.CollapsibleViewHolder;
import d.g.a.i0.f.viewmodel.CollapsibleViewModel;

public final class FashionLoadMoreAdapter extends RecyclerLoadMoreAdapter implements DragMarker {
    /**
     * Created once and shared by every type -1 holder, so a height change reaches whichever header
     * is bound.
     */
    public final CollapsibleViewModel decoration;
    public final int style;

    public FashionLoadMoreAdapter(Context context, int style) {
        super(context);
        this.style = style;
        decoration = new CollapsibleViewModel();
    }

    /**
     * Changes the header's height through the shared model rather than through the holder.
     */
    public void updateDecoration(int height) {
        decoration.setHeight(height);
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder<?, ?> viewHolder;
        switch (viewType) {

            case -1:
                viewHolder = new CollapsibleViewHolder(context, parent, decoration);
                break;
            case 0:
                // Style 0 uses one pair of dimensions and any other style uses another. The
                // dimension used for width with style 0 becomes the height for other styles.
                int width = (int) context.getResources().getDimension(style == 0 ? R.dimen.dimen_0113 : R.dimen.dimen_00dc);
                int height = (int) context.getResources().getDimension(style == 0 ? R.dimen.dimen_0139 : R.dimen.dimen_0113);
                DesignerProductItem item = new DesignerProductItem(width, height);
                viewHolder = new BaseBindingViewHolder(context, parent, item, R.layout.fashion_new_goods_sub_item);
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

}
