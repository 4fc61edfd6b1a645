/*
 * Loading listener that also reports load completion and page position changes, the latter
 * flagging whether scrolling caused them.
 */
package app.goods.tab.listener;

public interface TabListener extends LoadingListener {
    void onLoadComplete();

    void onPagePositionChanged(int lastPostion, int currentPosition, boolean isScroll);
}
