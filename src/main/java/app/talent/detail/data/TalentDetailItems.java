/*
 * Builds the flat row list for a talent detail page from one model: the banner first if present,
 * then an optional text row and every goods entry when the goods list is non-empty. A null model
 * gives an empty list, never null.
 */
package app.talent.detail.data;

import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.talent.model.TalentDetailModel;

import com.app.core.base.recycler.model.ListItem;
import app.designer.model.DesignerTextItem;

import java.util.ArrayList;
import java.util.List;

public class TalentDetailItems {

    public static List<ListItem> buildItems(TalentDetailModel model, int tabType) {
        List<ListItem> items = new ArrayList<>();

        if (model == null) {
            return items;
        }

        if (model.getBanner() != null) {
            items.add(model.getBanner());
        }

        if (model.getList() != null && model.getList().size() > 0) {
            // the first tab shows a "Look" counter above the goods
            if (tabType == 1) {
                DesignerTextItem textItem = new DesignerTextItem();
                textItem.setText("Look: " + model.getLookCount());
                items.add(textItem);
            }
            for (DesignerProductGoods goods : model.getList()) {
                // Each goods entry is tagged with item type 8 in place, so the caller's model
                // objects are changed too.
                goods.setItemType(8);
                items.add(goods);
            }
        }

        return items;
    }
}
