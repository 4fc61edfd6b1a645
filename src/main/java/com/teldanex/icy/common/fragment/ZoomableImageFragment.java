/*
 * Displays one image in a zoomable view that fills the fragment. Factory.create stores the image
 * path in the arguments, and onActivityCreated reads it into path before setupImage runs.
 * setupImage turns on long-press and touch interception while zoomed, attaches a tap listener, and
 * makes a click finish the host activity. It then loads the URL that UIUtils.buildWebpUrl returns
 * for the path through a new Fresco controller. Views come from a per-instance id cache that is
 * cleared in onDestroyView.
 */
package com.teldanex.icy.common.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseFragment;
import com.teldanex.icy.common.zoomable.ZoomableDraweeView;
import com.teldanex.icy.util.UIUtils;

import app.goods.detail.zoom.ZoomTapListener;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

import org.jetbrains.anko.BundleKt;

public final class ZoomableImageFragment extends BaseFragment {
    public static final Factory FACTORY;

    /**
     * Argument key shared by Factory.create and loadPath.
     */
    public static String pathKey = "extra_path";

    public HashMap viewCache;

    /**
     * Image path taken from the arguments; null when the fragment has no arguments or the key is
     * absent.
     */
    public String path;

    public final void loadPath() {
        Bundle arguments = getArguments();
        this.path = arguments != null ? arguments.getString(pathKey) : null;
    }

    /**
     * Must run after the view is created, since every lookup through _$_findCachedViewById returns
     * null without a root view; onActivityCreated calls it after loadPath.
     */
    public final void setupImage() {
        ((ZoomableDraweeView) _$_findCachedViewById(R.id.zoomable_image)).setAllowTouchInterceptionWhileZoomed(true);
        ((ZoomableDraweeView) _$_findCachedViewById(R.id.zoomable_image)).setIsLongpressEnabled(true);
        ZoomableDraweeView zoomableDraweeView = (ZoomableDraweeView) _$_findCachedViewById(R.id.zoomable_image);
        ZoomableDraweeView zoomableDraweeView2 = (ZoomableDraweeView) _$_findCachedViewById(R.id.zoomable_image);
        // The tap listener is given the same view it is attached to.
        zoomableDraweeView.setTapListener(new ZoomTapListener(zoomableDraweeView2));
        ((ZoomableDraweeView) _$_findCachedViewById(R.id.zoomable_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A click closes the whole host activity; nothing happens when the fragment is no
                // longer attached and getActivity returns null.
                Activity activity = ZoomableImageFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        String sourcePath = this.path;
        String finalPath = UIUtils.buildWebpUrl(sourcePath, 800);
        // When buildWebpUrl gives null or an empty string, no request is built and the view keeps
        // whatever controller it already had.
        if (!TextUtils.isEmpty(finalPath)) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(finalPath));
            Intrinsics.checkExpressionValueIsNotNull((Object) finalPath, "finalPath");
            // Only local file URIs are downsampled to 800 by 800 and rotated according to their
            // own orientation data; other URIs are requested as they are. The prefix match is
            // case-sensitive because ignoreCase is false.
            if (StringsKt.startsWith(finalPath, "file://", false)) {
                Intrinsics.checkExpressionValueIsNotNull((Object) imageRequestBuilder, "imageRequestBuilder");
                ResizeOptions resizeOptions = new ResizeOptions(800, 800);
                imageRequestBuilder.setResizeOptions(resizeOptions);
                imageRequestBuilder.setRotationOptions(RotationOptions.autoRotate());
            }
            ImageRequest imageRequest = imageRequestBuilder.build();
            PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder();
            ZoomableDraweeView zoomableDraweeView3 = (ZoomableDraweeView) _$_findCachedViewById(R.id.zoomable_image);
            Intrinsics.checkExpressionValueIsNotNull((Object) zoomableDraweeView3, "zoomable_image");
            // Passing the view's current controller lets Fresco reuse it instead of building a
            // fresh one for the same view.
            PipelineDraweeControllerBuilder oldControllerBuilder = draweeControllerBuilder.setOldController(zoomableDraweeView3.getController());
            // Auto-play makes animated images start running as soon as they are loaded.
            PipelineDraweeControllerBuilder autoPlayAnimations = oldControllerBuilder.setImageRequest(imageRequest).setAutoPlayAnimations(true);
            AbstractDraweeController draweeController = autoPlayAnimations.build();
            ZoomableDraweeView zoomableDraweeView4 = (ZoomableDraweeView) _$_findCachedViewById(R.id.zoomable_image);
            Intrinsics.checkExpressionValueIsNotNull((Object) zoomableDraweeView4, "zoomable_image");
            zoomableDraweeView4.setController(draweeController);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadPath();
        setupImage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_zoomable_image, container, false);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Same cache lookup as in other fragments: it returns the cached view or finds and stores it,
     * and returns null while the fragment has no view.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public String getPageName() {
        // Fixed page name, independent of the image being shown.
        return "大图浏览页";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy so a recreated view does not reuse them.
        _$_clearFindViewByIdCache();
    }

    public static final class Factory {
        public Factory() {
        }

        public final ZoomableImageFragment create(String imagePath) {
            // A null imagePath throws at this point, before any fragment is created.
            Intrinsics.checkParameterIsNotNull(imagePath, "path");
            ZoomableImageFragment zoomableImageFragment = new ZoomableImageFragment();
            // The path is kept in the arguments bundle so it survives fragment recreation;
            // loadPath reads it back under the same key.
            zoomableImageFragment.setArguments(BundleKt.bundleOf(TuplesKt.to(ZoomableImageFragment.pathKey, imagePath)));
            return zoomableImageFragment;
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        FACTORY = new Factory((DefaultConstructorMarker) null);
    }

    public static final ZoomableImageFragment newInstance(String imagePath) {
        return FACTORY.create(imagePath);
    }
}
