/*
 * Callbacks the address list screen implements: it receives items, stores and reports the selected
 * position, and handles row taps.
 */
package app.consignee.address.view;

import com.app.core.base.recycler.model.ListItem;
import app.common.view.MvpView;

import java.util.List;

public interface AddressSelectView extends MvpView {
    void setAddresses(List<ListItem> addresses);

    void selectPosition(int selectedPosition);

    int getSelectedPosition();

    void onItemClick(int position);
}
