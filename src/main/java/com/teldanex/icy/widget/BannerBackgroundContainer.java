/*
 * Builds a stack of full-width banner background views, one per image source, and exposes them
 * through BannerViewsProvider. setBannerBackBg clears and rebuilds the whole stack on every call.
 * It loads each image into its view and keeps the views in list order, both as children and in the
 * exposed list.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.teldanex.icy.util.UIUtils;
import com.wikikii.bannerlib.banner.view.RevealLayout;

import lib.banner.base.view.util.DensityUtils;
import lib.banner.base.view.provider.BannerViewsProvider;

import java.util.ArrayList;
import java.util.List;

public class BannerBackgroundContainer extends RelativeLayout implements BannerViewsProvider {

      /**
       * The same views that are children here, in the order they were added; getBannerBgViews
       * hands out this live list, not a copy.
       */
      public List<RevealLayout> bannerViews = new ArrayList<>();

      public BannerBackgroundContainer(Context context) {
            super(context);
      }

      public BannerBackgroundContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
      }

      public BannerBackgroundContainer(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
      }

      @Override
      public List<RevealLayout> getBannerBgViews() {
            return this.bannerViews;
      }

      public void setBannerBackBg(Context context, List<Object> list) {

            this.bannerViews.clear();
            removeAllViews();
            // This one LayoutParams instance is shared by every child: 240dp tall, with 20dp
            // negative margins so that each view extends 20dp past both sides.
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(240f));
            layoutParams.leftMargin = -DensityUtils.dpToPx(20f);
            layoutParams.rightMargin = -DensityUtils.dpToPx(20f);

            // The list must not be null, since iterating it would throw; each entry's toString()
            // is used as the image source.
            for (Object object : list) {
                  BannerBackgroundView view = new BannerBackgroundView(context);
                  view.setLayoutParams(layoutParams);
                  UIUtils.loadImage(object.toString(), view.getImageView(), 800);
                  this.bannerViews.add(view);
                  addView(view);
            }
            // Children added later draw on top, so this lifts the first image over the rest. An
            // empty list leaves nothing to lift.
            if (!this.bannerViews.isEmpty()) {
                  this.bannerViews.get(0).bringToFront();
            }

      }


}
