/*
 * View model for one image in a scrolling module, reporting its size and left margin from the
 * FashionScrollModel set through setModule. When there is no module, or its moduleHeight is 0 or
 * less, fixed fallbacks apply: 130 by 315 for the image, dp(130) for the body, and dp(10) for the
 * margin when the module is absent. setData stores the image and notifies only when it changes.
 */
package app.designer.fashion.holder;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionScrollModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.ItemModelBinding;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FashionScrollHolder extends BaseViewModel<ItemModelBinding, ImageModel> {
    public ImageModel image;
    public FashionScrollModel module;

    public final boolean hasModuleHeight() {
        FashionScrollModel fashionScrollModel = this.module;
        return fashionScrollModel != null && fashionScrollModel.getModuleHeight() > 0;
    }

    /**
     * Returns the image's own height without dp conversion, or the raw value 130 as a fallback. A
     * positive moduleHeight with no image throws NullPointerException.
     */
    public final int getHeight() {
        int height;
        if (hasModuleHeight()) {
            ImageModel imageModel = this.image;
            if (imageModel != null) {
                height = imageModel.getHeight();
            } else {
                throw null;
            }
        } else {
            height = 130;
        }
        return height;
    }

    public final ImageModel getImage() {
        return this.image;
    }

    /**
     * The 10 dp fallback applies only when module is null; a module with zero height still
     * supplies its own margin.
     */
    public final int getMarginLeft() {
        FashionScrollModel fashionScrollModel = this.module;
        return fashionScrollModel == null ? ScreenUtils.dpToPx(10.0f) : ScreenUtils.dpToPx((float) fashionScrollModel.getMarginLeft());
    }

    /**
     * Unlike getHeight, this result is converted from dp to pixels.
     */
    public final int getBodyHeight() {
        int bodyHeight;
        if (hasModuleHeight()) {
            FashionScrollModel fashionScrollModel = this.module;
            if (fashionScrollModel != null) {
                bodyHeight = ScreenUtils.dpToPx((float) fashionScrollModel.getModuleHeight());
            } else {
                throw null;
            }
        } else {
            bodyHeight = ScreenUtils.dpToPx(130.0f);
        }
        return bodyHeight;
    }

    public final int getWidth() {
        int width;
        if (hasModuleHeight()) {
            ImageModel imageModel = this.image;
            if (imageModel != null) {
                width = imageModel.getWidth();
            } else {
                throw null;
            }
        } else {
            width = 315;
        }
        return width;
    }

    public final void openLink() {
        DeepLinkRouter.openUri(this.image != null ? this.image.getLink() : null, this.context);
    }

    /**
     * Setting the module does not call notifyChange, so bound views pick it up only on the next
     * notification, such as setData with a different image.
     */
    public final void setModule(FashionScrollModel fashionScrollModel) {
        this.module = fashionScrollModel;
    }

    @Override
    public void setData(ImageModel imageModel, int position) {
        if (!Intrinsics.areEqual(this.image, imageModel)) {
            this.image = imageModel;
            notifyChange();
        }
    }
}
