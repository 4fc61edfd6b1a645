/*
 * Fresco drawee view that derives its height from an aspect ratio. onMeasure prefers a fixed
 * height set by setDefheight, then the ratio from setImageSize, and otherwise measures as usual;
 * setInfoHeight instead writes width and height straight into the layout params.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;
import com.teldanex.icy.base.ICYDraweeView;

/**
 *
 *@Description：fresco自定控件，宽度撑开父容器，高度根据比例设置
 */
public class FitWidthImageView extends ICYDraweeView {

    public int fixedHeight2 = 0;//高度
    public int imageWidth = 0;
    public int imageHeight = 0;

    public FitWidthImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // A fixed height wins over the image size, and the spec width is used whatever its mode.
        if (fixedHeight2 != 0) {
            setMeasuredDimension(viewWidth, fixedHeight2);
            return;
        }
        if (imageWidth > 0 && imageHeight > 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = getMeasuredWidth();
            // Width over image width times image height, rounded: a 1080-wide view with an 800x600
            // image gives 810.
            int height = (int) (width * 1.0f / imageWidth * imageHeight + 0.5f);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    @Override
    public void setDefheight(int viewwidth, int width, int height) {
        if (width > 0 && height > 0) {
            // Example: viewwidth 720 and a 1000x500 image give 360. No layout is requested here,
            // so it applies at the next measure.
            fixedHeight2 = (int) (viewwidth * 1.0f * height / width);
        }
    }

    public void setImageSize(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        requestLayout();
    }

    @Override
    public void setInfoHeight(int viewwidth, ImageInfo imageInfo) {
        try {
            // Zero or missing sizes leave the layout params untouched.
            if (viewwidth > 0 && imageInfo != null && imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                lp.width = viewwidth;
                // Integer arithmetic, truncated: 1080 x 600 / 800 = 810.
                lp.height = viewwidth * height / width;
                setLayoutParams(lp);
            }
        } catch (Throwable e) {
            // Failures are printed and not rethrown.
            e.printStackTrace();
        }
    }

    public FitWidthImageView(Context context) {
        super(context);
    }

    public FitWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
