/*
 * Binds a banner model to a paged gallery and works out the sizes it needs. onBind creates a
 * FashionPagerAdapter and attaches it to the gallery. setData then gives that adapter the banner's
 * image list. getPageWidth and getBannerHeight derive sizes from the screen width, the adapter's
 * page scale and the module's declared width and height. onBind must run before setData or
 * getPageWidth, because both use adapter.
 */
package app.designer.fashion.holder;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.adapter.FashionPagerAdapter;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionBannerModel;

import app.databinding.GalleryBinding;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BannerPagerViewHolder extends BaseViewModel<GalleryBinding, FashionBannerModel> {
    public FashionBannerModel banner;
    public FashionPagerAdapter adapter;

    public BannerPagerViewHolder() {
        super();
    }

    @Override
    public void onBind() {
        super.onBind();
        adapter = new FashionPagerAdapter(context);
        binding.gallery.setAdapter(adapter);
        binding.gallery.setOffscreenPageLimit(3);
        binding.gallery.setRecycleMode(true);
    }

    public final int getBannerHeight() {
        if (banner == null) {
            // Throwing null raises a NullPointerException, so getBannerHeight may only be called
            // after setData has stored a banner.
            throw null;
        }
        int height;
        // The scaled height is used only when there are images and both module dimensions are
        // positive. Example: page width 900 and module 750x300 give ratio 1.2 and 360, minus the
        // dimension. Otherwise the fallback is pageWidth/256*400, so a 256 page gives 400.
        if (!banner.getList().isEmpty() && (banner.getModuleWidth() > 0 &&
                banner.getModuleHeight() > 0)) {
            float ratio = (float) getPageWidth() * 1.0f / (float) banner.getModuleWidth();
            float height1 = ratio * (float) banner.getModuleHeight();
            height = (int) (height1 - context.getResources().getDimension(R.dimen.dimen_0133));
        } else {
            float page = (float) getPageWidth() / 256 * 400;
            height = (int) page;
        }


        return height;
    }

    public final int getPageWidth() {
        // Screen width times the adapter's page scale, minus a fixed dimension. It reads adapter,
        // so it fails before onBind.
        float pagerWidth = ScreenUtils.getScreenWidth() * adapter.getPageScale() - context
                .getResources()
                .getDimension(R.dimen.dimen_011d);
        return (int) pagerWidth;
    }

    public final void onMoreClick() {
        DeepLinkRouter.openUri((banner!=null)?banner.getMoreLink():null, context);
    }

    @Override
    public void setData(FashionBannerModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Binding an equal model again returns early, so the adapter is not reset and no change is
        // notified.
        if (Intrinsics.areEqual(banner, model)) {
            return;
        }
        this.banner = model;
        adapter.setImages(model.getList());
        adapter.notifyDataSetChanged();
        notifyChange();
    }

    public final FashionBannerModel getBanner() {
        return this.banner;
    }

}
