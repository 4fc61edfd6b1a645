/*
 * Binds one points-history row. setData stores the item, derives a signed points string and the
 * date, marks the subtitle TextView selected for type 1, then calls notifyChange. getDisplayTitle
 * builds the title from the stored item on each read. getDisplayTitle throws if read before
 * setData, while the other getters return null then.
 */
package app.points.exchange.item;

import android.widget.TextView;

import com.teldanex.icy.ui.page.vip.point.model.PointDetailM;

import app.databinding.InfoBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PointItemViewModel extends BaseViewModel<InfoBinding, PointDetailM.PointItemM> {

    public PointDetailM.PointItemM itemModel;

    public String pointText;

    public String dateText;

    public final String getDateText() {
        return dateText;
    }

    @NotNull
    public final String getDisplayTitle() {
        PointDetailM.PointItemM model = this.itemModel;
        if (model != null) {
            CharSequence subTitle = model.getSubTitle();
            // With no subtitle, the plain title (or an empty string) is shown; otherwise the
            // subtitle goes in full-width parentheses, e.g. title "Check-in" and subtitle "Daily"
            // give "Check-in（Daily）".
            return (subTitle == null || subTitle.length() == 0 ? 1 : 0) != 0 ?
                    (model.getTitle() != null ? model.getTitle() : "")
                    : model.getTitle() + '（' + model.getSubTitle() + '）';
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    public final String getPointText() {
        return pointText;
    }

    @Override
    public void setData(@NotNull PointDetailM.PointItemM model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.itemModel = model;
        String pointText = "";
        Integer type = model.getType();
        // Type 1 prefixes "+" and type 2 prefixes "-", e.g. 30 points of type 2 give "-30"; a null
        // or any other type leaves the text empty.
        if (type == null || type.intValue() != 1) {
            if (type != null) {
                if (type.intValue() == 2) {
                    pointText = "-" + model.getPoint();
                }
            }
        } else {
            pointText = "+" + model.getPoint();
        }

        this.pointText = pointText;
        TextView view = binding.subtitleText;
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.tvPoint");
        Integer typePoint = model.getType();
        // Only type 1 selects the view; every other type, including null, clears the selection,
        // which matters when a recycled row is rebound.
        boolean selected = typePoint != null && typePoint.intValue() == 1;
        view.setSelected(selected);

        this.dateText = model.getDate();
        notifyChange();
    }
}
