/*
 * Wraps one image view in a RevealLayout so that banner containers can load a background image
 * into it. Every constructor creates that image view and adds it as a child.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.teldanex.icy.base.ICYDraweeView;
import com.wikikii.bannerlib.banner.view.RevealLayout;

public class BannerBackgroundView extends RevealLayout {

      public GenericDraweeHierarchy hierarchy;
      public ICYDraweeView imageView;

      public BannerBackgroundView(Context context) {
            super(context);
            initImageView(context);
      }

      /**
       * A stored hierarchy is applied only if it is already set. The constructors call this before
       * setHierarchy can run. Each call adds another image view and replaces the imageView
       * reference.
       */
      public void initImageView(Context context) {
            imageView = new ICYDraweeView(context);
            if (hierarchy != null) {
                  imageView.setHierarchy(hierarchy);
            }
            addView(imageView);
      }

      public ICYDraweeView getImageView() {
            return imageView;
      }

      /**
       * Only stores the hierarchy; it takes effect on the next initImageView call.
       */
      public void setHierarchy(GenericDraweeHierarchy hierarchy) {
            this.hierarchy = hierarchy;
      }

      public BannerBackgroundView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initImageView(context);
      }

      public BannerBackgroundView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            initImageView(context);
      }

}
