package app.talent.detail.data;

import com.teldanex.icy.ui.page.talent.model.TalentDetailHomeListModel;
import com.teldanex.icy.ui.page.talent.model.TalentDetailHomeModel;
import com.teldanex.icy.ui.page.talent.model.TalentDetailNewModel;

import com.app.core.base.recycler.model.ListItem;
import app.media.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TalentHomeItemArranger {

    /**
     * a null model returns null. Any type other than the two handled returns an empty list.
     */
    public List<ListItem> arrangeItems(ListItem model, int tabPosition) {
        if (model == null) {
            return null;
        }

        List<ListItem> items = new ArrayList<>();
        if (model instanceof TalentDetailNewModel) {
            TalentDetailNewModel tempModel = (TalentDetailNewModel) model;
            tempModel.setItemType(4);
            items.add(model);
            // the tabs go into a separate type 5 row that shares the header's tabs list, so header
            // (type 4) and tab strip are two rows. The strip marks the given tab, the one whose rows
            // the page loads next.
            TalentDetailNewModel tabModel = new TalentDetailNewModel();
            tabModel.setTabs(tempModel.getTabs());
            tabModel.setItemType(5);
            tabModel.setTabPosition(tabPosition);
            items.add(tabModel);
            return items;
        } else if (model instanceof TalentDetailHomeListModel) {
            TalentDetailHomeListModel tempModel = (TalentDetailHomeListModel) model;
            // publish times are in seconds and are scaled by 1000 for the day check. The first
            // item is compared against 0.
            long last = 0;
            for (TalentDetailHomeModel item : tempModel.getList()) {
                // type 1 with images: 1 = single image, 2 = several images; type 2: 3
                if (item.getType() == 1 && item.getImages() != null) {
                    // a type 1 item with null images, or any type other than 1 or 2, keeps
                    // whatever item type it already had.
                    item.setItemType(item.getImages().size()>1?2:1);
                } else if (item.getType() == 2) {
                    item.setItemType(3);
                }
                item.setTabPosition(tabPosition);
                // the time is only shown for the first item of a day
                item.setShowTime(!DateUtils.isSameDay(last * 1000L, item.getPublishTime() * 1000L));
                last = item.getPublishTime();
                items.add(item);
            }
            return items;
        }
        return items;
    }
}
