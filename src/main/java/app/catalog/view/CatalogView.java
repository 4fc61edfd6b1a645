/*
 * View contract for the catalog screen: the load-more callbacks it inherits, plus one method that
 * receives the catalog list.
 */
package app.catalog.view;

import com.teldanex.icy.ui.page.catalog.models.CatalogModel;

import d.g.a.i0.f.view.LoadMoreView;

import java.util.List;

public interface CatalogView extends LoadMoreView {

    /**
     * 显示所有分类
     *
     * @param list 分类数据
     */
    void showCatalogs(List<CatalogModel> list);
}
