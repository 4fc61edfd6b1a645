/*
 * Turns an IconListModel into recycler items. In list order, each IconModel has its item type set
 * from its own type and is then added itself, so the returned list holds the same model objects.
 */
package app.tab.icon.converter;

import com.teldanex.icy.ui.page.tab.icon.model.IconListModel;
import com.teldanex.icy.ui.page.tab.icon.model.IconModel;

import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图标汇
 * 集合页转换类
 */
public class IconListConverter {

    public static List<ListItem> convertToItems(IconListModel model) {
        List<ListItem> listItems = new ArrayList<>();
        List<IconModel> iconModels = model.getIconModelList();
        for (IconModel iconModel : iconModels) {
            iconModel.setItemType(iconModel.getType());
            listItems.add(iconModel);
        }
        return listItems;

    }
}
