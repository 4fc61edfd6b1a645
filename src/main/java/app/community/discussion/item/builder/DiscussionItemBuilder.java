/*
 * Flattens a DiscussionCommentListModel into the row list for the item detail page, setting
 * itemType on each row: 1 hot title, 2 all-comments title, 3 hot comment, 4 comment, 5 empty page.
 * The comment models are tagged in place, so the returned list holds the same objects. Titles, hot
 * comments and the empty page are only produced when withHeader is true; regular comments are
 * added whenever their list is non-empty.
 */
package app.community.discussion.item.builder;

import com.teldanex.icy.ui.page.community.article.model.CommentModel;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.DiscussionCommentListModel;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.TitleModel;

import com.app.core.base.recycler.model.ListItem;
import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 将不同模块的数据组合成一个list
 */
public final class DiscussionItemBuilder {
    public static final DiscussionItemBuilder INSTANCE = new DiscussionItemBuilder();

    public final List<ListItem> buildItems(DiscussionCommentListModel model, boolean withHeader) {
        ArrayList<ListItem> items = new ArrayList<>();
        //当热门评论和普通评论都为空列表时，给出空页面
        if (withHeader) {
            ArrayList<CommentModel> hotList = model.getHotList();
            if (hotList != null && hotList.isEmpty()) {
                ArrayList<CommentModel> list = model.getList();
                if (list != null && list.isEmpty()) {
                    Integer count = model.getCount();
                    BaseModel title = new TitleModel(count != null ? count : 0);
                    title.itemType = 2;
                    items.add(title);
                    items.add(new BaseModel(5));
                    return items;
                }
            }
        }
        //当有热评的时候，在全部评论之前，添加热评标题
        ArrayList<CommentModel> hotList = model.getHotList();
        // For example, with 2 hot comments, 3 comments and count 10 the result has 7 rows:
        // [title(0) type 1, hot, hot, title(10) type 2, comment, comment, comment].
        if (hotList != null && !hotList.isEmpty() && withHeader) {
            BaseModel hotTitle = new TitleModel(0);
            hotTitle.itemType = 1;
            items.add(hotTitle);
            for (CommentModel comment : hotList) {
                comment.itemType = 3;
                items.add(comment);
            }
        }
        //展示全部评论(不论是否有热评，只要有数据，就一定要展示所有评论)
        ArrayList<CommentModel> list = model.getList();
        if (list != null && !list.isEmpty()) {
            if (withHeader) {
                Integer count = model.getCount();
                // A null count becomes 0, both here and on the empty page.
                BaseModel title = new TitleModel(count != null ? count : 0);
                title.itemType = 2;
                items.add(title);
            }
            for (CommentModel comment : list) {
                comment.itemType = 4;
                items.add(comment);
            }
        }
        return items;
    }
}
