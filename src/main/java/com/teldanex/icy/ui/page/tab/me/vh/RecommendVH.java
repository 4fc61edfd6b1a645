/*
 * Binds one wide banner image in a list row and opens the bound model's link when the image is
 * tapped. setData sizes the image view from the screen width and then loads a fixed resource image
 * through displayImage. displayImage is a static helper that resolves the URL, prepares the Fresco
 * hierarchy with a placeholder and fade, and attaches a new controller. The click listener set in
 * findView reads the data field, so a tap uses whatever model setData stored last.
 */
package com.teldanex.icy.ui.page.tab.me.vh;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.me.model.CommonVHModel;
import com.teldanex.icy.util.UIUtils;

import app.util.ScreenUtils;
import app.binding.adapters.BindingAdapters;
import app.media.DeepLinkRouter;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

/**
 * RecommendVH 推荐全民计
 */
public class RecommendVH extends BaseViewHolder<CommonVHModel> {
    /**
     * Assigned in findView; setData writes to it, so findView must run before the first bind.
     */
    public ICYDraweeView imageView;
    /**
     * Last model bound, compared by reference in setData, and read by the click handler for its
     * link.
     */
    public CommonVHModel data;

    public RecommendVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_me_recommend);
    }

    /**
     * Loads src into v at about width pixels, with defaultSrc shown as a centre-cropped
     * placeholder and a 1000 ms fade. defaultSrc is unboxed for getDrawable, so a null value
     * throws; that error, like any other here, is caught and only printed.
     */
    public static void displayImage(String src, final ICYDraweeView v, final int width, final Integer defaultSrc) {
        try {
            src = UIUtils.resolveImageUrl(src, width, "webp", true);
            GenericDraweeHierarchy hierarchy = v.getHierarchy();
            // A view without a hierarchy gets a new one built from the application context, while
            // an existing hierarchy is updated in place so its other settings stay.
            if (hierarchy == null) {
                GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(ICYApplication.baseContext.getResources())
                        .setPlaceholderImage(ICYApplication.baseContext.getResources().getDrawable(defaultSrc), ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy = builder.build();
                hierarchy.setFadeDuration(1000);
                v.setHierarchy(hierarchy);
            } else {
                hierarchy.setPlaceholderImage(ICYApplication.baseContext.getResources().getDrawable(defaultSrc), ScalingUtils.ScaleType.CENTER_CROP);
                hierarchy.setFadeDuration(1000);
            }

            // An empty resolved URL leaves only the placeholder showing and keeps the current
            // controller.
            if (!TextUtils.isEmpty(src)) {
                ImageRequestBuilder req = ImageRequestBuilder.newBuilderWithSource(Uri.parse(src));
                // Only local file URIs get resize options and EXIF auto-rotation; with width 300,
                // for example, the decode is bounded by a 300×300 box.
                if (src.startsWith("file://")) {
                    req.setResizeOptions(new ResizeOptions(width, width)).setAutoRotateEnabled(true);
                }

                // Passing the old controller lets Fresco reuse it rather than start from nothing
                // on each bind, and animated images start playing on their own.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(req.build())
                        .setOldController(v.getController())
                        .setAutoPlayAnimations(true)
                        .build();

                v.setController(controller);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void findView(View itemView) {
        imageView = (ICYDraweeView) itemView.findViewById(R.id.imageView);
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(data.getLink(), mContext);
            }
        });
    }

    @Override
    public void setData(CommonVHModel data) {
        // Only the identical object skips the bind; an equal but distinct model goes through the
        // full bind again.
        if (this.data == data) {
            // 如果两个model是同一个，但是又是需要刷新的情况下，做法是构建一个新的model，设为NULL来做到刷新的目的
            return;
        }
        this.data = data;

        // Passes the screen width less 30 dp, together with 686 and 200, to size the image view
        // before the image is loaded.
        BindingAdapters.setDisplayWidth(imageView, ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30.0F), 686, 200);
        displayImage("res://com.teldanex.icy/2131165877", imageView, 300, R.drawable.home_default_icon);
    }
}
