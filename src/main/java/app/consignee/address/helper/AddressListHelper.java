/*
 * Turns the server's address map into the ordered ListItem list the address adapter shows.
 * fillItems clears the shared items list and asks filterValid for addresses sorted by numeric key
 * with region names filled in. It then marks the one equal to the current selection and reports
 * its index to the view. items is reused across calls, so anyone holding the list from getItems
 * sees each refill.
 */
package app.consignee.address.helper;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.base.recycler.model.ListItem;
import d.g.a.location.LocationDao;
import app.media.LocationChecker;
import app.consignee.address.view.AddressSelectView;
import com.teldanex.icy.ui.model.CYZSLocation;
import com.teldanex.icy.ui.page.consignee.model.AddressListModel;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddressListHelper {

    public List<ListItem> items;

    public AddressListHelper() {
        items = new ArrayList<>();
    }

    public void fillItems(AddressListModel list, AddressModel selectedAddress, AddressSelectView listener, Context context) {
        items.clear();
        // A null map yields null here, leaving items empty.
        List<AddressModel> addresses = filterValid(list.getAddresses(), context);
        if (addresses != null) {
            for (int i = 0; i < addresses.size(); i++) {
                // Matching uses AddressModel.equals, and the reported index is within the filtered
                // list, so it lines up with adapter positions.
                if (addresses.get(i).equals(selectedAddress)) {
                    addresses.get(i).selected = true;
                    listener.selectPosition(i);
                }
                // Type 1 is the address view type the adapter inflates.
                addresses.get(i).setItemType(1);
                items.add(addresses.get(i));
            }
        }
    }

    public List<ListItem> getItems() {
        return items;
    }

    public final List<AddressModel> filterValid(Map<String, AddressModel> hashMap, Context context) {
        if (hashMap == null) {
            return null;
        }

        List<CYZSLocation> list = LocationDao.queryByType(2);

        // With no cached type-2 locations a location check is started, but the names below are
        // still looked up in this same pass.
        if (list == null || list.size() == 0) {
            LocationChecker.checkLocation(context);
        }

        List<AddressModel> validAddresses = new ArrayList<>();
        List<String> tempIndexList = sortKeys(hashMap.keySet().iterator());
        for (String key : tempIndexList) {
            AddressModel address = hashMap.get(key);
            // Entries with no phone are dropped and never get positions.
            if (address != null && !TextUtils.isEmpty(address.getPhone())) {
                address.setProvince(LocationDao.getNameById(address.getProvinceId()));
                address.setCity(LocationDao.getNameById(address.getCityId()));
                address.setCounty(LocationDao.getNameById(address.getCountyId()));
                validAddresses.add(address);
            }
        }
        return validAddresses;
    }

    public final List<String> sortKeys(Iterator iterator) {
        List<String> tempIndexList = new ArrayList<>();
        while (iterator.hasNext()) {
            tempIndexList.add(iterator.next().toString());
        }

        // Keys compare as integers: "10", "2", "1" sort to 1, 2, 10, where string order would give
        // 1, 10, 2. A non-numeric key makes parseInt throw.
        Collections.sort(tempIndexList, (o1, o2) -> Integer.parseInt(o1) < Integer.parseInt(o2) ? -1 : 1);
        return tempIndexList;
    }
}
