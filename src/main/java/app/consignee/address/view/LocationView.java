/*
 * Display callbacks for a region picker: loading and empty states, the location list, and the
 * chosen name with its all-selected flag.
 */
package app.consignee.address.view;

import app.common.view.MvpView;
import com.teldanex.icy.ui.model.CYZSLocation;

import java.util.List;

public interface LocationView extends MvpView {
    void showLoading(boolean visible);

    void showEmpty(boolean visible);

    void showLocations(List<CYZSLocation> locations);

    void showSelected(String name, boolean hasSelectedAll);
}
