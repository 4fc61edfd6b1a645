/*
 * Zooms and pans a Fresco image by keeping one shared Matrix, transform, that onDraw applies to
 * the canvas before Fresco draws. Every touch event goes to a ScaleGestureDetector and a
 * GestureDetector. A pinch becomes a zoomTo call, and a drag while zoomed becomes a translation of
 * transform. After either change, limitTranslation runs and then invalidate. Taps and long presses
 * are handed to the optional tap listener, and the parent can be kept from taking touches while
 * the image is zoomed.
 */
package com.teldanex.icy.common.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco drawee view that zooms by pinching and pans while zoomed. Taps, double taps and long
 * presses go to the tap listener. The scale stays between 1 and MAX_SCALE, and the image always
 * covers the view.
 */
public class ZoomableDraweeView extends SimpleDraweeView {
    /**
     * Upper bound used by zoomTo's clamp; the lower bound is 1.
     */
    public static final float MAX_SCALE = 3f;

    /**
     * Holds only scaling and translation, from postScale and postTranslate, so its MSCALE_X entry
     * is the zoom and the X and Y scales stay equal.
     */
    protected final Matrix transform = new Matrix();
    /**
     * Reused by limitTranslation, so no new rectangle is allocated on each gesture step.
     */
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener tapListener;
    private boolean allowTouchInterceptionWhileZoomed = true;

    /**
     * Both constructor paths build the two detectors, because the fields are final and
     * onTouchEvent uses them unconditionally.
     */
    public ZoomableDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        scaleDetector = createScaleDetector(context);
        gestureDetector = createGestureDetector(context);
    }

    public ZoomableDraweeView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = createScaleDetector(context);
        gestureDetector = createGestureDetector(context);
    }

    private ScaleGestureDetector createScaleDetector(Context context) {
        return new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, so it is
                // multiplied by the current scale; at scale 2 with a factor of 1.1, zoomTo gets
                // 2.2.
                zoomTo(getScaleFactor() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    private GestureDetector createGestureDetector(Context context) {
        return new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At scale 1 the image exactly fills the view, so a drag has nothing to pan and
                // returns false.
                if (getScaleFactor() <= 1f) {
                    return false;
                }
                // distanceX and distanceY are the previous position minus the new one, so they are
                // negated to make the content follow the finger.
                transform.postTranslate(-distanceX, -distanceY);
                limitTranslation();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return tapListener != null && tapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return tapListener != null && tapListener.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onLongPress(e);
                }
            }
        });
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        gestureDetector.setIsLongpressEnabled(enabled);
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        this.allowTouchInterceptionWhileZoomed = allow;
    }

    /**
     * The current scale, 1 when not zoomed.
     */
    public float getScaleFactor() {
        float[] values = new float[9];
        transform.getValues(values);
        // Reading only the X scale is enough because zoomTo always scales both axes by the same
        // delta.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Zooms to the given scale, clamped to 1..MAX_SCALE, keeping the point (x, y) in place.
     */
    public void zoomTo(float scale, float x, float y) {
        // Example: at scale 2, a request for 4 clamps to 3, so delta is 1.5 and the scale becomes
        // exactly 3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        float delta = target / getScaleFactor();
        // Scaling around (x, y) keeps the pinch focus at the same screen point.
        transform.postScale(delta, delta, x, y);
        limitTranslation();
        invalidate();
    }

    /**
     * Moves the transformed view rectangle back so that it covers the whole view.
     */
    protected void limitTranslation() {
        bounds.set(0, 0, getWidth(), getHeight());
        transform.mapRect(bounds);
        // The view rectangle is mapped through transform, so an edge that has moved inside the
        // view is pushed back out. Since the scale is at least 1, the mapped width is never less
        // than the view width, so only one side can show a gap. Example: width 100, scale 2,
        // mapped left at 10, so dx is -10.
        float dx = bounds.left > 0 ? -bounds.left : (bounds.right < getWidth() ? getWidth() - bounds.right : 0);
        float dy = bounds.top > 0 ? -bounds.top : (bounds.bottom < getHeight() ? getHeight() - bounds.bottom : 0);
        transform.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, because a pinch and a drag can follow each other within
        // one gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        // The parent's disallow flag is cleared when its current gesture ends, so it is requested
        // again on each event while zoomed.
        if (parent != null && !allowTouchInterceptionWhileZoomed && getScaleFactor() > 1f) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // Returning true keeps the rest of the gesture coming to this view, even when no detector
        // used the event.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(transform);
        super.onDraw(canvas);
        // Restoring to the saved count removes the concat, so the zoom applies only to this view's
        // own drawing.
        canvas.restoreToCount(saveCount);
    }
}
