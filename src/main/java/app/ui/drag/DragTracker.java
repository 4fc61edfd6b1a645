/*
 * Listens to an overscroll decor and tells a DragCallback whether the drag has passed a 10 dp
 * threshold, and when it is released past it. Updates store the latest offset and call
 * onStateChanged only when the state flips. A change from state 2 to 3 with that stored offset
 * past the threshold calls onDragEnd. A null callback makes both listeners do nothing.
 */
package app.ui.drag;

import app.util.ScreenUtils;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public class DragTracker implements IOverScrollStateListener, IOverScrollUpdateListener {
    private DragCallback callback;
    private float offset;
    private int state;

    public DragTracker(DragCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOverScrollStateChange(IOverScrollDecor scrollHost, int oldState, int newState) {
        if (callback == null) {
            return;
        }

        // Drag ends when the state goes from 2 to 3 with the offset past the threshold
        if (oldState == 2 && newState == 3 && isBeyondThreshold(offset)) {
            callback.onDragEnd();
        }
    }

    @Override
    public void onOverScrollUpdate(IOverScrollDecor scrollHost, int position, float offset) {
        if (callback == null) {
            return;
        }

        this.offset = offset;
        // 0 means past the threshold, 1 means not. state starts at 0, so the first update below
        // the threshold reports 1.
        final int iState = !isBeyondThreshold(this.offset) ? 1 : 0;

        if (iState == state) {
            return;
        }

        state = iState;
        callback.onStateChanged(state);
    }

    public final boolean isBeyondThreshold(float offset) {
        // Only negative offsets count: at 10 dp equal to 30 px, an offset of -30 passes and +30
        // does not.
        return -offset >= ScreenUtils.dpToPx(10.0F);
    }

    public interface DragCallback {
        void onStateChanged(int state);

        void onDragEnd();
    }
}
