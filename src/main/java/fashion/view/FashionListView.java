/*
 * List view contract that adds a loading flag to the load-more view.
 */
package fashion.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface FashionListView extends LoadMoreView {

    void setLoading( boolean refreshing);

}
