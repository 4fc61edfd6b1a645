/*
 * Shows a discussion item followed by its comments, using rows ordered by DiscussionItemBuilder.
 * The view types match the itemType values the builder assigns: 1 and 2 are titles, 3 and 4 are
 * hot and regular comments sharing one comment layout, and 5 is the no-comment page. Type 0 is
 * built from DiscussionItemDetailItemVM with the activity and article id. When the list ends in
 * the empty page, getItemCount uses only the data size.
 */
package app.community.discussion.item.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.community.comment.viewmodel.ArticleCommentsVM;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.DiscussionItemDetailActivity;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailViewModel;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import app.discussion.detail.binder.EmptyBinder;
import app.discussion.detail.binder.TitleBinder;

import com.app.core.base.recycler.model.ListItem;

import kotlin.collections.CollectionsKt;

/**
 * 帖子列表
 * 1.判断ItemType
 * 2.通过ItemType创建BaseHolder，并将数据设置到holder中
 */
public final class DiscussionItemDetailAdapter extends RecyclerLoadMoreAdapter {
    public final DiscussionItemDetailActivity activity;
    public final long articleId;

    //最后一项为空页面时只返回数据条数
    @Override
    public int getItemCount() {
        ObservableList<ListItem> dataList = getDataList();
        // On an empty list the index is -1, getOrNull returns null, and the method falls through
        // to the base count instead of throwing.
        ListItem lastItem = CollectionsKt.getOrNull(dataList, getDataList().size() - 1);
        if (lastItem != null && lastItem.getItemType() == 5) {
            // For example, the list [title, empty page] gives 2 rows, and the base adapter's own
            // count is not used.
            return getDataList().size();
        }
        return super.getItemCount();
    }

    public final long discussionId;

    public DiscussionItemDetailAdapter(DiscussionItemDetailActivity activity, long discussionId, long articleId, DiscussionItemDetailViewModel viewModel) {
        super(activity);
        this.activity = activity;
        this.discussionId = discussionId;
        this.articleId = articleId;
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(@NonNull ViewGroup parent,
                                                                                      int viewType) {
        BaseBindingViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = new BaseBindingViewHolder<>(context, parent, new DiscussionItemDetailItemVM(activity,
                        articleId),
                    R.layout.discussion_item_detail_layout);
                break;

            case 1:
            // Both title types share one binder and layout; the TitleModel of each row carries its
            // own count.
            case 2:
                viewHolder = new BaseBindingViewHolder<>(context, parent, new TitleBinder(),
                    R.layout.discussion_item_detail_title_layout);
                break;

            case 5:
                viewHolder = new BaseBindingViewHolder<>(context, parent, new EmptyBinder(),
                    R.layout.discussion_item_detail_no_comment_layout);
                break;
            case 3:
            case 4:
                //文章评论列表
                ArticleCommentsVM articleCommentsVM = new ArticleCommentsVM(discussionId, null, 2, 4);
                viewHolder = new BaseBindingViewHolder<>(context, parent, articleCommentsVM,
                        R.layout.article_comment_item);
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;

        }
        return viewHolder;
    }

    //以位置作为item id
    @Override
    public long getItemId(int position) {
        return position;
    }
}
