/*
 * Adapter for the icon collection list. onCreateViewHolder builds an IconTagViewHolder for view
 * type 0 and leaves every other type to the base adapter, and onBindViewHolder hands each holder
 * its item and position. Tag holders get this adapter, so a tag click calls refreshTag, which
 * passes the position to the fragment's selectTag and then redraws all rows.
 */
package app.tab.icon.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.icon.IconListFragment;

import app.base.adapter.holder.BaseViewHolder;
import app.tab.icon.holder.IconTagViewHolder;

/**
 * 图标汇
 * 集合页
 */
public class IconListAdapter extends ICYRecyclerAdapter {

    //IconListFragment
    public IconListFragment fragment;

    public IconListAdapter(Context context, IconListFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    public void refreshTag(int position) {
        fragment.selectTag(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setData(getDataList().get(position),position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new IconTagViewHolder(context, parent, this);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

}
