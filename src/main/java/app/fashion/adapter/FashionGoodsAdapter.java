/*
 * Recycler adapter that creates an ImageItem holder on the photo sub-item layout for view type 0,
 * passing the adapter's span count. All other view types are created by RecyclerAdapter.
 */
package app.fashion.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;

import app.designer.fashion.holder.ImageItem;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import com.app.core.base.recycler.model.ListItem;

public final class FashionGoodsAdapter extends RecyclerAdapter<ListItem> {
    /**
     * Handed to every ImageItem this adapter creates.
     */
    public final int spanCount;

    public FashionGoodsAdapter(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder<?, ?> viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = new BaseBindingViewHolder(context, parent, new ImageItem(spanCount), R.layout.fashion_photo_sub_item);
                break;
            default:
                // Any type other than 0 falls back to the base adapter's holders.
                viewHolder = super.onCreateViewHolder(parent, viewType);

        }
        return viewHolder;
    }
}
