package app.swipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * ItemTouchHelper that hands back the callback it was built with.
 */
public class CompatItemTouchHelper extends ItemTouchHelper {

    private final Callback callback;

    public CompatItemTouchHelper(@NonNull Callback callback) {
        super(callback);
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
