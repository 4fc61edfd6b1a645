/*
 * Content-row holder for one image in the strip; openPreview opens the image's link with an index
 * one below the row position, so row 4 gives 3.
 */
package fashion.presenter;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.common.preview.PreviewImageActivity;

import app.databinding.ContentBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DeepLinkRouter;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ImagePreviewItem extends BaseViewModel<ContentBinding, ImageModel> {

    public ImageModel model;

    public int position;

    public final ImageModel getModel() {
        return this.model;
    }

    public final void openPreview() {
        HashMap previewParams = MapsKt.hashMapOf(new Pair[]{TuplesKt.to(PreviewImageActivity.indexKey, Integer.valueOf(this.position - 1))});
        ImageModel currentModel =this.model;
        // If nothing has been bound yet, a null link is passed on instead of throwing.
        DeepLinkRouter.openUri(currentModel != null ? currentModel.getLink() : null, this.context, previewParams);

    }

    @Override
    public void bind(ImageModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // The position and the change notification update only when a different model arrives; the
        // same model bound at a new row keeps its earlier position.
        if(!Intrinsics.areEqual(this.model, model)) {
            this.model = model;
            this.position = position;
            this.notifyChange();
        }
    }
}
