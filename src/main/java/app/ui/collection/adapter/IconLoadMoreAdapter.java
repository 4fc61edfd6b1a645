/*
 * Load-more RecyclerView adapter that creates an IconItemHolder for view type 0 and fills it with
 * the IconModel at the same position. Every other view type is left to the superclass for both
 * creation and binding.
 */
package app.ui.collection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.icon.model.IconModel;

import app.base.adapter.holder.BaseViewHolder;
import app.home.tab.item.IconItemHolder;

public class IconLoadMoreAdapter extends ICYRecyclerLoadMoreAdapter {

    /**
     * Handed to each IconItemHolder this adapter creates, so taps on icon rows reach the caller.
     */
    public View.OnClickListener clickListener;

    public IconLoadMoreAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof IconItemHolder) {
            // The cast requires every position that yields an IconItemHolder to hold an IconModel
            // in the data list.
            IconModel iconModel = (IconModel) getDataList().get(position);
            ((IconItemHolder) holder).setData(iconModel, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder holder;
        switch (i) {
            case 0:
                holder = new IconItemHolder(context, viewGroup, clickListener);
                break;

            default:
                holder = super.onCreateViewHolder(viewGroup, i);
                break;
        }
        return holder;
    }

}
