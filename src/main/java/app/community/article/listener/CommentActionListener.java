package app.community.article.listener;

import com.teldanex.icy.ui.page.community.article.model.CommentModel;

import d.g.a.i0.f.view.LoadMoreView;

/**
 * 评论列表的加载更多接口
 */
public interface CommentActionListener extends LoadMoreView {

    /**
     * 点击评论
     *
     * @param commentModel 评论model
     */
    void onCommentClick(CommentModel commentModel);

    /**
     * 设置是否正在加载
     *
     * @param isLoading 是否正在加载
     */
    void setLoading(boolean isLoading);
}
