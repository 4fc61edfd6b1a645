/*
 * Turns icon search API models into recycler list items through one shared instance: hot-search
 * models are filtered down to groups that have content, and search results are tagged with a view
 * type chosen from the search type, then returned in their original order.
 */
package d.g.a.i0.i.s.e.mapper;

import com.teldanex.icy.ui.page.icon.search.model.IconHotModel;
import com.teldanex.icy.ui.page.icon.search.model.IconHotSearchModel;
import com.teldanex.icy.ui.page.icon.search.model.IconSearchListModel;
import com.teldanex.icy.ui.page.icon.search.model.IconSearchResultModel;

import com.app.core.base.recycler.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SearchListMapper {
    public static final SearchListMapper INSTANCE = new SearchListMapper();

    public final List<ListItem> toHotGroups(IconHotSearchModel iconHotSearchModel) {
        Intrinsics.checkParameterIsNotNull(iconHotSearchModel, "model");
        List<ListItem> arrayList = new ArrayList<>();
        Iterator it = iconHotSearchModel.getList().iterator();
        while (it.hasNext()) {
            Object hotModel = it.next();
            Collection group = ((IconHotModel) hotModel).getGroup();
            // Models with a null or empty group are skipped, and the rest keep their order.
            if (!(group == null || group.isEmpty())) {
                arrayList.add((IconHotModel) hotModel);
            }
        }
        return arrayList;
    }

    public final List<ListItem> toSearchItems(IconSearchListModel iconSearchListModel, int searchType) {
        Intrinsics.checkParameterIsNotNull(iconSearchListModel, "model");
        List<ListItem> arrayList = new ArrayList<>();
        Iterator it = iconSearchListModel.getList().iterator();
        while (it.hasNext()) {
            IconSearchResultModel iconSearchResultModel = (IconSearchResultModel) it.next();
            // Each result is changed in place: a searchType of 1 gives item type 5, and any other
            // value (0, say) gives 4.
            iconSearchResultModel.itemType = searchType == 1 ? 5 : 4;
            arrayList.add(iconSearchResultModel);
        }
        return arrayList;
    }
}
