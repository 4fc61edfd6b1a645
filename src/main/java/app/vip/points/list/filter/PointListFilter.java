/*
 * Turns a points list response into list rows. It returns records when showRecords is set, coupon
 * activities when only showActivities is set, and an empty list when neither is. Each model is
 * tagged with an itemType and kept in response order, and coupons also receive the available
 * points.
 */
package app.vip.points.list.filter;

import com.teldanex.icy.ui.page.vip.points.model.PointCouponModel;
import com.teldanex.icy.ui.page.vip.points.model.PointListModel;
import com.teldanex.icy.ui.page.vip.points.model.PointModel;
import com.teldanex.icy.ui.page.vip.points.model.PointRecordModel;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class PointListFilter {

    public static final PointListFilter instance = new PointListFilter();

    @NotNull
    public final List<BaseModel> filterItems(@NotNull PointListModel listModel, boolean showRecords, boolean showActivities) {
        Intrinsics.checkParameterIsNotNull(listModel, "listModel");
        ArrayList<BaseModel> list = new ArrayList();

        // showRecords wins when both flags are true, e.g. pageSize 0 on a refresh yields only
        // records.
        if (showRecords) {
            for (PointRecordModel model : listModel.getPointRecords()) {
                // itemType is set on the response models themselves: 1 for records and 2 for
                // coupons.
                model.itemType = 1;
                list.add(model);
            }
        } else if (showActivities) {
            for (PointCouponModel model : listModel.getPointActivities()) {
                PointModel pointModel = listModel.getPoint();
                // Without a point summary each coupon gets a total of 0, making any positive cost
                // unaffordable in the coupon row.
                model.setTotalPoint(pointModel != null ? pointModel.getAvailable() : 0);
                model.itemType = 2;
                list.add(model);
            }
        }

        return (List) list;
    }

}
