/*
 * Holds one ImageModel and opens its link on request; bind stores the model without notifying the
 * binding.
 */
package app.vip.center.ui;

import com.teldanex.icy.base.model.ImageModel;

import app.databinding.IconTextBinding2;
import app.media.DeepLinkRouter;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VipImageViewModel extends BaseViewModel<IconTextBinding2, ImageModel> {

    public ImageModel image;

    /**
     * Throws an uninitialized-property exception, reported under the name model, if called before
     * bind.
     */
    public final ImageModel getImage() {

        ImageModel current = this.image;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        return current;
    }


    /**
     * Has the same precondition as getImage; the image's link goes to DeepLinkRouter with this
     * view model's context.
     */
    public final void openLink() {

        ImageModel current = this.image;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        DeepLinkRouter.openUri(current.getLink(),this.context);
    }


    @Override
    public void bind(ImageModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.image = model;
    }
}
