package com.teldanex.icy.ui.page.designer;

import app.api.ApiObserver;

import rx.functions.Action1;

/**
 * A failed page load ends the loading state, so the next scroll or start can try again, and tells
 * the user why with ApiObserver's toast, as the app's other loads do.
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
        new ApiObserver<Object>().onError(throwable);
    }
}
