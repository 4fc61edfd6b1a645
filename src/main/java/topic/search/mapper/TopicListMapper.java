/*
 * Converts API responses into list rows for the topic search screen. buildTabItems returns either
 * the group tabs or one group's topics, depending on the caller's flag. buildListItems returns
 * keyword search results, with an optional create-topic tip first. Each call builds a new
 * ArrayList.
 */
package topic.search.mapper;

import com.app.core.base.recycler.model.ListItem;

import com.teldanex.icy.ui.page.community.search.model.TopicGroupModel;
import com.teldanex.icy.ui.page.community.search.model.TopicInfoModel;
import com.teldanex.icy.ui.page.community.search.model.TopicSearchListModel;
import com.teldanex.icy.ui.page.community.search.model.TopicSearchModel;
import com.teldanex.icy.ui.page.community.search.model.TopicSearchTipModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TopicListMapper {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final TopicListMapper instance = new TopicListMapper();

    public final List<ListItem> buildTabItems(TopicSearchModel model, boolean tabs) {

        List<ListItem> list = new ArrayList<>();
        if (tabs) {
            Iterator<TopicGroupModel> iterator = model.getTabs().iterator();
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
        } else {
            Iterator<TopicInfoModel> iterator = model.getList().iterator();
            while (iterator.hasNext()) {
                TopicInfoModel item = iterator.next();
                // Topics from a group list are stamped with itemType 1, the same value given to
                // the create tip below.
                item.itemType = 1;
                list.add(item);
            }
        }

        return list;
    }

    public final List<ListItem> buildListItems(boolean refresh, boolean canCreate, TopicSearchListModel model) {

        List<ListItem> list = new ArrayList<>();
        // A new keyword gets a "create topic" tip on top of the first page
        if (refresh && model.isNew() == 1 && canCreate) {
            TopicSearchTipModel tip = new TopicSearchTipModel();
            tip.itemType = 1;
            list.add(tip);
        }

        // Results are added unchanged; unlike buildTabItems, this method does not set their
        // itemType.
        list.addAll(model.getList());
        return list;
    }
}
