/*
 * Chooses row bindings for topic search lists. View type 1 builds the create-topic tip row and
 * type 2 a search result row, both sharing the TopicCreatePresenter passed in. Any other type
 * falls back to the base load-more adapter.
 */
package topic.search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.community.search.tip.TopicCreatePresenter;
import app.community.search.tip.TopicSearchTipHolder;
import app.community.search.tip.TopicSearchTipItemViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

public final class TopicSearchAdapter extends RecyclerLoadMoreAdapter {

    /**
     * Forwarded to each result row's view model; tip rows do not receive it.
     */
    public final boolean fromSearch;

    public final TopicCreatePresenter presenter;

    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {

        }
    }

    public TopicSearchAdapter(Context context, boolean fromSearch, TopicCreatePresenter presenter) {
        super(context);
        this.fromSearch = fromSearch;
        this.presenter = presenter;
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder holder;
        switch (viewType) {
            case 1:
                // The tip row gets only the presenter, which its click uses to create the topic.
                holder = new BaseBindingViewHolder(super.context, parent, new TopicSearchTipHolder(this.presenter), R.layout.topic_search_create_item);
                break;
            case 2:
                holder = new BaseBindingViewHolder(super.context, parent, new TopicSearchTipItemViewModel(this.fromSearch, this.presenter), R.layout.topic_search_result_item);
                break;
            default:
                // Every other view type is left to RecyclerLoadMoreAdapter.
                holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }
}
