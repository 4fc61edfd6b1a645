/*
 * Turns a TwoFingerGestureDetector's pointer tracking into transform values: translation, scale
 * and rotation, each measured from the gesture's start positions to the current ones. The
 * constructor registers this helper as the detector's listener, replacing any listener set
 * earlier, and each start, update and end callback is forwarded to this helper's own listener.
 * Touch events, reset and flushGesture pass straight to the detector. The values read inside a
 * callback therefore reflect the detector's state at that moment.
 */
package app.goods.gesture;

import android.view.MotionEvent;

public class TwoFingerTransformHelper implements TwoFingerGestureDetector.Listener {
    public final TwoFingerGestureDetector gestureDetector;
    public Listener listener;

    public interface Listener {
        void onTransformEnded(TwoFingerTransformHelper twoFingerTransformHelper);

        void onTransformStarted(TwoFingerTransformHelper twoFingerTransformHelper);

        void onTransformUpdated(TwoFingerTransformHelper twoFingerTransformHelper);
    }

    public TwoFingerTransformHelper(TwoFingerGestureDetector twoFingerGestureDetector) {
        this.listener = null;
        this.gestureDetector = twoFingerGestureDetector;
        this.gestureDetector.setListener(this);
    }

    public static TwoFingerTransformHelper create() {
        return new TwoFingerTransformHelper(TwoFingerGestureDetector.create());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void reset() {
        this.gestureDetector.reset();
    }

    public void flushGesture() {
        this.gestureDetector.updateGesture();
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onGestureStarted(TwoFingerGestureDetector twoFingerGestureDetector) {
        Listener current = this.listener;
        if (current != null) {
            current.onTransformStarted(this);
        }
    }

    @Override
    public void onGestureUpdated(TwoFingerGestureDetector twoFingerGestureDetector) {
        Listener current = this.listener;
        if (current != null) {
            current.onTransformUpdated(this);
        }
    }

    @Override
    public void onGestureEnded(TwoFingerGestureDetector twoFingerGestureDetector) {
        Listener current = this.listener;
        if (current != null) {
            current.onTransformEnded(this);
        }
    }

    /**
     * Averages the first count entries. With count 0 it returns 0 instead of dividing by zero.
     */
    public final float averageOf(float[] values, int count) {
        float sum = 0.0f;
        for (int i = 0; i < count; i++) {
            sum += values[i];
        }
        return count > 0 ? sum / ((float) count) : sum;
    }

    /**
     * Movement of the focus point, which is the mean of the tracked pointers, since the gesture
     * start. Example: pointers moving from x 100 and 200 to 130 and 250 give 190 - 150 = 40.
     */
    public float getDeltaX() {
        return averageOf(this.gestureDetector.getCurrentX(), this.gestureDetector.getPointerCount()) - averageOf(this.gestureDetector.getPreviousX(), this.gestureDetector.getPointerCount());
    }

    public float getDeltaY() {
        return averageOf(this.gestureDetector.getCurrentY(), this.gestureDetector.getPointerCount()) - averageOf(this.gestureDetector.getPreviousY(), this.gestureDetector.getPointerCount());
    }

    /**
     * Focus at the gesture start, or 0 with no tracked pointers.
     */
    public float getPreviousFocusX() {
        return averageOf(this.gestureDetector.getPreviousX(), this.gestureDetector.getPointerCount());
    }

    public float getPreviousFocusY() {
        return averageOf(this.gestureDetector.getPreviousY(), this.gestureDetector.getPointerCount());
    }

    /**
     * Ratio of the current to the starting distance between the two slots. Below two pointers
     * there is no distance, so it returns 1. Example: fingers 100 apart moving to 150 apart give
     * 1.5. If both started at one point, the divisor is 0 and float division yields infinity or
     * NaN.
     */
    public float getScale() {
        if (this.gestureDetector.getPointerCount() < 2) {
            return 1.0f;
        }
        float[] previousX = this.gestureDetector.getPreviousX();
        float[] previousY = this.gestureDetector.getPreviousY();
        float previousDx = previousX[1] - previousX[0];
        float previousDy = previousY[1] - previousY[0];
        float[] currentX = this.gestureDetector.getCurrentX();
        float[] currentY = this.gestureDetector.getCurrentY();
        float currentDx = currentX[1] - currentX[0];
        float currentDy = currentY[1] - currentY[0];
        return ((float) Math.hypot((double) currentDx, (double) currentDy)) / ((float) Math.hypot((double) previousDx, (double) previousDy));
    }

    /**
     * Angle in radians between the starting and current line from slot 0 to slot 1. Below two
     * pointers it returns 0. It is a plain difference of two atan2 angles, so it lies between -2π
     * and 2π and is not wrapped.
     */
    public float getRotation() {
        if (this.gestureDetector.getPointerCount() < 2) {
            return 0.0f;
        }
        float[] previousX = this.gestureDetector.getPreviousX();
        float[] previousY = this.gestureDetector.getPreviousY();
        float previousDx = previousX[1] - previousX[0];
        float previousDy = previousY[1] - previousY[0];
        float[] currentX = this.gestureDetector.getCurrentX();
        float[] currentY = this.gestureDetector.getCurrentY();
        float currentDx = currentX[1] - currentX[0];
        float currentDy = currentY[1] - currentY[0];
        return ((float) Math.atan2((double) currentDy, (double) currentDx)) - ((float) Math.atan2((double) previousDy, (double) previousDx));
    }
}
