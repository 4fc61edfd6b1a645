/*
 * Backs one cell of the icon suit image grid. It holds the bound image, works out the cell width,
 * and on click opens the image's link and records an analytics click.
 */
package d.g.a.i0.i.s.f.delegate;

import android.content.Context;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;

import app.databinding.ListItemBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.Analytics;
import app.media.DeepLinkRouter;

import app.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class IconImageDelegate extends BaseViewModel<ListItemBinding, ImageModel> {
    public ImageModel image;

    // Width of one of the three image columns
    public final int getItemWidth() {
        int screenWidth = ScreenUtils.getScreenWidth();
        Context context = this.context;
        return (int) ((screenWidth - ((int) (context.getResources().getDimension(R.dimen.dimen_10) * 29.0))) / 3.0f);
    }

    public final ImageModel getImage() {
        return this.image;
    }

    public final void onImageClick() {
        ImageModel imageModel = this.image;
        // When no image is bound, null is passed as the link.
        DeepLinkRouter.openUri(imageModel != null ? imageModel.getLink() : null, this.context);
        Analytics.INSTANCE.trackMoreIconClick("ICON图");
    }

    @Override
    public void setData(ImageModel imageModel, int position) {
        // An equal model skips the rebind, so the bindings are not refreshed for nothing.
        if (!Intrinsics.areEqual(this.image, imageModel)) {
            this.image = imageModel;
            notifyChange();
        }
    }
}
