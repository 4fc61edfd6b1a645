/*
 * Builds the view holders for an article page's list by mapping each view type number to a layout
 * and a view model, and hands unknown types to the load-more base adapter. The presenter and
 * article id given at construction are shared by the article, video and text rows, which also
 * receive the adapter itself.
 */
package app.community.article.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM;
import com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVideoVM;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.community.article.content.ArticleContentItem;
import app.community.article.content.ArticleImagePagerViewModel;
import app.community.article.content.ArticleModelViewModel;
import app.community.article.content.CommunityArticlePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleAdapter extends RecyclerLoadMoreAdapter {

    /**
     * Shared by every holder of types 1, 3 and 5, and set once in the constructor.
     */
    public final CommunityArticlePresenter articleViewModel;

    public final long articleId;

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes whenever rows are inserted or removed
        // before it.
        return (long) position;
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseBindingViewHolder holder;
        // Types 2 and 4 get fresh no-argument view models, and any number not listed goes to
        // super.onCreateViewHolder.
        switch (viewType) {
            case 1:
                holder = new BaseBindingViewHolder<>(this.context, parent, new ArticleVM(articleViewModel, this.articleId, this), R.layout.article_item);
                break;
            case 3:
                holder = new BaseBindingViewHolder<>(this.context, parent, new ArticleVideoVM(articleViewModel, this.articleId, this), R.layout.article_video_item);
                break;
            case 4:
                holder = new BaseBindingViewHolder<>(this.context, parent, new ArticleModelViewModel(), R.layout.article_recommend_title_item);
                break;
            case 2:
                holder = new BaseBindingViewHolder<>(this.context, parent, new ArticleImagePagerViewModel(), R.layout.article_image_item);
                break;
            case 5:
                holder = new BaseBindingViewHolder<>(this.context, parent, new ArticleContentItem(articleViewModel, articleId, this), R.layout.article_text_item);
                break;
            default:
                BaseBindingViewHolder<?, ?> viewHolder = super.onCreateViewHolder(parent, viewType);
                holder = viewHolder;
                break;
        }
        return holder;

    }

    public ArticleAdapter(Context context, CommunityArticlePresenter articleViewModel, long articleId) {
        // Java requires super to run first, so the null checks come after it; each check throws if
        // its argument is null.
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(articleViewModel, "articleViewModel");
        this.articleViewModel = articleViewModel;
        this.articleId = articleId;
    }

}
