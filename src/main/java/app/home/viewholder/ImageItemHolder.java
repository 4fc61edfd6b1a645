/*
 * Shows a single image from an ImageModel and opens the model's link on tap. The click listener is
 * attached once in findView and reads the imageModel field, which setData sets.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.DeepLinkRouter;

/**
 * 大图
 */
public class ImageItemHolder extends BaseViewHolder<ImageModel> {
    public ICYDraweeView imageView;
    public ImageModel imageModel;

    public ImageItemHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.image_item_holder);
    }

    @Override
    public void findView(View convertView) {
        imageView = convertView.findViewById(R.id.img_banner);
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only a missing model is checked here; a null or empty link is passed to
                // DeepLinkRouter.openUri unchanged.
                if (imageModel == null) {
                    return;
                }
                DeepLinkRouter.openUri(imageModel.getLink(), mContext);
            }
        });
    }

    @Override
    public void setData(ImageModel designer) {
        // Comparison is by reference, so rebinding the same instance skips the image reload and
        // leaves the current picture in place.
        if (this.imageModel == designer) {
            return;
        }
        this.imageModel = designer;

        UIUtils.loadImageWithBgColorMedium(imageModel.getImage(), imageView, 400);
    }
}
