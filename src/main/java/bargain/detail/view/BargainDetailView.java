/*
 * View contract for the detail screen, adding name and detail display to the load-more view.
 */
package bargain.detail.view;

import com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel;

import d.g.a.i0.f.view.LoadMoreView;

public interface BargainDetailView extends LoadMoreView {
    public void showDetail(BargainDetailModel model);

    public void showName(String name);
}
