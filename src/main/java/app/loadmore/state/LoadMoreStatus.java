/*
 * List item carrying a load-more footer's state, NORMAL by default, and its display text, a single
 * space by default.
 */
package app.loadmore.state;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import com.app.core.base.recycler.model.ListItem;

public class LoadMoreStatus implements ListItem {
    public RecyclerLoadMoreAdapter.STATE state = RecyclerLoadMoreAdapter.STATE.NORMAL;
    public String text = " ";

    public void setState(RecyclerLoadMoreAdapter.STATE state) {
        this.state = state;
    }

    public RecyclerLoadMoreAdapter.STATE getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        // Every instance reports item type -1.
        return -1;
    }
}
