/*
 * Button-row holder for one image that opens the image's link with a preview index when
 * openPreview is called.
 */
package fashion.presenter;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.common.preview.PreviewImageActivity;

import app.databinding.ButtonRowBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DeepLinkRouter;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 *  执行打开大图的逻辑
 */
public final class ImagePreviewHolder extends BaseViewModel<ButtonRowBinding, ImageModel> {
    public ImageModel model;
    public int position;

    public final void openPreview() {
        // The index is one less than the bound row position, so position 3 gives index 2.
        HashMap previewParams = MapsKt.hashMapOf(new Pair[]{TuplesKt.to(PreviewImageActivity.indexKey, Integer.valueOf(this.position - 1))});
        ImageModel currentModel = this.model;
        // Calling openPreview before any bind throws instead of opening a null link.
        if(currentModel == null){
            Intrinsics.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        DeepLinkRouter.openUri(currentModel.getLink(), this.context, previewParams);
    }

    @Override
    public  void bind(ImageModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Stored on every bind, with no change notification.
        this.model=model;
        this.position=position;
    }
}
