/*
 * Shows one local image tile. findView looks up the image view once, and setData loads the model's
 * path through UIUtils.loadImage with 200 and styles the tile by whether the model is draggable.
 */
package app.community.publish.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.publish.model.LocalImageModel;
import com.teldanex.icy.util.UIUtils;

import app.base.adapter.holder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public final class LocalImageViewHolder extends BaseViewHolder<LocalImageModel> {
    public ICYDraweeView imageView;
    public LocalImageModel model;

    public LocalImageViewHolder(@NotNull Context context, @NotNull ViewGroup parent) {
        super(context, parent, R.layout.item_local_image);
    }

    @Override
    public void setData(@NotNull LocalImageModel data) {
        // Skipped when the new model equals the current one, so rebinding the same image does not
        // reload it.
        if (data.equals(model)) {
            return;
        }
        model = data;
        UIUtils.loadImage(data.getPath(), imageView, 200);
        // Draggable tiles get the postBackground colour and no padding; others get imageBackground
        // and publish_image_padding on all four sides, truncated to whole pixels.
        if (data.getDraggable()) {
            if (imageView != null) {
                imageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.postBackground));
                imageView.setPadding(0, 0, 0, 0);
            }
        } else {
            if (imageView != null) {
                imageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.imageBackground));
            }
            int padding = (int) mContext.getResources().getDimension(R.dimen.publish_image_padding);
            if (imageView != null) {
                imageView.setPadding(padding, padding, padding, padding);
            }
        }
    }

    @Override
    public void findView(@NotNull View itemView) {
        View view = findViewById(R.id.imageView);
        // Left null when the view is not an ICYDraweeView, which is why setData checks it before
        // styling.
        imageView = view instanceof ICYDraweeView ? (ICYDraweeView) view : null;
    }
}
