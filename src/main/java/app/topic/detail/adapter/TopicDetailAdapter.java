/*
 * Recycler adapter for a topic's article list that maps view types to holders. Type 3 gets an
 * ArticleCardViewModel bound to discover_article_item, type 4 gets an ArticleViewModel bound to
 * text_article_item, and every other type goes to RecyclerLoadMoreAdapter. These numbers match the
 * item types TopicItemBuilder assigns, so its type 3 and type 4 rows get their own layouts while
 * type 0 falls to the base adapter. Rows of view type -1 are also stretched across every
 * staggered-grid column.
 */
package app.topic.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import app.community.feed.ArticleCardViewModel;
import app.community.feed.ArticleViewModel;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopicDetailAdapter extends RecyclerLoadMoreAdapter {
    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new ConstructorMarker(null);
    }

    public TopicDetailAdapter(Context context, int i) {

        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");

    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseBindingViewHolder vh ;


        switch (viewType) {


            case 3:
                 vh = new BaseBindingViewHolder<>(this.context, parent, new ArticleCardViewModel("topic", 0L), R.layout.discover_article_item);
                break;
            case 4:
             vh = new BaseBindingViewHolder<>(this.context, parent, new ArticleViewModel(null, 0L, 3, null), R.layout.text_article_item);
                break;
            default:
                // This branch also covers view type -1, whose holder comes from the base adapter
                // before the full-span step below.
                vh= super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull(vh, "super.onCreateViewHolder(parent, viewType)");

                break;
        }


        // viewType 为 -1 的条目在瀑布流中占满整行
        if (viewType == -1) {
            View view = vh.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "viewHolder.itemView");
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            // If the item view's layout params are not staggered-grid params, or are not set yet,
            // the variable becomes null and the holder is returned unchanged.
            if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                layoutParams = null;
            }

            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            if (staggeredParams != null) {
                staggeredParams.setFullSpan(true);
            }
        }
        return vh;
    }
}
