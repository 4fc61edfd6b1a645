/*
 * View callbacks for an image preview, adding close and image-selection events to those of
 * LoadingView.
 */
package app.goods.preview;

import d.g.a.i0.f.view.LoadingView;
import app.goods.preview.model.PreviewImageItem;

public interface ImagePreviewListener extends LoadingView {
    void onClose();

    void onImageSelected(PreviewImageItem previewImageItem, int position);
}
