/*
 * Holds one ImageModel and a fixed width for a list item; openLink routes the image's link, and
 * setData stores the image and notifies only when it changes.
 */
package app.designer.fashion.holder;

import com.teldanex.icy.base.model.ImageModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.ListItemBinding;
import app.media.DeepLinkRouter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItem extends BaseViewModel<ListItemBinding, ImageModel> {
    public final int width;
    public ImageModel image;

    public ImageItem(int width) {
        this.width = width;
    }

    public final int getWidth() {
        return this.width;
    }

    public final ImageModel getImage() {
        return this.image;
    }

    public final void openLink() {
        // Passes null as the uri when no image has been set.
        DeepLinkRouter.openUri(this.image != null ? this.image.getLink() : null, this.context);
    }

    /**
     * Bit 1 of mask replaces width with 0, so the no-argument constructor yields a width of 0.
     */
    public ImageItem(int width, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : width);
    }

    public ImageItem() {
        this(0, 1, null);
    }

    @Override
    public void setData(ImageModel imageModel, int position) {
        if (!Intrinsics.areEqual(this.image, imageModel)) {
            this.image = imageModel;
            notifyChange();
        }
    }
}
