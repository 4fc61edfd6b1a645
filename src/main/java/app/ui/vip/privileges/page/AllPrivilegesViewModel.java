/*
 * Binds one AllPrivilegesModel to an image-and-title item and offers the actions the layout can
 * call: reading the model, reading its last image, opening its more link and opening login.
 * setData must come first, because each accessor that reads the model throws until a model is
 * stored.
 */
package app.ui.vip.privileges.page;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.vip.privileges.model.AllPrivilegesModel;

import app.databinding.ItemImageTitleBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import app.media.DeepLinkRouter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AllPrivilegesViewModel extends BaseViewModel<ItemImageTitleBinding, AllPrivilegesModel> {
    public AllPrivilegesModel model;

    public AllPrivilegesViewModel() {
    }

    @Override
    public void setData(AllPrivilegesModel model, int position) {
        // Rejects a null model at once; notifyChange then makes bound views read the new model.
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.model = model;
        notifyChange();
    }

    public final AllPrivilegesModel getModel() {
        AllPrivilegesModel currentModel = this.model;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        return currentModel;
    }

    public final ImageModel getLastImage() {
        AllPrivilegesModel currentModel = this.model;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        List<ImageModel> images = currentModel.getImages();
        currentModel = this.model;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        // getOrNull returns null instead of throwing when the index is out of range: 3 images give
        // index 2, and no images give index -1 and so null.
        return CollectionsKt.getOrNull(images, currentModel.getImages().size() - 1);
    }

    public final void openMoreLink() {
        AllPrivilegesModel currentModel = this.model;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        DeepLinkRouter.openUri(currentModel.getMoreLink(), this.context);
    }

    public final void openLogin() {
        LoginActivity.start(this.context, true, false, true, 11);
    }
}
