/*
 * Recycler adapter for the local images picked for a post. Each row is keyed by its file path,
 * view type 0 is built as a LocalImageViewHolder, and other types go to ICYRecyclerAdapter.
 */
package com.teldanex.icy.ui.page.community.publish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.community.publish.model.LocalImageModel;

import app.base.adapter.holder.BaseViewHolder;
import app.community.publish.holder.LocalImageViewHolder;

public final class SelectedImageAdapter extends ICYRecyclerAdapter {

    public SelectedImageAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        String path;
        Object data = getDataList().get(position);
        LocalImageModel item = data instanceof LocalImageModel ? (LocalImageModel) data : null;
        // The id is the path's String.hashCode widened to long, so the same path always maps to
        // the same id. A row that is not a LocalImageModel, or has a null path, gets 0.
        if (!(item == null || (path = item.getPath()) == null)) {
            return ((long) path.hashCode());
        }
        return 0;
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 0 is the local image item
        if (viewType != 0) {
            return super.onCreateViewHolder(viewGroup, viewType);
        }
        return new LocalImageViewHolder(this.context, viewGroup);
    }
}
