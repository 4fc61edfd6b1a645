/*
 * Turns a TalentShareList into list items. Each model is tagged with an itemType taken from its
 * own type and returned in the original order.
 */
package app.talent.share.goods.convert;

import com.teldanex.icy.ui.page.talent.center.fragment.model.TalentShareGoodsModel;
import com.teldanex.icy.ui.page.talent.center.fragment.model.TalentShareList;

import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class ShareGoodsConverter {
    public static final ShareGoodsConverter INSTANCE = new ShareGoodsConverter();

    public final List<ListItem> toGoodsItems(TalentShareList talentShareList) {
        ArrayList<ListItem> arrayList = new ArrayList<>();
        for (TalentShareGoodsModel model : talentShareList.getList()) {
            boolean isGoods = model instanceof TalentShareGoodsModel;
            TalentShareGoodsModel listItem = isGoods ? model : null;
            // type 1 -> 1，type 2 -> 2，其余 -> 0
            int i = 2;
            if (listItem != null && listItem.getType() == 1) {
                i = 1;
            } else if (listItem == null || listItem.getType() != 2) {
                i = 0;
            }
            // The model itself is changed and then added, not a copy. For example, types 1, 2 and
            // 5 give itemTypes 1, 2 and 0. In type 1, the presenter's span lookup makes itemType
            // above 0 half-width.
            model.itemType = i;
            arrayList.add(model);
        }
        return arrayList;
    }
}
