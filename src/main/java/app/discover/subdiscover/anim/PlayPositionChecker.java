/*
 * Clears the shared playPosition to -1 when its stored row lies outside the layout manager's
 * visible range. VideoScrollListener posts it on the main handler while the list is dragged or
 * settling.
 */
package app.discover.subdiscover.anim;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * 如果该视频item 已经滑出屏幕了，则释放该item
 */
public final class PlayPositionChecker implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final ObservableField<Integer> playPosition;

    public PlayPositionChecker(LinearLayoutManager lm, ObservableField<Integer> pp) {
        Intrinsics.checkParameterIsNotNull(lm, "layoutManager");
        Intrinsics.checkParameterIsNotNull(pp, "playPosition");

        this.layoutManager = lm;
        this.playPosition = pp;
    }

    @Override
    public void run() {
        Integer storedPosition = this.playPosition.get();
        if (storedPosition == null) {
            // A null position counts as -1, meaning nothing is playing.
            storedPosition = -1;
        }

        int playPosition = storedPosition;
        int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
        int lastVisible = this.layoutManager.findLastVisibleItemPosition();
        // For example, with visible rows 5 to 9, a position of 3 or 12 is cleared and 7 is kept.
        // Setting -1 fires VideoScrollListener's rebind callback.
        if (playPosition >= 0 && (playPosition < firstVisible || playPosition > lastVisible)) {
            this.playPosition.set(-1);
        }

    }
}
