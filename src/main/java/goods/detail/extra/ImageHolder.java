/*
 * Shows one image model at its own proportions. setData skips the same instance, sets the view's
 * aspect ratio to width divided by height, and then loads the image.
 */
package goods.detail.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.adapter.holder.BaseViewHolder;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.util.UIUtils;

public class ImageHolder extends BaseViewHolder<ImageModel> {
    public ICYDraweeView imageView;
    public ImageModel image;

    public ImageHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_detail_extra_image);
    }

    @Override
    public void setData(ImageModel data) {
        if (this.image == data) {
            return;
        }
        this.image = data;
        // Casting only the width makes the whole division floating point; for example, width 750
        // and height 1000 give 0.75 instead of integer 0.
        float aspectRatio = (float) this.image.getWidth() / this.image.getHeight();
        imageView.setAspectRatio(aspectRatio);

        // The ratio is set before the load, so the view already has its shape when the image
        // arrives.
        UIUtils.loadImageWithBgColorMedium(image.getImage(), imageView, 600);
    }

    @Override
    public void findView(View itemView) {
        imageView = (ICYDraweeView) itemView.findViewById(R.id.goods_extra_image);
    }
}
