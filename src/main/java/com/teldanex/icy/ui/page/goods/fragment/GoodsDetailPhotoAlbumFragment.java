/*
 * Shows one product image in a Fresco drawee view and opens a zoomable image browser when it is
 * tapped. newInstance packs the goods model, image URL, image path list, goods id and position
 * into the argument bundle. onViewCreated then calls loadArguments to copy them into fields and
 * initView to bind the view. initView loads the image, applies the scale type and installs a
 * debounced click listener that reads those fields.
 */
package com.teldanex.icy.ui.page.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.drawable.ScalingUtils;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.common.ZoomableActivity;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.video.StandardICYVideoPlayer;

import app.media.Analytics;
import app.media.VideoCacheManager;
import com.app.core.video.BackPressHandler;
import app.common.ui.recycler.DebouncedClickListener;
import app.goods.detail.GoodsImagePageData;

import java.util.ArrayList;

/**
 * 商品详情页图片fragment
 */
public class GoodsDetailPhotoAlbumFragment extends Fragment {
    /**
     * 缩放的类型，等比缩放,它可以填满给定的View 但是可能会被裁剪一部分。
     */
    public ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;

    /**
     * View：查看fresco
     */
    public ICYDraweeView photoView;

    /**
     * 图片Url路径
     */
    public String imageUrl;

    /**
     * 图片路径集合
     */
    public ArrayList<String> imagePaths;

    /**
     * 图片展示mPosition
     */
    public int position;

    public String traceId;

    /**
     * Goods model from the argument bundle; the click handler calls getCacheVideoKey on it and
     * gives it to the browser builder, so it must be non-null before a tap.
     */
    public GoodsInfoModel goodsInfo;

    /**
     * Reads the same keys newInstance writes; getArguments is used with no null check, so the
     * fragment must have been created with arguments set.
     */
    public final void loadArguments() {
        imageUrl = getArguments().getString("extra_image");
        imagePaths = getArguments().getStringArrayList("extra_paths");
        position = getArguments().getInt("extra_position");
        getArguments().getString("extra_goods_id");
        // The second argument is the fallback: bundles from newInstance carry no extra_trace_id,
        // so traceId keeps its current value.
        traceId = getArguments().getString("extra_trace_id", traceId);
        goodsInfo = getArguments().getParcelable("extra_goods_info");
    }

    public final void initView(View view) {
        photoView = (ICYDraweeView) view.findViewById(R.id.iv_goods_detail_photo_album);
        /**
         * 加载图片和背景
         */
        UIUtils.loadImageWithBgColorMedium(imageUrl, photoView, 600);

        /**
         * 设置缩放类型
         */
        if (photoView.getHierarchy() != null) {
            // Applies scaleType, center crop by default, to the actual image; when the hierarchy
            // is null this is skipped.
            photoView.getHierarchy().setActualImageScaleType(scaleType);
        }

        /**
         * 处理点击事件
         */
        photoView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

                // When a player is cached under the goods video key and its tag is a
                // BackPressHandler, that handler gets this activity's window decor view as its
                // full-view container before the browser opens.
                StandardICYVideoPlayer player = (StandardICYVideoPlayer) VideoCacheManager.getOrCreate().getPlayer(goodsInfo.getCacheVideoKey());
                if (player != null && player.getTag() instanceof BackPressHandler) {
                    ((BackPressHandler) player.getTag()).setFullViewContainer((ViewGroup) getActivity().getWindow().getDecorView());
                }

                //点击主图 发射事件
                Analytics.INSTANCE.trackGoodsModuleClick("\u70b9\u51fb\u4e3b\u56fe");
                GoodsImagePageData.ImageBrowserBuilder builder = new GoodsImagePageData.ImageBrowserBuilder();
                builder.withImageUrls(imagePaths);
                builder.withGoodsInfo(goodsInfo);
                builder.withPosition(position);
                builder.withHasMore(false);
                // Opens the browser on the full image list at this fragment's position, with
                // request code 60 and the trace id.
                ZoomableActivity.startForResult(getActivity(), builder.build(), 60, traceId);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_album, container, false);
    }

    /**
     * loadArguments must run first, because initView loads imageUrl at once and the click listener
     * reads the other fields.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        /**
         * 处理输入数据和视图：initView
         */
        loadArguments();
        initView(view);
    }

    /**
     * 新建实例
     */
    public static GoodsDetailPhotoAlbumFragment newInstance(GoodsInfoModel goodsInfo, String url, ArrayList<String> imagePaths, String goodsId, int position) {
        GoodsDetailPhotoAlbumFragment fragment = new GoodsDetailPhotoAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_goods_info", goodsInfo);
        bundle.putString("extra_image", url);
        bundle.putStringArrayList("extra_paths", imagePaths);
        bundle.putInt("extra_position", position);
        bundle.putString("extra_goods_id", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
