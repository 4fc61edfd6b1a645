/*
 * Builds the rows of a discussion detail page shown in a staggered grid. View type 1 is the
 * header, 2 a user row, 3 a detail item that receives the shared DiscussionDetailViewModel, and 4
 * a divider; any other type comes from the base load-more adapter. Once a holder exists, types 1,
 * 4 and -1 are stretched across all columns. Types 2 and 3 stay in single columns, where
 * StaggeredSpacingDecoration adds their side spacing.
 */
package app.community.discussion.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import app.discussion.detail.holder.DiscussionCommentHolder;
import app.discussion.detail.holder.DiscussionDetailHolder;
import app.discussion.detail.holder.DiscussionDetailItemHolder;
import app.discussion.detail.holder.DiscussionDetailViewModel;

public final class DiscussionDetailAdapter extends RecyclerLoadMoreAdapter {

    public final DiscussionDetailViewModel discussionDetailViewModel;

    public DiscussionDetailAdapter(DiscussionDetailViewModel discussionDetailViewModel, Context context) {
        super(context);
        this.discussionDetailViewModel = discussionDetailViewModel;
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(@NonNull ViewGroup parent,
                                                                                      int viewType) {
        // Left as a raw type so that the different holder classes, including DividerViewHolder,
        // can be assigned to one variable.
        BaseBindingViewHolder viewHolder;
        switch (viewType) {
            //该瀑布流的1，4，-1占满整行
            case 1:
                viewHolder = new BaseBindingViewHolder<>(context, parent, new DiscussionDetailHolder(), R.layout.discussion_detail_header_item);
                break;
            case 2:
                viewHolder = new BaseBindingViewHolder<>(context, parent, new DiscussionCommentHolder(), R.layout.discussion_detail_user_item);
                break;

            case 3:
                viewHolder = new BaseBindingViewHolder<>(context, parent, new DiscussionDetailItemHolder(discussionDetailViewModel), R.layout.discussion_detail_item);
                break;
            case 4:
                viewHolder = new DividerViewHolder(context, parent, null);
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;

        }
        // Type -1 is never built by the switch above; it reaches the default branch, so the holder
        // the base adapter makes for it is stretched as well.
        if (viewType == 1 || viewType == 4 ||
            viewType == -1) {
            //设置setFullSpan为true，让item占据整行的宽度
            View itemView = viewHolder.itemView;
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // The cast only happens when the params are already the staggered grid kind; otherwise
            // the span is left alone, which avoids a ClassCastException.
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                (lp instanceof StaggeredGridLayoutManager.LayoutParams) ? (StaggeredGridLayoutManager.LayoutParams) lp :
                null;
            if (layoutParams != null) {
                layoutParams.setFullSpan(true);
            }
        }
        return viewHolder;
    }

    //以位置作为item id
    @Override
    public long getItemId(int position) {
        // With position as the id, an item's id changes whenever rows before it are inserted or
        // removed.
        return position;
    }
}
