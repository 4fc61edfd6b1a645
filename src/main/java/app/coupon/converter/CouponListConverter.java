/*
 * Flattens a coupon list response into ListItems for the adapter.
 */
package app.coupon.converter;

import com.app.core.base.recycler.model.ListItem;
import com.teldanex.icy.ui.page.coupon.model.CouponModule;
import com.teldanex.icy.ui.page.coupon.model.CouponsListModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CouponListConverter {
    public static final CouponListConverter INSTANCE = new CouponListConverter();

    /**
     * Copies each coupon in response order into a new list, so an empty response gives an empty
     * list and the model's own list is not modified.
     */
    public final List<ListItem> convert(CouponsListModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        List<ListItem> items = new ArrayList<>();
        Iterator<CouponModule> iterator = model.getCoupons().iterator();

        while (iterator.hasNext()) {
            CouponModule it = iterator.next();
            items.add(it);
        }
        return items;
    }
}
