package com.teldanex.icy.ui.page.designer;

import rx.functions.Action1;

/**
 * A failed page load ends the loading state, so the next scroll or start can try again.
 */
public class DesignerDetailErrorHandler implements Action1<Throwable> {
    private final DesignerDetailActivity activity;

    public DesignerDetailErrorHandler(DesignerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        activity.pageState.isLoadingMore = false;
        activity.dismissLoadingDialog();
    }
}
