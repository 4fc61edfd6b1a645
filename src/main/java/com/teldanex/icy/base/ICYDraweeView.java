/*
 * An image view whose size follows the pixel size of the picture it shows. Callers pass one fixed
 * side plus the image's width and height, and setDefheight, setDefwidth or setInfoHeight write the
 * other side into the layout params to keep the picture's aspect ratio. Separately, a nonzero
 * fixedHeight overrides measuring, so the view takes the width the parent offers and that height,
 * whatever its layout params say.
 */
package com.teldanex.icy.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class ICYDraweeView extends SimpleDraweeView {

    /**
     * Height in pixels forced by onMeasure; zero means the parent class measures normally.
     */
    public int fixedHeight = 0;


    public ICYDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public ICYDraweeView(Context context) {
        super(context);
    }

    public ICYDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICYDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ICYDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the spec is read, so its mode is ignored when fixedHeight applies.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (fixedHeight != 0) {
            setMeasuredDimension(width, fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    // 根据固定的宽度、图片的宽高计算ImageView的高应该是多少
    public void setDefheight(int width, int iWidth, int iHeight) {
        // Any non-positive argument makes the call do nothing. Example: width 300 with a 600x400
        // image gives height 300*400/600 = 200, with any fraction truncated toward zero.
        if (width > 0 && iWidth > 0 && iHeight > 0) {
            try {
                ViewGroup.LayoutParams params = this.getLayoutParams();
                // A view not yet given layout params gets fresh wrap-content params, and both
                // sides are then overwritten.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                params.width = width;
                params.height = (int) (width * 1.0f * iHeight / iWidth);
                setLayoutParams(params);
            } catch (Throwable t) {
                // Any failure is printed and the layout is left as it was.
                t.printStackTrace();
            }
        }
    }

    // 根据固定的高度、图片的宽高计算ImageView的宽应该是多少
    public void setDefwidth(int height, int iWidth, int iHeight) {
        if (height > 0 && iWidth > 0 && iHeight > 0) {
            try {
                ViewGroup.LayoutParams params = this.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Example: height 200 with a 600x400 image gives width 200/400*600 = 300,
                // truncated toward zero.
                params.width = (int) (height * 1.0f / iHeight * iWidth);

                params.height = height;
                setLayoutParams(params);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    public void setInfoHeight(int width, ImageInfo imageInfo) {
        try {
            if (width > 0 && imageInfo != null) {
                // Image info without a positive width and height leaves the layout unchanged.
                if (imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
                    int iWidth = imageInfo.getWidth();
                    int iHeight = imageInfo.getHeight();
                    ViewGroup.LayoutParams params = this.getLayoutParams();
                    if (params == null) {
                        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    params.width = width;
                    // This divides in int rather than float, so the fraction is dropped at the
                    // division: width 100 with a 3x2 image gives 200/3 = 66.
                    params.height = width * iHeight / iWidth;
                    setLayoutParams(params);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
