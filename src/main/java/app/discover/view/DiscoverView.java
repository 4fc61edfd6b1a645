/*
 * Lets the discover presenter push to the screen the tab bar, with the tab to select by default,
 * and the first page's list items.
 */
package app.discover.view;

import com.teldanex.icy.ui.page.tab.community2.model.TabModel;

import d.g.a.i0.f.view.LoadingView;
import com.app.core.base.recycler.model.ListItem;

import java.util.List;

public interface DiscoverView extends LoadingView {
    void showFirstPage(List<? extends ListItem> list);

    void showTabs(List<TabModel> list, long defaultTabId);
}
