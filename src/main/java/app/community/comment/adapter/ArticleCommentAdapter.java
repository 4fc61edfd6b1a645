/*
 * Creates the rows of an article's comment list. View type 1 becomes a fresh ArticleCommentsVM
 * built from the article id and the shared view model, bound to the comment item layout; other
 * types are left to the base load-more adapter.
 */
package app.community.comment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.community.comment.viewmodel.ArticleCommentViewModel;
import com.teldanex.icy.ui.page.community.comment.viewmodel.ArticleCommentsVM;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;

/**
 * 评论列表
 */
public final class ArticleCommentAdapter extends RecyclerLoadMoreAdapter {
    public final long articleId;
    public final ArticleCommentViewModel viewModel;

    public ArticleCommentAdapter(Context context, long articleId, ArticleCommentViewModel viewModel) {
        super(context);
        this.articleId = articleId;
        this.viewModel = viewModel;
    }

    //以位置作为item id
    @Override
    public long getItemId(int position) {
        // Because the id is the position, a row's id changes whenever rows before it are inserted
        // or removed.
        return position;
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseBindingViewHolder<?, ?> viewHolder;
        switch (viewType) {
            //文章评论列表
            case 1:
                // A new row view model is made for each holder, but every one of them receives the
                // same viewModel instance.
                ArticleCommentsVM articleCommentsVM = new ArticleCommentsVM(articleId, viewModel);
                viewHolder = new BaseBindingViewHolder<>(context, parent, articleCommentsVM,
                        R.layout.article_comment_item);
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }
}
