/*
 * Converts a UserPageModel's articles into list rows for UserPageAdapter, setting each
 * ArticleModel's item type and invalid hint in place. The hint comes from getInvalidHint, using
 * the viewer role and the article's deletion flag.
 */
package app.user.page.items;

import com.teldanex.icy.ui.page.community.userpage.model.UserPageModel;
import com.teldanex.icy.ui.page.tab.community.model.ArticleModel;

import com.app.core.base.recycler.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class UserPageItemBuilder {

    public final static UserPageItemBuilder INSTANCE= new UserPageItemBuilder();
    public final List<ListItem> buildItems(boolean loading, UserPageModel userPageModel, int viewerRole) {
        Intrinsics.checkParameterIsNotNull(userPageModel, "userPageModel");
        ArrayList mutableListOf = new ArrayList();
        Collection<ArticleModel> list = userPageModel.getList();
        // A null article list gives an empty result instead of an exception.
        if (list == null) return mutableListOf;

        int itemType=0;

        for (ArticleModel sourceModel : list) {

            ArticleModel articleModel = sourceModel;
            // Types 1 and 4 become item type 1, type 3 stays 3, and any other type becomes 0.
            switch (articleModel.getArticleType()) {
                case 1:
                    itemType = 1;
                    break;
                case 3:
                    itemType = 3;
                    break;
                case 4:
                    itemType = 1;
                    break;
                default: {
                    itemType = 0;
                    break;
                }
            }

            articleModel.itemType = itemType;
            articleModel.setInvalidHint(INSTANCE.getInvalidHint(viewerRole,articleModel.isDeleted()));

            mutableListOf.add(articleModel);
        }
        return mutableListOf;
    }

    /**
     * 根据角色与删除状态返回失效提示, 无提示时返回空串
     */
    public final String getInvalidHint(int author, int delete) {
        String string;
        // Deletion flag 2 always gives the deletion hint. Flag 1 gives the violation hint when the
        // role is 1, the deletion hint when it is 2, and an empty string otherwise. Any other flag
        // gives an empty string. Example: role 1 with flag 2 gets the deletion hint.
        if (delete != 1) {
            if (delete != 2) {
                return "";
            }
            string = "内容已被删除";

        } else if (author == 1) {
            string = "内容涉嫌违规";

        } else if (author != 2) {
            string = "";

        } else {
            string = "内容已被删除";
        }

        return string;
    }
}
