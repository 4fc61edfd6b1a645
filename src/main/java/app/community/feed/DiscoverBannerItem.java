/*
 * Drives the banner carousel of a DiscoverModel. onBind configures the LoopLayout, setting its
 * timing, indicator, image loader and click callback. For each new model instance, setData sizes
 * the layout from the model's banner aspect ratio, then fills two parallel lists of banner image
 * URLs and background URLs and hands them to the carousel and its background container. A list
 * index links a carousel item, its background and the model's banner; onBannerItemClick relies on
 * this to find the tapped banner's id and link.
 */
package app.community.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.community.model.DiscoverBannerModel;
import com.teldanex.icy.ui.page.tab.community.model.DiscoverModel;
import com.teldanex.icy.ui.page.vip.center.model.ItemList;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.BannerBackgroundContainer;
import com.wikikii.bannerlib.banner.IndicatorLocation;
import com.wikikii.bannerlib.banner.LoopLayout;
import com.wikikii.bannerlib.banner.LoopStyle;

import app.binding.adapters.BindingAdapters;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.core.StatisticsController;
import app.databinding.BannerLayoutBinding;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;
import loopbanner.BannerImageLoader;
import loopbanner.bean.BannerItem;
import loopbanner.listener.BannerItemClickListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class DiscoverBannerItem extends BaseViewModel<BannerLayoutBinding, DiscoverModel> implements BannerItemClickListener {
    /**
     * Carousel entries, each holding the banner image URL from buildWebpUrl with 800 and its list
     * index as a string; the list stays index-aligned with bannerBackgrounds.
     */
    public final ArrayList<BannerItem<?>> bannerItems = new ArrayList<>();
    public final ArrayList<Object> bannerBackgrounds = new ArrayList<>();
    /**
     * Added to the banner's height-to-width ratio when sizing the carousel, so it is 5% of the
     * content width taller than the image ratio alone.
     */
    public final float paddingRatio = 0.05f;
    public DiscoverModel discoverModel;

    @Override
    public void onBind() {
        super.onBind();
        initLoopLayout();
    }

    /**
     * Both lists are cleared first, so a null model or null banner list leaves them empty; a
     * banner with a null image or back image still gets an entry, built from a null URL.
     */
    public final void buildBannerData() {
        bannerItems.clear();
        bannerBackgrounds.clear();
        if (discoverModel == null) {
            return;
        }

        ItemList<DiscoverBannerModel> banners = discoverModel.getBannerList();
        if (banners != null) {
            int index = 0;
            for (DiscoverBannerModel banner : banners) {
                bannerItems.add(new BannerItem<>(UIUtils.buildWebpUrl(banner.getImage() == null ? null : banner.getImage().getImage(), 800), String.valueOf(index)));
                bannerBackgrounds.add(UIUtils.buildWebpUrl(banner.getBackImage() == null ? null : banner.getBackImage().getImage(), 800));
                index++;
            }
        }
    }

    public final void initLoopLayout() {
        final com.wikikii.bannerlib.banner.LoopLayout loopLayout = binding.bannerLayout;
        // Indicator margins are left, top, right, bottom; pages advance every 3000 ms with a 400
        // ms transition.
        loopLayout.setIndicatorMargins(10, 0, 10, 25);
        loopLayout.setLoop_ms(3000);
        loopLayout.setLoop_duration(400);
        loopLayout.setScaleAnimation(true);
        loopLayout.setLoop_style(LoopStyle.Empty);
        loopLayout.setIndicatorLocation(IndicatorLocation.Center);
        loopLayout.initialize(context);
        loopLayout.setOnLoadImageViewListener(new BannerImageLoader() {
            @Override
            public View createView(Context context, boolean lastPosition) {
                return LayoutInflater.from(context).inflate(R.layout.banner_item, loopLayout, false);
            }

            @Override
            public void bindView(ImageView view, Object object) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(object, "object");
                ICYDraweeView draweeView = (ICYDraweeView) view;
                // Each page view is resized before its image loads, using the ratio of whatever
                // discoverModel is current.
                resizeImage(draweeView);
                UIUtils.loadImage(object.toString(), draweeView, 800);
            }
        });

        loopLayout.setOnBannerItemClickListener(this);
        loopLayout.setEnableLoop(true);
    }

    public final void bindLoopData() {
        // With no banners, the carousel keeps the data it was given before.
        if (0 == bannerItems.size()) {
            return;
        }

        LoopLayout loopLayout = binding.bannerLayout;
        BannerBackgroundContainer container = binding.backgroundContainer;

        loopLayout.setScaleAnimation(true);
        //external viewpager set offscreenlimit
        ViewPager viewPager = loopLayout.getLoopViewPager();
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "loopLayout.loopViewPager");
        // Three pages on each side of the current one stay alive in the ViewPager.
        viewPager.setOffscreenPageLimit(3);
        loopLayout.setLoopData((ArrayList) bannerItems);
        container.setBannerBackBg(context, bannerBackgrounds);
        loopLayout.setBannerBgContainer(container);
        // The indicator shows only when there is more than one banner.
        loopLayout.setShowIndicator(bannerItems.size() > 1);
    }

    @Override
    public void setData(@NotNull DiscoverModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (model == discoverModel) {
            return;
        }

        discoverModel = model;
        LoopLayout loopLayout = binding.bannerLayout;
        // Both resize methods divide by the model's banner width, so it must be non-zero; sizing
        // runs before the data is bound.
        resizeLayout(loopLayout);
        buildBannerData();
        bindLoopData();
        notifyChange();
    }

    @Override
    public void onBannerItemClick(int position, @NotNull ArrayList<BannerItem<?>> banner) {
        Intrinsics.checkParameterIsNotNull(banner, "banner");
        // This id lookup uses get, which throws for a position past the list, while the link
        // lookup below uses getOrNull and yields a null link; a missing banner is reported with id
        // 0.
        DiscoverBannerModel clicked = discoverModel != null && discoverModel.getBannerList() != null ? discoverModel.getBannerList().get(position) : null;
        StatisticsController.track(285, String.valueOf(clicked != null ? clicked.getBannerId() : 0), "");
        DiscoverBannerModel linked = discoverModel != null && discoverModel.getBannerList() != null ? CollectionsKt.getOrNull(discoverModel.getBannerList(), position) : null;
        DeepLinkRouter.openUri(linked != null ? linked.getLink() : null, context);
    }

    public final void resizeLayout(LoopLayout layout) {
        // Example: a 1080 px screen with a 30 px margin gives 1020 px of width; a 750x300 banner
        // then gives 1020 × (0.4 + 0.05) = 459 px for the carousel, and the root adds the top
        // margin dimension.
        int padding = ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.common_horizontal_margin) * 2;
        float height = padding * ((float) discoverModel.getBannerHeight() / discoverModel.getBannerWidth() + paddingRatio);
        BindingAdapters.setLayoutHeight(binding.rootLayout, (int) (height + context.getResources().getDimensionPixelSize(R.dimen.tab_community_banner_marginTop)));
        BindingAdapters.setLayoutHeight(layout, (int) height);
    }

    public final void resizeImage(ICYDraweeView image) {
        // Images use banner_item_margin and no extra ratio, so with 1020 px of width a 750x300
        // banner image is 1020 × 300 / 750 = 408 px tall.
        int padding = ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.banner_item_margin) * 2;
        float height = (float) padding * discoverModel.getBannerHeight() / discoverModel.getBannerWidth();
        BindingAdapters.setLayoutWidth(image, padding);
        BindingAdapters.setLayoutHeight(image, (int) height);
    }
}
