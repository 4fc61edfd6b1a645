/*
 * Item touch helper built on a SwipeCallback; its setters forward to that callback, so swipe and
 * drag behaviour can be configured on the helper itself. The no-argument constructor supplies a
 * new callback with swipe and long-press drag disabled.
 */
package app.swipe;

/**
 * The wrapper of {@link CompatItemTouchHelper}
 * to handle swipe and drag
 */
public class SwipeHelper extends CompatItemTouchHelper {
    public SwipeCallback callback;

    public SwipeHelper() {
        this(new SwipeCallback());
    }

    public SwipeHelper(SwipeCallback callback) {
        super(callback);
        // The field is read back from getCallback() and cast, so it holds whatever callback the
        // superclass keeps.
        this.callback = (SwipeCallback) getCallback();
    }

    public void setMovementFlagsProvider(MovementFlagsProvider movementFlagsProvider) {
        callback.setMovementFlagsProvider(movementFlagsProvider);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        callback.setSelectionListener(selectionListener);
    }

    public void setSwipeEnabled(boolean isSwipeEnabled) {
        callback.setSwipeEnabled(isSwipeEnabled);
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        callback.setSwipeListener(swipeListener);
    }

    public void setLongPressDragEnabled(boolean isLongPressDragEnabled) {
        callback.setLongPressDragEnabled(isLongPressDragEnabled);;
    }


}
