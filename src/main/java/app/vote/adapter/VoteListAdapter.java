/*
 * Recycler adapter for the vote detail page that maps item types to view holders: titles,
 * comments, an empty-comments placeholder and the vote info block. The type numbers match those
 * VoteItemBuilder assigns: 1 and 2 for titles, 3 and 4 for comments, 5 for empty and 6 for vote
 * info. Any other type falls back to RecyclerLoadMoreAdapter.
 */
package app.vote.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.community.comment.viewmodel.ArticleCommentsVM;
import com.teldanex.icy.ui.page.community.vote.viewmodel.VoteInfoVM;
import com.teldanex.icy.ui.page.community.vote.viewmodel.VoteViewModel;

import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.discussion.detail.binder.EmptyBinder;
import app.discussion.detail.binder.TitleBinder;

import kotlin.collections.CollectionsKt;

/**
 * 投票详情页的列表适配器
 */
public final class VoteListAdapter extends RecyclerLoadMoreAdapter {

    public final VoteViewModel viewModel; //vm对象
    public final Context context;

    public VoteListAdapter(Context mContext, VoteViewModel viewModel) {
        super(mContext);
        this.context = mContext;
        this.viewModel = viewModel;
    }
    @Override
    public int getItemCount() {
        // For an empty list, index -1 is passed and getOrNull returns null.
        ListItem lastItem = CollectionsKt.getOrNull(getDataList(), getDataList().size() - 1);
        // 最后一项是空数据项(5)时只返回数据条数
        if (lastItem != null && lastItem.getItemType() == 5) {
            return getDataList().size();
        } else {
            // Otherwise the base adapter decides the count, which can differ from the data size.
            return super.getItemCount();
        }
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder response;
        switch (viewType) {
            case 1:
            case 2:
                // Hot and regular comment titles share one binder and layout.
                response = new BaseBindingViewHolder(context, parent, new TitleBinder(), R.layout.discussion_item_detail_title_layout);
                break;
            // A new ArticleCommentsVM is built for each view holder, tied to the discussion id
            // read at creation time.
            case 3:
            case 4:
                // Comments of the vote's discussion; 3 is taken as the vote comment kind (2 is a discussion item).
                response = new BaseBindingViewHolder(context, parent, new ArticleCommentsVM(viewModel.getDiscussionId(), null, 3, 2), R.layout.article_comment_item);
                break;
            case 5:
                response = new BaseBindingViewHolder(context, parent, new EmptyBinder(), R.layout.discussion_item_detail_no_comment_layout);
                break;
            case 6:
                // Vote info gets the page's VoteViewModel at creation.
                response = new BaseBindingViewHolder(context, parent, new VoteInfoVM(viewModel), R.layout.vote_info_item);
                break;
            default:
                response = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return response;
    }


    public static final class Companion {
        public Companion() {
        }

    }
}
