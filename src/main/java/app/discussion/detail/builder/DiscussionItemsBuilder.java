/*
 * Flattens a DiscussionDetailModel into rows for the detail list. Each discussion item becomes a
 * type 3 row with a background image assigned in rotation. When a header is wanted, the model
 * itself becomes a type 1 row and a user row built from its username becomes type 2, and both are
 * placed first.
 */
package app.discussion.detail.builder;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailItemModel;
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailModel;
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailUserModel;

import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class DiscussionItemsBuilder {
    public static final DiscussionItemsBuilder INSTANCE = new DiscussionItemsBuilder();

    public final List<ListItem> buildItems(boolean hasHeader, DiscussionDetailModel model) {
        ArrayList<ListItem> items = new ArrayList<>();
        int index = 0;
        for (DiscussionDetailItemModel data : model.getList()) {
            // background images are reused in turn for the items
            int bgImageIndex = index % model.getBackgroundImages().size();
            data.setBackgroundImageUrl(model.getBackgroundImages().get(bgImageIndex).getImage());
            data.itemType = 3;
            items.add(data);
            index++;
        }
        if (hasHeader) {
            model.itemType = 1;
            items.add(0, model);
            DiscussionDetailUserModel user = new DiscussionDetailUserModel(model.getUsername());
            user.itemType = 2;
            items.add(1, user);
        }
        return items;
    }
}
