/*
 * View model for an image-only row. It stores the image, sizes the view to the full screen width
 * while keeping the image's aspect ratio, and opens the image link on a debounced click.
 */
package app.meltevio.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.teldanex.icy.base.model.ImageModel;

import app.databinding.ImageOnlyBinding;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.common.ui.recycler.DebouncedClickListener;

public class ImageItemViewModel extends BaseViewModel<ImageOnlyBinding, ImageModel> {

    public int imageWidth = 4;
    public int imageHeight = 2;
    public ImageModel image;
    /**
     * Does nothing until setData has stored an image, so a click before binding opens no link.
     */
    public View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (image != null) {
                DeepLinkRouter.openUri(image.getLink(), context);
            }
        }
    };

    @Override
    public void setData(@NonNull ImageModel data, int position) {
        image = data;
        // Example: a 750x375 image on a 1080-px-wide screen gives 1080x540. When the width is 0 or
        // less, no scaling is done, which avoids dividing by zero, and the previous size
        // (initially 4x2) is kept.
        if (image.getWidth() > 0) {
            imageWidth = ScreenUtils.getScreenWidth();
            imageHeight = (int) (1f * image.getHeight() * imageWidth / image.getWidth());
        }
        notifyChange();
    }
}
