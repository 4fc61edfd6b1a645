package app.common.list.holder;

import android.view.View;

import app.base.adapter.holder.BaseViewHolder;
import com.app.core.base.recycler.model.ListItem;

/**
 * Holder for a row with nothing to show; binding does nothing.
 */
public class PlaceholderViewHolder extends BaseViewHolder<ListItem> {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void setData(ListItem data) {
    }
}
