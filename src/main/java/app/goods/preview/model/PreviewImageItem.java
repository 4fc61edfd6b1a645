/*
 * Wraps one preview image plus an optional link to the next item, so items can be chained one
 * after another.
 */
package app.goods.preview.model;

import com.teldanex.icy.base.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewImageItem {
    public final ImageModel image;
    public PreviewImageItem next;

    public PreviewImageItem(ImageModel imageModel) {
        // A null image throws here, so getImage never returns null. next starts null.
        Intrinsics.checkParameterIsNotNull(imageModel, "image");
        this.image = imageModel;
    }

    public final ImageModel getImage() {
        return this.image;
    }

    public final PreviewImageItem getNext() {
        return this.next;
    }

    public final void setNext(PreviewImageItem previewImageItem) {
        this.next = previewImageItem;
    }
}
