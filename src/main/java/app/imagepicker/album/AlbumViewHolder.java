/*
 * Binds one image album to a list row: its name, its image count and a cover thumbnail loaded
 * through UIUtils, with the click listener given at construction attached to the row.
 */
package app.imagepicker.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.webview.ImageAlbum;
import com.teldanex.icy.util.UIUtils;

import app.base.adapter.holder.BaseViewHolder;

public class AlbumViewHolder extends BaseViewHolder<ImageAlbum> {
    public TextView nameText;
    public TextView countText;
    public ICYDraweeView coverImage;
    /**
     * Shared by all rows built with it, and set on the item view in each setData call.
     */
    public View.OnClickListener clickListener;

    public AlbumViewHolder(Context context, ViewGroup viewGroup, View.OnClickListener onClickListener) {
        super(context, viewGroup, R.layout.album_view_holder);
        this.clickListener = onClickListener;
    }

    @Override
    public void setData(ImageAlbum imageAlbum) {
        // A null album leaves the row showing whatever it showed before, listener included.
        if (imageAlbum == null) {
            return;
        }
        nameText.setText(imageAlbum.mName);
        countText.setText(String.valueOf(imageAlbum.mNum));
        // The album name is stored as the row's tag, where a shared click listener can tell rows
        // apart.
        itemView.setTag(imageAlbum.mName);
        UIUtils.loadImage(imageAlbum.mCoverImage, coverImage, 100);
        itemView.setOnClickListener(clickListener);
    }

    @Override
    public void findView(View view) {
        nameText = (TextView) view.findViewById(R.id.tv_name);
        countText = (TextView) view.findViewById(R.id.tv_count);
        coverImage = (ICYDraweeView) view.findViewById(R.id.iv_cover);
    }
}
