package app.ui.article.view;

import java.util.List;

import app.main.core.data.entity.item.ListItem;
import d.g.a.i0.f.view.LoadMoreView;

public interface ArticleShareListView extends LoadMoreView {
    /**
     * Receives the share items to display; any ListItem subtype is accepted.
     */
    void showShareList(List<? extends ListItem> shareItems);
}
