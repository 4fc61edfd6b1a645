/*
 * Adapter for an album list that turns view type 0 into an album row wired to the stored click
 * listener, and passes every other view type to the base load-more adapter.
 */
package com.teldanex.icy.ui.page.camera.albums;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;

import app.imagepicker.album.AlbumViewHolder;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

public class AlbumsAdapter extends ICYRecyclerLoadMoreAdapter {

    public DebouncedClickListener listener;

    public void setListener(DebouncedClickListener listener) {
        this.listener = listener;
    }

    public AlbumsAdapter(Context context) {
        super(context);
        getLoadMoreState().setState(3);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The listener is captured when each holder is built, so setListener must run before
            // rows are created; a later call does not reach rows that already exist.
            return new AlbumViewHolder(context, parent, listener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
