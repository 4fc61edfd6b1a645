/*
 * Flattens a goods-list response into recycler items, giving each one item type 4. An entry with
 * isCombineColors 0 and a non-empty color list becomes one new item per color, built by resetData
 * from the goods and that color. Any other entry is added unchanged.
 */
package goods.list;

import com.teldanex.icy.ui.page.tab.goods.fragment.model.Colors;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsListModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class GoodsListMapper {

    public static List<ListItem> toGoodsItems(GoodsListModel data) {
        List<ListItem> items = new ArrayList<>();

        // Null data, a null list and an empty list all give an empty list, never null.
        if (null == data || null == data.getList() || data.getList().size() == 0) {
            return items;
        }

        for (GoodsModel goods : data.getList()) {
            if (goods.getIsCombineColors() == 0 && null != goods.getColors() && goods.getColors().size() > 0) {
                for (Colors color : goods.getColors()) {
                    GoodsModel model = new GoodsModel();
                    model.resetData(goods, color);
                    model.setItemType(4);
                    items.add(model);
                }
            } else {
                goods.setItemType(4);
                items.add(goods);
            }
        }
        return items;
    }
}
