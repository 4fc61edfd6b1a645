/*
 * Feeds a load-more RecyclerView with topic search rows. View type 1 is built here as a
 * TopicInfoHolder bound to topic_search_item and carrying the showFooter flag, and every other
 * type comes from the base adapter. The optional presenter is used only once, to close its loading
 * dialog when the adapter is attached to a list.
 */
package app.community.list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.community.search.tip.TopicInfoHolder;
import topic.search.view.TopicSearchView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PublishListAdapter extends RecyclerLoadMoreAdapter {
    public final TopicSearchView presenter;
    public final boolean showFooter;

    @Override
    public int getItemCount() { return this.getState() == STATE.HIDDEN ? getDataList().size() : super.getItemCount(); }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        TopicSearchView presenter = this.presenter;
        if (presenter != null) {
            presenter.dismissLoadingDialog();
        }

    }

    @NotNull
    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseBindingViewHolder holder;
        if (viewType != 1) {
            BaseBindingViewHolder superHolder = super.onCreateViewHolder(parent, viewType);
            holder = superHolder;
        } else {
            holder = new BaseBindingViewHolder(this.context, parent, new TopicInfoHolder(this.showFooter), R.layout.topic_search_item);
        }

        return holder;
    }

    static {
        new PublishListAdapter.Companion(null);
    }

    /**
     * The presenter may be null, and then attaching skips the dialog step.
     */
    public PublishListAdapter(@NotNull Context context, @Nullable TopicSearchView presenter, boolean showFooter) {
        super(context);
        this.presenter = presenter;
        this.showFooter = showFooter;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
