/*
 * View contract for a paged share list: extends the load-more view with a call that receives the
 * items to show.
 */
package app.ui.article.view;

import java.util.List;

import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.view.LoadMoreView;

public interface ArticleShareListView extends LoadMoreView {
    void showShareList(List<? extends ListItem> shareItems);
}
