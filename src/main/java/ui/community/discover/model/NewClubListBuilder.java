/*
 * Turns a club list into recycler items by writing itemType onto the model's own items. Even
 * positions get type 2 and odd positions get 1, so index 0 is 2 and index 1 is 1. With showOffset,
 * an 80-unit divider of type 3 is placed first; it is colored bg_color_minor and has zero padding.
 */
package ui.community.discover.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.divider.DividerInfo;
import com.teldanex.icy.ui.page.tab.community.model.NewClubItem;
import com.teldanex.icy.ui.page.tab.community.model.NewClubModel;

import com.app.core.base.recycler.model.ListItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class NewClubListBuilder {

    public static final NewClubListBuilder instance = new NewClubListBuilder();

    @NotNull
    public final List<ListItem> buildNewClubItems(boolean showOffset, @NotNull Context context, @NotNull NewClubModel model) {
        List<NewClubItem> list = model.getList();
        ArrayList<ListItem> allItems = new ArrayList<>();
        int i = 0;
        for (Object item : list) {
            int index = i++;
            NewClubItem newClubItem = (NewClubItem) item;
            // The parity is counted over the club items only, because the divider is inserted at
            // index 0 after the loop.
            if (index % 2 == 1) {
                newClubItem.itemType = 1;
            } else {
                newClubItem.itemType = 2;
            }
            allItems.add(newClubItem);
        }

        if (showOffset) {
            DividerInfo divider = new DividerInfo();
            divider.dividerHeight = 80.0F;
            divider.backgroundColor = ContextCompat.getColor(context, R.color.bg_color_minor);
            divider.dividerColor = ContextCompat.getColor(context, R.color.bg_color_minor);
            divider.paddingLeft = 0.0F;
            divider.paddingRight = 0.0F;
            divider.paddingTop = 0.0F;
            divider.paddingBottom = 0.0F;
            divider.itemType = 3;
            allItems.add(0, divider);
        }

        return allItems;
    }

}
