/*
 * Holds the image for one banner page and tells the attached view when a new image arrives;
 * openLink then routes that image's link through DeepLinkRouter with the context given at
 * construction.
 */
package com.teldanex.icy.ui.page.tab.fashion.viewmodel;

import android.content.Context;

import com.teldanex.icy.base.model.ImageModel;

import app.fashion.view.FashionLoadView;
import app.media.DeepLinkRouter;
import d.g.a.i0.f.viewmodel.BasePresenter;

/**
 * 此类描述的是 ：单页VM
 */
public final class FashionBannerSubFragmentVM extends BasePresenter<FashionLoadView> {
    public ImageModel image;
    public final Context context;

    public FashionBannerSubFragmentVM(Context context) {
        this.context = context;
    }

    public final void updateImage(ImageModel image, int needLoad) {
        // The image is stored before the view is told, so onPageLoaded can read it through
        // getImage, and with no view attached the image is still kept.
        this.image = image;
        FashionLoadView view = getView();
        if (view != null) {
            view.onPageLoaded();
        }
    }

    public final ImageModel getImage() {
        return image;
    }

    public final void openLink(){
        DeepLinkRouter.openUri(image != null?image.getLink() : null, context);
    }
}
