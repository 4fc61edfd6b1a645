package com.teldanex.icy.ui.page.designer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ends a scroll-to-top: once the smooth scroll stops, the list is put exactly at scrollPosition.
 */
public class DesignerDetailScrollListener extends RecyclerView.OnScrollListener {
    private final DesignerDetailActivity activity;

    public DesignerDetailScrollListener(DesignerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.pendingScroll) {
            activity.pendingScroll = false;
            activity.layoutManager.scrollToPositionWithOffset(activity.scrollPosition, 0);
        }
    }
}
