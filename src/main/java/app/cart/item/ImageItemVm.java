/*
 * Keeps the image model for a row and notifies the bindings on every setData, even when the same
 * model arrives again. getImage returns null before the first call.
 */
package app.cart.item;

import com.teldanex.icy.base.model.ImageModel;

import app.databinding.DraweeImageBinding;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemVm extends BaseViewModel<DraweeImageBinding, ImageModel> {

    public ImageModel image;

    public final ImageModel getImage() {
        return this.image;
    }

    @Override
    public void setData(ImageModel imageModel, int position) {
        Intrinsics.checkParameterIsNotNull(imageModel, "model");
        this.image = imageModel;
        notifyChange();
    }
}
