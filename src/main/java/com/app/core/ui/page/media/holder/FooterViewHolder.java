package com.app.core.ui.page.media.holder;

import android.content.Context;
import android.view.ViewGroup;

import media.holder.OverScrollLoadMoreViewHolder;

/**
 * Footer row of the media video list: the over-scroll "pull for more" footer, driven by the
 * list's over-scroll state through setLoadState and stopped with stop.
 */
public class FooterViewHolder extends OverScrollLoadMoreViewHolder {
    public FooterViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /** Stops the arrow's turn; the turn's listener then shows the state set meanwhile. */
    public void stop() {
        if (arrowView != null) {
            arrowView.animate().cancel();
        }
    }
}
