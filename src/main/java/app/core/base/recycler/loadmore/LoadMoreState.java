package app.core.base.recycler.loadmore;

import com.teldanex.icy.ui.page.media.model.OverScrollLoadMoreVhModel;

/**
 * Load state of a list footer: 0 more can load, 1 loading, 2 no more data, 3 at rest. A disabled
 * footer is hidden; loadingText, when set, replaces the default loading text.
 */
public class LoadMoreState extends OverScrollLoadMoreVhModel {
    public boolean enabled = true;
    public String loadingText;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }
}
