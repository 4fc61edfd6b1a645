/*
 * Tracks up to two touch pointers from a stream of MotionEvents and reports gesture start, update
 * and end to one listener. Each of the two slots keeps a pointer id, a previous position and a
 * current position. Previous positions are set when pointers are recorded or when updateGesture
 * rebases them, and current positions follow move events. Each down, up, pointer-down or
 * pointer-up event ends any running gesture, re-records the slots from that event and starts a new
 * gesture if a pointer remains. This resets the start positions whenever the finger count changes.
 * Cancel ends the gesture and clears the slots.
 */
package app.goods.gesture;

import android.view.MotionEvent;

public class TwoFingerGestureDetector {
    public final float[] currentX;
    public final float[] currentY;
    /**
     * True between a start callback and an end callback. startGesture and stopGesture check it, so
     * each callback fires once per gesture.
     */
    public boolean inProgress;
    public Listener listener;
    public int pointerCount;
    /**
     * Pointer id per slot, or -1 for an empty slot. Slot i pairs with index i of the four position
     * arrays.
     */
    public final int[] pointerIds;
    public final float[] previousX;
    public final float[] previousY;

    public interface Listener {
        void onGestureEnded(TwoFingerGestureDetector twoFingerGestureDetector);

        void onGestureStarted(TwoFingerGestureDetector twoFingerGestureDetector);

        void onGestureUpdated(TwoFingerGestureDetector twoFingerGestureDetector);
    }

    public TwoFingerGestureDetector() {
        this.pointerIds = new int[2];
        this.previousX = new float[2];
        this.previousY = new float[2];
        this.currentX = new float[2];
        this.currentY = new float[2];
        this.listener = null;
        reset();
    }

    public float[] getPreviousY() {
        return this.previousY;
    }

    public float[] getCurrentY() {
        return this.currentY;
    }

    public int getPointerCount() {
        return this.pointerCount;
    }

    public float[] getCurrentX() {
        return this.currentX;
    }

    public float[] getPreviousX() {
        return this.previousX;
    }

    /**
     * Returns true here. Every start path checks it, so an override can hold back the start until
     * its own condition is met.
     */
    public boolean shouldStartGesture() {
        return true;
    }

    /**
     * Every branch returns true, so each event is reported as consumed.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_UP) {
            countActivePointers(motionEvent);
            // The end callback fires before the slots are re-recorded, so a listener still reads
            // the old positions in onGestureEnded.
            stopGesture();
            recordPointers(motionEvent);
            if (this.pointerCount > 0 && shouldStartGesture()) {
                startGesture();
            }
            return true;
        } else if (actionMasked != MotionEvent.ACTION_MOVE) {
            if (actionMasked == MotionEvent.ACTION_CANCEL) {
                stopGesture();
                reset();
                return true;
            } else if (actionMasked != MotionEvent.ACTION_POINTER_DOWN && actionMasked != MotionEvent.ACTION_POINTER_UP) {
                // Any other action leaves the state unchanged.
                return true;
            } else {
                countActivePointers(motionEvent);
                stopGesture();
                recordPointers(motionEvent);
                if (this.pointerCount > 0 && shouldStartGesture()) {
                    startGesture();
                }
                return true;
            }
        } else {
            // Positions are refreshed first. If no gesture is running yet, one starts here, and
            // the same move then delivers its first update.
            updateCurrentPositions(motionEvent);
            if (!this.inProgress && this.pointerCount > 0 && shouldStartGesture()) {
                startGesture();
            }
            // Without a running gesture or a listener, a move only updates the current positions.
            if (!this.inProgress || this.listener == null) {
                return true;
            }
            this.listener.onGestureUpdated(this);
            return true;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Clears the slots without calling onGestureEnded, so a running gesture ends silently. The
     * cancel path calls stopGesture first so the callback still fires.
     */
    public void reset() {
        this.inProgress = false;
        this.pointerCount = 0;
        for (int i = 0; i < 2; i++) {
            this.pointerIds[i] = -1;
        }
    }

    // Restarts the gesture with the current positions as the new starting point.
    public void updateGesture() {
        if (this.inProgress) {
            // The listener sees an end and then a start. Deltas read afterwards are measured from
            // the positions at this call.
            stopGesture();
            for (int i = 0; i < 2; i++) {
                this.previousX[i] = this.currentX[i];
                this.previousY[i] = this.currentY[i];
            }
            startGesture();
        }
    }

    public static TwoFingerGestureDetector create() {
        return new TwoFingerGestureDetector();
    }

    public final void updateCurrentPositions(MotionEvent motionEvent) {
        for (int i = 0; i < 2; i++) {
            int findPointerIndex = motionEvent.findPointerIndex(this.pointerIds[i]);
            // A slot whose pointer is not found in this event keeps its last position.
            if (findPointerIndex != -1) {
                this.currentX[i] = motionEvent.getX(findPointerIndex);
                this.currentY[i] = motionEvent.getY(findPointerIndex);
            }
        }
    }

    // Maps the n-th pointer to an event index, skipping the pointer that is going up.
    public final int getValidPointerIndex(MotionEvent motionEvent, int index) {
        int eventPointerCount = motionEvent.getPointerCount();
        int actionMasked = motionEvent.getActionMasked();
        int actionIndex = motionEvent.getActionIndex();
        // On an up event the lifting pointer is still part of the event, so indices at or after it
        // shift by one. Example: three pointers with index 0 lifting map slot 0 to index 1 and
        // slot 1 to index 2.
        if ((actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_POINTER_UP) && index >= actionIndex) {
            index++;
        }
        // Returns -1 when fewer pointers remain than the requested slot. Example: with one finger
        // left, slot 1 gets -1.
        if (index >= eventPointerCount) {
            return -1;
        }
        return index;
    }

    /**
     * Fills the slots from the first two remaining pointers in event order, so a third finger is
     * not tracked. Previous and current get the same position, so deltas start at zero.
     */
    public final void recordPointers(MotionEvent motionEvent) {
        this.pointerCount = 0;
        for (int i = 0; i < 2; i++) {
            int validPointerIndex = getValidPointerIndex(motionEvent, i);
            if (validPointerIndex == -1) {
                this.pointerIds[i] = -1;
            } else {
                this.pointerIds[i] = motionEvent.getPointerId(validPointerIndex);
                float x = motionEvent.getX(validPointerIndex);
                this.previousX[i] = x;
                this.currentX[i] = x;
                float y = motionEvent.getY(validPointerIndex);
                this.previousY[i] = y;
                this.currentY[i] = y;
                this.pointerCount++;
            }
        }
    }

    public final void startGesture() {
        // The flag is set after onGestureStarted and cleared before onGestureEnded, so inProgress
        // reads false inside both callbacks.
        if (!this.inProgress) {
            Listener current = this.listener;
            if (current != null) {
                current.onGestureStarted(this);
            }
            this.inProgress = true;
        }
    }

    public final void stopGesture() {
        if (this.inProgress) {
            this.inProgress = false;
            Listener current = this.listener;
            if (current != null) {
                current.onGestureEnded(this);
            }
        }
    }

    /**
     * Counts the pointers still down after this event, leaving out the one lifting on an up
     * action.
     */
    public static int countActivePointers(MotionEvent motionEvent) {
        int eventPointerCount = motionEvent.getPointerCount();
        int actionMasked = motionEvent.getActionMasked();
        return (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_POINTER_UP) ? eventPointerCount - 1 : eventPointerCount;
    }
}
