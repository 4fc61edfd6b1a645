/*
 * Flattens one page of discover data into recycler items. With showOffset, the model itself
 * becomes a header when banners exist, or a divider goes first when there are none. Modules are
 * filtered against a caller-owned set of article ids that this method fills as it goes, so reusing
 * the set across page loads keeps repeats out. Each module's type is mapped to a view item type,
 * and empty clock modules are dropped.
 */
package ui.community.discover.model;

import com.teldanex.icy.base.recyclerview.divider.DividerInfo;
import com.teldanex.icy.ui.page.tab.community.model.ArticleModel;
import com.teldanex.icy.ui.page.tab.community.model.ClockListModel;
import com.teldanex.icy.ui.page.tab.community.model.DiscoverModel;
import com.teldanex.icy.ui.page.tab.community.model.DiscoverModule;
import com.teldanex.icy.ui.page.tab.community.model.DiscussionListModel;

import com.app.core.base.recycler.model.ListItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DiscoverListBuilder {

    public static final DiscoverListBuilder instance = new DiscoverListBuilder();

    @NotNull
    public final List<ListItem> buildDiscoverItems(boolean showOffset, @NotNull DiscoverModel discoverModel,
                                                   @NotNull HashSet<Long> duplicateTable) {
        ArrayList<ListItem> allItems = new ArrayList<>();
        if (showOffset && !discoverModel.getBannerList().isEmpty()) {
            // The DiscoverModel itself serves as the header item.
            discoverModel.itemType = 1;
            allItems.add(discoverModel);
        }
        Iterator<DiscoverModule> itr = discoverModel.getList().iterator();
        while (itr.hasNext()) {
            DiscoverModule r = itr.next();
            // 跳过已出现过的文章
            if (r instanceof ArticleModel) {
                if (duplicateTable.contains(((ArticleModel)r).getArticleId())) {
                    continue;
                }
                duplicateTable.add(((ArticleModel)r).getArticleId());
            }
            // Articles and discussions share one id set, so a discussion is skipped if any earlier
            // item had the same article id.
            if (r instanceof DiscussionListModel) {
                if (duplicateTable.contains(((DiscussionListModel)r).getArticleId())) {
                    continue;
                }
                duplicateTable.add(((DiscussionListModel)r).getArticleId());
            }
            // Type 1 maps to 3, 2 to 2, 3 to 4, 4 to 6, 5 to 7 and 7 to 8; any other type, 6
            // included, maps to 0.
            r.itemType = r.getType() == 1 ? 3 : (r.getType() == 2 ? 2 : (r.getType() == 3 ? 4 : (r.getType() == 4 ? 6 : (r.getType() == 5 ? 7 : (r.getType() == 7 ? 8 : 0)))));
            if (r.getType() == 2) {
                // A type-2 module that is not a ClockListModel, or whose list is null or empty, is
                // dropped.
                ClockListModel clockListModel = r instanceof ClockListModel ? (ClockListModel) r : null;
                if (clockListModel == null) {
                    continue;
                }
                Collection<?> list = clockListModel.getList();
                if (list == null || list.isEmpty()) {
                    continue;
                }
            }
            allItems.add(r);
        }
        // 没有 banner 时在列表顶部插入分隔条
        if (showOffset && discoverModel.getBannerList().isEmpty()) {
            // Inserted at index 0 after the loop. It never appears together with the header,
            // because the two banner checks are opposite.
            DividerInfo divider = new DividerInfo(10.0F, 0.0F, 10.0F, 0.0F, 0, 63.0F, -1);
            divider.itemType = 5;
            allItems.add(0, divider);
        }

        return allItems;
    }
}
