/*
 * Gathers the list items from a network response model into one new list for a comment list,
 * accepting either of two known model types; any other non-null BaseModel gives an empty list.
 */
package app.comment.list;

import com.app.core.base.recycler.model.ListItem;
import app.core.base.model.BaseModel;
import com.teldanex.icy.ui.page.comment.model.CommonCommentListModel;
import com.teldanex.icy.ui.page.comment.model.CommonDesignerListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表的工具类
 */
public class CommentListUtil {

    /**
     * 对于服饰点评列表item的收集
     *
     * @param data 网络请求数据
     * @return 返回data里的所有item
     */
    public static List<ListItem> collectItems(BaseModel data) {
        // A null response yields null rather than an empty list, so callers must handle both
        // results.
        if (data == null) {
            return null;
        }
        List<ListItem> items = new ArrayList<>();
        if (data instanceof CommonCommentListModel) {
            CommonCommentListModel listModel = (CommonCommentListModel) data;
            items.addAll(listModel.getList());
        }
        if (data instanceof CommonDesignerListModel) {
            CommonDesignerListModel designerListModel = (CommonDesignerListModel) data;
            // A null designer list is skipped, leaving the returned list empty for that model.
            if (designerListModel.getList() != null) {
                items.addAll(((CommonDesignerListModel) data).getList());
            }
        }

        return items;
    }
}
