/*
 * View contract that receives the sort options to show, as models plus title strings.
 */
package app.ui.goods.detail.view;

import com.teldanex.icy.ui.page.goods.video.model.SortTypeModel;

import d.g.a.i0.f.view.LoadingView;

import java.util.List;

public interface SortView extends LoadingView{
    void showSortOptions(List<SortTypeModel> list, String[] titles);
}
