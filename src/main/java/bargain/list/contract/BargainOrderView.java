/*
 * A load-more view that is also told whether a refresh returned no items.
 */
package bargain.list.contract;

import d.g.a.i0.f.view.LoadMoreView;

public interface BargainOrderView extends LoadMoreView {
    void onEmptyStateChanged(boolean isEmpty);
}
