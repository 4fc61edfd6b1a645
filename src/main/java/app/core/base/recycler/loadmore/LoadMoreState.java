package app.core.base.recycler.loadmore;

import com.teldanex.icy.ui.page.media.model.OverScrollLoadMoreVhModel;

/**
 * Load state of a list footer: 0 more can load, 1 loading, 2 no more data, 3 failed.
 */
public class LoadMoreState extends OverScrollLoadMoreVhModel {
}
