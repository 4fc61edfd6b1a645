/*
 * Turns a ShippingInfoModel into a flat list for a status timeline. The list starts with a header
 * ShippingStatusModel built from the address and overall status, followed by each of the info's
 * own status entries.
 */
package app.talent.shipping.mapper;

import com.teldanex.icy.ui.page.talent.center.model.ShippingInfoModel;
import com.teldanex.icy.ui.page.talent.center.model.ShippingStatusModel;

import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class ShippingStatusMapper {

    public final static ShippingStatusMapper INSTANCE = new ShippingStatusMapper();

    public final List<ListItem> toStatusModels(ShippingInfoModel shippingInfo) {
        ArrayList<ListItem> items = new ArrayList<>();
        // The header has time 0 and a size of entries plus one, so three entries give size 4; with
        // no list the size is 1.
        items.add(new ShippingStatusModel(0L, shippingInfo.getAddress(), shippingInfo.getStatus(),
                shippingInfo.getShippingStatus() == null ? 1 : shippingInfo.getShippingStatus().size() + 1));

        List<ShippingStatusModel> list = shippingInfo.getShippingStatus();
        if (list != null) {
            // Changes the given entries in place, copying the overall status and the same size
            // onto each before adding it.
            for (ShippingStatusModel statusModel : list) {
                statusModel.setStatus(shippingInfo.getStatus());
                statusModel.setSize(shippingInfo.getShippingStatus().size() + 1);
                items.add(statusModel);
            }
        }
        return items;
    }
}
