/*
 * Binds a banner model to a carousel view and opens the tapped image's link. setData loads the
 * images, attaches a click listener and starts the carousel. It does nothing when the same model
 * is bound again. getBannerHeight scales the screen width by the module's declared aspect ratio.
 */
package app.designer.fashion.holder;

import com.teldanex.icy.base.BannerImageLoader;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionBannerModel;
import com.youth.banner.listener.OnBannerClickListener;

import app.databinding.BannerBinding2;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BannerViewHolder extends BaseViewModel<BannerBinding2, FashionBannerModel> {
    public FashionBannerModel banner;

    public BannerViewHolder() {
        super();
    }

    public final int getBannerHeight() {
        if (banner == null){
            // Throwing null gives a NullPointerException when no banner has been set yet.
            throw null;
        }else {
            // With no images or a non-positive module size, the height equals the screen width,
            // making a square. Otherwise: screen 1080 and module 750x500 give 1080/750*500 = 720.
            return (banner.getList().isEmpty() || (banner.getModuleWidth() <= 0 || banner
                    .getModuleHeight() <= 0)) ? ScreenUtils.getScreenWidth() : (int)
                    (((float) ScreenUtils.getScreenWidth() * 1.0f / (float) banner.getModuleWidth()) *
            (float) banner.getModuleHeight());
        }

    }

    @Override
    public void setData(FashionBannerModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (Intrinsics.areEqual(banner, model)) {
            return;
        }
        this.banner = model;
        // The images, loader and listener are all set before start, so the carousel begins with
        // its full configuration.
        binding.banner.setImages(model.getList())
                .setImageLoader(new BannerImageLoader())
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public final void OnBannerClick(int position) {
                        // The click position is treated as one-based, hence minus one. getOrNull
                        // yields null for an index outside the list, and openUri then receives a
                        // null link.
                        ImageModel image = CollectionsKt.getOrNull(model.getList(), position - 1);
                        DeepLinkRouter.openUri(image != null ? image.getLink() : null, context);
                    }
                })
                .start();
        notifyChange();
    }

    public final FashionBannerModel getBanner() {
        return this.banner;
    }

    public final void onMoreClick() {
        DeepLinkRouter.openUri((banner!=null)?banner.getMoreLink():null, context);
    }

}
