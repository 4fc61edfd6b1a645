package com.teldanex.icy.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.teldanex.icy.common.zoomable.ZoomableDraweeView;

/**
 * A zoomable image view that can be set to a zoom and tells which part of the image is visible.
 * Positions are fractions of the view (0 to 1), which are fractions of the image when the image
 * fills the view.
 */
public class TouchImageView extends ZoomableDraweeView {
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The visible part as fractions: the whole image gives (0, 0, 1, 1).
     */
    public RectF getZoomedRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        Matrix inverse = new Matrix();
        if (getWidth() == 0 || getHeight() == 0 || !transform.invert(inverse)) {
            return new RectF(0, 0, 1, 1);
        }
        inverse.mapRect(rect);
        return new RectF(rect.left / getWidth(), rect.top / getHeight(), rect.right / getWidth(), rect.bottom / getHeight());
    }

    /**
     * Zooms to scale (at least 1) and brings the point (focusX, focusY), given as fractions, as
     * near the centre as the edges allow.
     */
    public void setZoom(float scale, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        transform.reset();
        transform.postScale(target, target);
        transform.postTranslate(getWidth() / 2f - focusX * getWidth() * target, getHeight() / 2f - focusY * getHeight() * target);
        limitTranslation();
        invalidate();
    }
}
