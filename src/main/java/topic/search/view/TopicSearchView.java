/*
 * Screen contract used by the topic search code: list updates, empty and loading states, back
 * navigation, the current keyword and opening a chosen topic.
 */
package topic.search.view;

import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.view.LoadMoreView;

import java.util.List;

public interface TopicSearchView extends LoadMoreView {

    void appendItems(List<? extends ListItem> items);

    String getKeyword();

    void hideEmptyView();

    void onBackPressed();

    void openTopic(long topicId, String name);

    void dismissLoading();

    void setLoading(boolean loading);

    void showEmptyView();

    void showItems(boolean refresh, List<? extends ListItem> items);
}
