/*
 * Binds a section title row in the points list. setData keeps the PointTitleM, copies its top and
 * bottom padding as ints for binding, then notifies. getTypeLabel picks a localized label from the
 * model's item type on each read.
 */
package app.points.exchange.item;

import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.vip.point.model.PointTitleM;

import app.core.base.model.BaseModel;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 条目标题
 */
public final class PointTitleItemViewModel extends BaseViewModel<ViewDataBinding, PointTitleM> {

    @NotNull
    public final String getTypeLabel() {
        // Throws until setData has stored a model; the label lookup also needs the inherited
        // context.
        BaseModel model = this.titleModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        String typeLabel = "";
        // Only two item type codes have labels; any other type gives an empty string.
        switch (model.itemType) {
            case 1907261059:
                typeLabel = context.getString(R.string.point_exchange_coupon);
                break;
            case 1907301325:
                typeLabel = context.getString(R.string.goods_usable);
                break;
            default:
                break;
        }
        return typeLabel;
    }

    public PointTitleM titleModel;

    public int paddingTop;

    public int paddingBottom;

    public final int getPaddingTop() {
        return paddingTop;
    }

    public final int getPaddingBottom() {
        return paddingBottom;
    }

    @Override
    public void setData(@NotNull PointTitleM model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        titleModel = model;
        // Casting narrows the model values to int, so any fractional part is truncated toward
        // zero.
        this.paddingTop = (int) model.getPaddingTop();
        this.paddingBottom = (int) model.getPaddingBottom();
        notifyChange();
    }
}
