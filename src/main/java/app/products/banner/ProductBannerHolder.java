/*
 * Shows a product banner as an auto-playing slideshow on an overlap view, with two stacked
 * background images (photo2, photo3) that cross-fade and a third (photo1) loaded with the next
 * image. bind reruns setupBannerSlider only when the model changes. That sets crop scaling, fills
 * a fresh BannerPagerAdapter with the model's images and starts playback again after 100 ms. On
 * each page change, onPageChanged fades out one background image and, once the fade starts, loads
 * the current and next images through loadBannerImage. A click logs an analytics event and opens
 * the model's link.
 */
package app.products.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.products.model.ProductBannerModel;
import com.teldanex.icy.util.UIUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.ItemOverlapBinding;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.ScaleTypes;
import app.products.overlap.OverLapPagerAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品 banner 幻灯片
 */
public final class ProductBannerHolder extends BaseViewModel<ItemOverlapBinding, ProductBannerModel> {

    /**
     * The last bound model; the adapter also reads it through loadBannerImage, so images always
     * come from the current model.
     */
    public @Nullable ProductBannerModel model;
    /**
     * Found by id in onBind; image 0 is loaded into it when the first page is shown.
     */
    public @Nullable ICYDraweeView imageView;

    public final @Nullable ProductBannerModel getModel() {
        return model;
    }

    public final @Nullable ICYDraweeView getImageView() {
        return imageView;
    }

    @Override public void onBind() {
        super.onBind();
        View rootView = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(rootView, "binding.rootView");
        // findViewById searches the root and its descendants and returns the first view with this
        // id.
        View childAt = rootView.findViewById(R.id.imageView);
        imageView = (ICYDraweeView)childAt;
    }

