/*
 * Turns a vote detail and its comment lists into ordered ListItems for the vote page, tagging each
 * with the itemType the adapter uses to choose its layout. The items are the model objects
 * themselves, so tagging changes their itemType in place. The single INSTANCE is created in the
 * static initializer.
 */
package app.vote.itembuilder;

import com.teldanex.icy.ui.page.community.article.model.CommentModel;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.DiscussionCommentListModel;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.TitleModel;
import com.teldanex.icy.ui.page.community.vote.model.VoteDetailModel;

import com.app.core.base.recycler.model.ListItem;
import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 构建投票详情页的列表数据
 */
public final class VoteItemBuilder {
    public static final VoteItemBuilder INSTANCE;

    /**
     * Returns the model alone, tagged as type 6, or an empty list when addVoteDetail is false.
     */
    public final List<ListItem> buildVoteItems(VoteDetailModel model, boolean addVoteDetail) {
        List<ListItem> details = new ArrayList<>();
        if (addVoteDetail) {
            model.itemType = 6;
            details.add(model);
        }
        return details;
    }

    /**
     * With showList false, only regular comments are added, as type 4 with no titles. Example with
     * showList true, two hot comments, three regular ones and count 10: hot title (type 1), two
     * type-3 items, a title for 10 (type 2), then three type-4 items, seven in all.
     */
    public final List<ListItem> buildCommentItems(DiscussionCommentListModel model, boolean showList) {
        ArrayList<ListItem> response = new ArrayList<>();
        if (showList) {
            ArrayList<CommentModel> hotList = model.getHotList();
            // The empty-page case needs both lists non-null and empty; a null list skips it and
            // adds nothing for that list.
            if (hotList != null && hotList.isEmpty()) {
                ArrayList<CommentModel> list = model.getList();
                if (list != null && list.isEmpty()) {
                    // 没有任何评论时显示标题和空数据项
                    Integer count = model.getCount();
                    BaseModel item;
                    // A missing count shows as 0.
                    item = new TitleModel(count != null ? count.intValue() : 0);
                    item.itemType = 2;
                    response.add(item);
                    item = new BaseModel(5);

                        response.add(item);

                    return response;
                }
            }
        }
        ArrayList<CommentModel> hotComments = model.getHotList();
        if (hotComments != null && !hotComments.isEmpty() && showList) {
            BaseModel modelTitle;
            // The hot title is always built with 0.
            modelTitle = new TitleModel(0);
            modelTitle.itemType = 1;
            response.add(modelTitle);
            ArrayList<CommentModel> hotItems = model.getHotList();
            if (hotItems != null) {
                Iterator<CommentModel> hotIterator = hotItems.iterator();

                while (hotIterator.hasNext()) {
                    BaseModel hotComment = hotIterator.next();
                    // A null comment makes the build fail with NullPointerException rather than
                    // being skipped.
                    if (hotComment != null) {
                        hotComment.itemType = 3;
                    }
                    if (hotComment == null) {
                        throw new NullPointerException();
                    }
                    response.add(hotComment);
                }
            }
        }

        ArrayList<CommentModel> comments = model.getList();
        if (comments != null && !comments.isEmpty()) {
            if (showList) {
                Integer count = model.getCount();
                BaseModel commentTitle = new TitleModel(count != null ? count.intValue() : 0);
                commentTitle.itemType = 2;
                response.add(commentTitle);
            }

            ArrayList<CommentModel> commentItems = model.getList();
            if (commentItems != null) {
                Iterator<CommentModel> commentIterator = commentItems.iterator();

                while (commentIterator.hasNext()) {
                    BaseModel comment = commentIterator.next();
                    if (comment != null) {
                        comment.itemType = 4;
                    }
                    if (comment == null) {
                        throw new NullPointerException();
                    }
                    response.add(comment);
                }
            }
        }

        return response;
    }

    static {
         INSTANCE=new VoteItemBuilder();
    }
}
