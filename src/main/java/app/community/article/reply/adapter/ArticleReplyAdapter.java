/*
 * Builds the holders for an article's reply list. View type 1 is a comment row backed by
 * CommentCollectItemViewModel, type 2 is a sub-comment row backed by ChildCommentViewModel, and
 * each gets its own layout. Any other type goes to the base load-more adapter. Every new row view
 * model is handed the same listener, mode and ids that were given to the constructor.
 */
package app.community.article.reply.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog;

import app.community.article.comment.list.ChildCommentViewModel;
import app.community.article.comment.list.CommentCollectItemViewModel;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;

/**
 * 文章的回复列表
 */
public final class ArticleReplyAdapter extends RecyclerLoadMoreAdapter {

    public final int mode;
    public final long itemId;
    public final boolean isAuthor;
    public final long replyArticleId;
    /**
     * Unlike the other fields this one is not final, so it can be replaced later; only holders
     * created after that receive the new listener.
     */
    public ArticleReplyDialog.CommentSuccessImpl replyListener;

    public ArticleReplyAdapter(Context context, ArticleReplyDialog.CommentSuccessImpl replyListener, int mode, long itemId, boolean isAuthor, long replyArticleId) {
        super(context);
        this.replyListener = replyListener;
        this.mode = mode;
        this.itemId = itemId;
        this.isAuthor = isAuthor;
        this.replyArticleId = replyArticleId;
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseBindingViewHolder<?, ?> viewHolder;
        switch (viewType) {
            //评论
            case 1:
                CommentCollectItemViewModel viewModel = new CommentCollectItemViewModel(replyListener, mode, itemId,
                        isAuthor);
                viewHolder = new BaseBindingViewHolder<>(context, parent, viewModel,
                        R.layout.article_child_comment_item);
                break;
            case 2:
                // Sub-comment rows receive replyArticleId, while comment rows receive isAuthor in
                // its place.
                ChildCommentViewModel childCommentViewModel = new ChildCommentViewModel(replyListener, mode, itemId, replyArticleId);
                viewHolder = new BaseBindingViewHolder<>(context, parent, childCommentViewModel, R.layout.article_child_sub_comment_item);
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

}