    /**
     * Banner 设置
     */
    public final void setupBannerSlider() {
        // The scale type is set on every setup, so each model change reapplies crop scaling.
        this.setScaleType(binding.photo1);
        this.setScaleType(binding.photo2);
        this.setScaleType(binding.photo3);
        // A new adapter per setup, so images from an earlier model are not carried over.
        BannerPagerAdapter adapter = new BannerPagerAdapter();
        // model must already be set; bind assigns it before calling this.
        adapter.addImages(this.model.getImageList());
        binding.overlap.setAdapter(adapter);
        // These match the 600 ms duration and 1000 ms start delay of the background fade in
        // onPageChanged.
        binding.overlap.setDuration(600L);
        binding.overlap.setStartDelay(1000L);
        binding.overlap.stop();

        // 延迟 100ms 后开始播放
        binding.overlap.postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                binding.overlap.start();
            }
        }), 100L);
    }

    /**
     * 点击回调
     */
    public final void onBannerClicked() {
        Analytics.EventBuilder builder = Analytics.newEvent();
        builder.setEventId("click_new");
        builder.putParam("module", "即将上架banner");
        builder.send();
        // With no model, the link passed is null.
        DeepLinkRouter.openUri(this.model != null ? this.model.getLink() : null, this.context);
    }

    @Override public void bind(ProductBannerModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // The comparison uses equals, so binding an equal model again leaves the running slideshow
        // untouched.
        if(!Intrinsics.areEqual(this.model, model)) {
            this.model = model;
            this.notifyChange();
            this.setupBannerSlider();
        }
    }

    /**
     * 加载banner图片
     */
    public final void loadBannerImage(ICYDraweeView view, int position) {
        ProductBannerModel bannerModel = this.model;
        List<ImageModel> imageList;
        ImageModel imageModel;
        String image;
        // Falls back to null when there is no model, no image list, or position lies outside the
        // list; getOrNull returns null instead of throwing.
        if (bannerModel != null && (imageList = bannerModel.getImageList()) != null
                && (imageModel = CollectionsKt.getOrNull(imageList, position)) != null) {
            image = imageModel.getImage();
        } else {
            image = null;
        }

        UIUtils.loadImage(image, view, 500, null, null);
    }

    public final void setScaleType(ICYDraweeView photoView) {
        GenericDraweeHierarchy hierarchy = photoView.getHierarchy();
        GenericDraweeHierarchy newHierarchy = hierarchy;
        // A view without a hierarchy gets a new one, built from the application's resources,
        // before the scale type is applied.
        if (hierarchy == null) {
            newHierarchy = GenericDraweeHierarchyBuilder.newInstance(ICYApplication.baseContext.getResources()).build();
        }
        Intrinsics.checkExpressionValueIsNotNull(newHierarchy, "hierarchy");
        newHierarchy.setActualImageScaleType(ScaleTypes.cropScaleType);
        photoView.setHierarchy(newHierarchy);
    }


    /**
     * Pager adapter whose page views each show the image at their position in imageList.
     */
    public final class BannerPagerAdapter extends OverLapPagerAdapter {
        public final LayoutInflater inflater;
        @NotNull
        public List<ImageModel> imageList;

        public BannerPagerAdapter() {
            LayoutInflater layoutInflater = LayoutInflater.from(ProductBannerHolder.this.context);
            Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "LayoutInflater.from(context)");
            this.inflater = layoutInflater;
            this.imageList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given and inflates the item layout only when there is
            // none.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.products_banner_item, parent, false);
            }

            loadBannerImage(convertView != null ? (ICYDraweeView) convertView.findViewById(R.id.imageView) : null, position);

            return convertView;
        }

        public final void addImages(@NotNull List<? extends ImageModel> data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Appends to the list, so calling it twice duplicates the images.
            imageList.addAll(data);
        }

        @Override
        public void onPageChanged(final int position) {

            super.onPageChanged(position);
            int nextPosition;
            int remainder;
            // The first page resets the stack: photo3 is fully visible, photo2 is hidden, and
            // images 0 and 1 are loaded into them. With a single image, index 1 resolves to null.
            if (position == 0) {
                binding.photo3.setAlpha(1.0F);
                binding.photo2.setAlpha(0.0F);

                loadBannerImage(binding.photo3, 0);
                loadBannerImage(binding.photo2, 1);
                loadBannerImage(getImageView(), 0);
            }

            // Wraps around: with 3 images, position 2 gives 0. imageList must not be empty,
            // because its size is the divisor.
            nextPosition = (position + 1) % imageList.size();

            // Even positions fade photo3 and odd positions fade photo2, so the two views swap
            // roles on every page.
            remainder = position % 2;

            final ICYDraweeView current = remainder == 0 ? binding.photo3 : binding.photo2;
            Intrinsics.checkExpressionValueIsNotNull(current, "if (position % 2 == 0) b…ding.backgroundImageView1");
            final ICYDraweeView other = remainder == 0 ? binding.photo2 : binding.photo3;
            Intrinsics.checkExpressionValueIsNotNull(other, "if (position % 2 == 0) b…ding.backgroundImageView2");

            // 取消两张背景图上仍在进行的渐隐动画并清除其监听
            Object tag = binding.photo2.getTag();
            // Each background view keeps its fade animator as its tag; a tag of any other type is
            // ignored.
            Object candidate = tag instanceof ObjectAnimator ? tag : null;
            ObjectAnimator previous = (ObjectAnimator)candidate;
            if(previous != null) {
                previous.cancel();
            }

            tag = binding.photo2.getTag();
            candidate = tag instanceof ObjectAnimator ? tag : null;
            previous = (ObjectAnimator)candidate;
            ArrayList<Animator.AnimatorListener> listeners;
            if(previous != null) {
                listeners = previous.getListeners();
                if(listeners != null) {
                    listeners.clear();
                }
            }

            tag = binding.photo3.getTag();
            candidate = tag instanceof ObjectAnimator ? tag : null;
            previous = (ObjectAnimator)candidate;
            if(previous != null) {
                previous.cancel();
            }

            tag = binding.photo3.getTag();
            candidate = tag instanceof ObjectAnimator ? tag : null;
            previous = (ObjectAnimator)candidate;
            if(previous != null) {
                listeners = previous.getListeners();
                if(listeners != null) {
                    listeners.clear();
                }
            }

            // Fades the current view from opaque to transparent, with the same duration and delay
            // as the overlap view's page change.
            float[] values = new float[]{1.0F, 0.0F};
            final ObjectAnimator fade = ObjectAnimator.ofFloat(current, "alpha", values);
            Intrinsics.checkExpressionValueIsNotNull(fade, "animator");
            fade.setDuration(600L);
            fade.setStartDelay(1000L);
            // The animator is tagged before it starts, so the next page change can find and cancel
            // it.
            current.setTag(fade);
            fade.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Only the animator still held in the tag loads images, so an older animator
                    // that starts after a newer page change does nothing.
                    if(Intrinsics.areEqual(current.getTag(), fade)) {
                        super.onAnimationStart(animation);
                        loadBannerImage(current, position);
                        // The other view and photo1 get the next image, so it is already loaded
                        // for the following page.
                        loadBannerImage(other, nextPosition);
                        loadBannerImage(binding.photo1, nextPosition);
                    }

                }
            });
            fade.start();

        }
    }
}
