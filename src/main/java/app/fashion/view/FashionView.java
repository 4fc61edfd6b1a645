/*
 * Load-more view that can also show an empty state, set refreshing, and hide loading.
 */
package app.fashion.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface FashionView extends LoadMoreView {
    void showEmpty();

    void setRefreshing(boolean newState);

    void hideLoading();
}
