package com.teldanex.icy.ui.page.designer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled down to its last three rows.
 */
public class DesignerDetailLoadMoreListener extends RecyclerView.OnScrollListener {
    private final DesignerDetailActivity activity;

    public DesignerDetailLoadMoreListener(DesignerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        int last = activity.layoutManager.findLastVisibleItemPosition();
        if (last >= activity.layoutManager.getItemCount() - 3) {
            DesignerDetailActivity.requestPage(activity, activity.pageState.page + 1);
        }
    }
}
