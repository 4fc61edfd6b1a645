/*
 * Load-more adapter for icon search rows that builds a data-bound holder for each row type by
 * pairing a holder object with a layout. View types 1 to 5 are created here, and any other type is
 * left to RecyclerLoadMoreAdapter. The presenter given at construction is handed to the history
 * rows and the hint rows.
 */
package app.ui.icon.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import icon.search.presenter.HistoryHolder;
import icon.search.presenter.HotHolder;
import icon.search.presenter.IconSearchPresenter;
import icon.search.presenter.IconSearchResultViewModel;
import icon.search.presenter.SearchResultHolder;
import icon.search.presenter.TitleHolder;

public final class VideoListAdapter extends RecyclerLoadMoreAdapter {
    /**
     * Shared with the history and hint holders so their rows can reach the search presenter.
     */
    public final IconSearchPresenter viewModel;

    public VideoListAdapter(Context context, IconSearchPresenter viewModel) {
        super(context);
         this.viewModel = viewModel;
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder holder;
        switch (viewType) {
            case 1:
                // History rows also receive the adapter itself, besides the presenter.
                holder = new BaseBindingViewHolder(context, parent, new HistoryHolder(this, this.viewModel), R.layout.icon_search_history_item);
                break;
            case 2:
                holder = new BaseBindingViewHolder(context, parent, new HotHolder(), R.layout.icon_search_hot_item);
                break;
            case 3:
                holder = new BaseBindingViewHolder(context, parent, new TitleHolder(), R.layout.icon_search_empty_item);
                break;
            case 4:
                holder = new BaseBindingViewHolder(context, parent, new SearchResultHolder(), R.layout.icon_search_result_item);
                break;
            case 5:
                holder = new BaseBindingViewHolder(context, parent, new IconSearchResultViewModel(this.viewModel), R.layout.icon_search_hint_item);
                break;
            default:
                // A new row type needs its own case here to get a custom layout.
                holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }
}
