/*
 * Turns a server response into list items for the seller chat screen. Refresh modes 1 and 2 read a
 * ContactSellerChatListModel. A welcome item from the business user may lead the list, each
 * message takes its item type from its first data entry (or 6), and time labels follow the gaps
 * between neighbouring messages. Mode 5 adds data as a single item, while other modes and null
 * data return an empty list.
 */
package chat.seller.list;

import app.core.AppStorage;
import app.media.DateUtils;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatListModel;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatModel;
import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class ContactSellerChatListBuilder {

    /**
     * Static, so it is shared across calls and kept between pages; mode 2 neither reads nor
     * updates it.
     */
    public static ContactSellerChatModel lastModel;

    public static List<ListItem> buildItems(BaseModel data, int refreshMode) {
        List<ListItem> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        if (refreshMode == 1 || refreshMode == 2) {
            ContactSellerChatListModel vm = (ContactSellerChatListModel) data;
            if (vm.getList() != null && vm.getList().size() != 0) {
                // The welcome item is added unless DateUtils counts the stored value as today;
                // this method never writes that value.
                if (!DateUtils.isToday(AppStorage.getInstance().getInt("key_contact_seller_today_first_in"))) {
                    ContactSellerChatModel welcome = new ContactSellerChatModel();
                    if (vm.getList().size() > 0) {
                        welcome.setChatId(vm.getList().get(0).getChatId());
                    }
                    // Type 6 is also the fallback type for messages without data.
                    welcome.setItemType(6);
                    welcome.setAvatar(vm.getBusinessUser().getAvatar());
                    welcome.setUserId(vm.getBusinessUser().getUserId());
                    welcome.setMessage(vm.getBusinessUser().getDefaultChatMessage());

                    items.add(welcome);
                }

                for (int i = 0; i < vm.getList().size(); i++) {
                    ContactSellerChatModel model = vm.getList().get(i);
                    // the time is shown where the gap to the neighbouring message exceeds 600
                    if (refreshMode != 2 && i == 0 && lastModel != null && (lastModel.getTime() - model.getTime() <= 600)) {
                        lastModel.setShowTime(false);
                    }
                    // On a load other than mode 2, the final message always shows its time and is
                    // saved as lastModel.
                    if (i == vm.getList().size() - 1) {
                        if (refreshMode != 2) {
                            lastModel = model;
                            model.setShowTime(true);
                        }
                    } else {
                        // A label is set when this message's time exceeds the next one's by more
                        // than 600. showTime is never set to false here, so a true value already
                        // on the model stays.
                        if (model.getTime() - vm.getList().get(i + 1).getTime() > 600) {
                            model.setShowTime(true);
                        }
                    }

                    if (model.getData() != null && model.getData().size() != 0) {
                        model.setItemType(model.getData().get(0).getType());
                        items.add(model);
                    } else {
                        model.setItemType(6);
                        items.add(model);
                    }
                }
            }

        } else if (refreshMode == 5) {
            items.add(data);
        }
        return items;
    }
}
