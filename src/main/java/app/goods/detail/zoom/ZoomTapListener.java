package app.goods.detail.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.teldanex.icy.common.zoomable.ZoomableDraweeView;

/**
 * Taps on a zoomable image: a single tap is a click, a double tap toggles between no zoom and
 * double size at the tapped point, a long press is a long click.
 */
public class ZoomTapListener extends GestureDetector.SimpleOnGestureListener {
    private final ZoomableDraweeView view;

    public ZoomTapListener(ZoomableDraweeView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return view.performClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = view.getScaleFactor() > 1.01f ? 1f : 2f;
        view.zoomTo(scale, e.getX(), e.getY());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        view.performLongClick();
    }
}
