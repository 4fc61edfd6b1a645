/*
 * Wraps a click handler with a list position fixed at construction. onClick forwards the clicked
 * view together with that position, so one shared handler can tell which item was tapped.
 */
package app.ui.listener;

import android.view.View;

/**
 * 带位置的Click监听器
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * ClickListener回调接口
     */
    public interface ClickHandler {

        /**
         * Item Click
         */
        void onItemClick(int position, View view);
    }

    public final ClickHandler callback;

    public final int position;

    public ViewClickListener(ClickHandler handler, int position) {
        this.callback = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
