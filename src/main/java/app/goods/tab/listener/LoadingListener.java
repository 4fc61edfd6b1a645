/*
 * Callback told through one boolean whether loading has started or stopped.
 */
package app.goods.tab.listener;

public interface LoadingListener {
    void onLoadingChanged(boolean isLoading);
}
