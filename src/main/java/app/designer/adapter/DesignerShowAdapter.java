package app.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.DesignerShowVM;

import app.base.adapter.holder.BaseViewHolder;
import app.binding.adapters.BindingAdapters;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ItemViewHolder;

/**
 * Over-scroll load-more adapter where view type 0 renders a designer show item through a binding
 * holder driven by DesignerShowVM. Every other type is created by the parent and then has its item
 * view height set to the margin value.
 */
public class DesignerShowAdapter extends OverScrollLoadMoreAdapter {
    /**
     * Read only when a non-zero-type holder is created, so later changes reach only holders
     * created after the change.
     */
    public int margin;

    public DesignerShowAdapter(Context context, int margin) {
        super(context);
        this.margin = margin;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder holder;
        switch (i) {
            case 0:
                holder = new ItemViewHolder<>(new BaseBindingViewHolder(context, viewGroup,
                        new DesignerShowVM(context), R.layout.designer_show_item));
                break;
            default:
                holder = super.onCreateViewHolder(viewGroup, i);
                // Only holders created by the parent get this height, for example any load-more or
                // spacer rows it supplies.
                BindingAdapters.setLayoutHeight(holder.itemView, margin);
                break;
        }
        return holder;
    }
}
