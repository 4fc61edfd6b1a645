/*
 * Wraps a long-click handler with a list position fixed at construction, so one shared handler can
 * tell which item was long-pressed.
 */
package app.ui.listener;

import android.view.View;

/**
 * 带位置的LongClick监听器
 */
public final class ViewLongClickListener implements View.OnLongClickListener {

    /**
     * LongClick回调接口
     */
    public interface LongClickHandler {

        /**
         * Item Long Click
         */
        boolean onItemLongClick(int position, View view);
    }

    public final LongClickHandler clickHandler;

    public final int position;

    public ViewLongClickListener(LongClickHandler handler, int position) {
        this.clickHandler = handler;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The handler's result is returned unchanged; true tells Android the long click was
        // consumed.
        return clickHandler.onItemLongClick(position, v);
    }
}
