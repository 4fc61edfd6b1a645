/*
 * Turns a page of topic articles into list rows and tags each ArticleModel with the item type
 * TopicDetailAdapter switches on. The duplicateTable set belongs to the caller and is changed
 * here, so reusing it across calls drops any article already returned for an earlier page.
 */
package app.topic.detail.items;

import com.teldanex.icy.ui.page.community.topic.model.TopicDetailModel;
import com.teldanex.icy.ui.page.tab.community.model.ArticleModel;

import com.app.core.base.recycler.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TopicItemBuilder {

    public static final TopicItemBuilder INSTANCE = new TopicItemBuilder();

    public final List<ListItem> buildItems(boolean loading, TopicDetailModel topicDetailModel, HashSet<Long> duplicateTable) {
        Intrinsics.checkParameterIsNotNull(topicDetailModel, "topicDetailModel");
        Intrinsics.checkParameterIsNotNull(duplicateTable, "duplicateTable");
        ArrayList mutableListOf = new ArrayList();
        Collection<ArticleModel> list = topicDetailModel.getList();
        Iterator<ArticleModel> iterator = list.iterator();
        int itemType;
        while (iterator.hasNext()) {

            ArticleModel sourceModel = iterator.next();
            // 跳过已添加过的文章
            if (duplicateTable.contains(sourceModel.getArticleId())) continue;
            // The ID is recorded before the type mapping, so a repeated ID inside the same page is
            // dropped as well.
            duplicateTable.add(sourceModel.getArticleId());

        // Article types 1 and 4 both become item type 3, type 3 becomes 4, and any other type
        // becomes 0. The model itself is changed and added to the list, not a copy.
        switch (sourceModel.getArticleType()) {
            case 1:
                itemType = 3;
                break;

            case 3:
                itemType = 4;
                break;

            case 4:
                itemType = 3;
                break;

            default:
                itemType = 0;
                break;
        }

        sourceModel.itemType = itemType;

        mutableListOf.add(sourceModel);
        }
        return mutableListOf;
    }
}
