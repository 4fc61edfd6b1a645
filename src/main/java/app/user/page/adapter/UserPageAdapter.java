/*
 * Recycler adapter for the articles on a user page. View type 1 gets an ArticleCardViewModel bound
 * to discover_article_item, type 3 gets an ArticleViewModel bound to text_article_item, and every
 * other type goes to RecyclerLoadMoreAdapter. These are the item types UserPageItemBuilder
 * assigns. The userId given at construction is passed to each article view model created here, and
 * rows of view type -1 are made full span in a staggered grid.
 */
package app.user.page.adapter;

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

/**
 * 说明:用户页中的文章列表适配器
 */
public final class UserPageAdapter extends RecyclerLoadMoreAdapter {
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

    /**
     * Set once in the constructor and passed, together with the "userPage" tag, to every article
     * view model this adapter creates.
     */
    public final long userId;

    public UserPageAdapter(Context context, int emptyResId, long userId) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.userId = userId;
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseBindingViewHolder vh;
        switch (viewType) {
            case 1:
                vh = new BaseBindingViewHolder<>(this.context, parent, new ArticleCardViewModel("userPage", this.userId), R.layout.discover_article_item);
                break;
            case 3:
                vh = new BaseBindingViewHolder<>(this.context, parent, new ArticleViewModel("userPage", this.userId), R.layout.text_article_item);
                break;
            default:
                // This branch covers item type 0 and view type -1, both built by the base adapter.
                vh = super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull(vh, "super.onCreateViewHolder(parent, viewType)");

                break;
        }

        // viewType 为 -1 的条目在瀑布流中占满整行
        if (viewType == -1) {
            View view = vh.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "viewHolder.itemView");
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            // Layout params that are missing or not staggered-grid params become null here, so
            // setFullSpan is skipped instead of a ClassCastException being thrown.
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
