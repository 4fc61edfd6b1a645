/*
 * Picks a background drawable for a bargain button from the status and prices of the bound detail
 * model. getButtonBackground reads the model stored by setData, so it returns 0 until setData has
 * run.
 */
package app.bargain.detail.viewmodel;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel;

import app.databinding.TextBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BargainButtonHolder extends BaseViewModel<TextBinding, BargainDetailModel> {
    public BargainDetailModel model;

    /**
     * Statuses 0 and 3 share one drawable pair, and statuses 1 and 2 share another. Within a pair
     * the first drawable is used only while the price is strictly above the bottom price. For
     * example, status 0 with price 50 and bottom 30 gives drawable_01fc, while price 30 with
     * bottom 30 gives drawable_01fe. Any other status, or no model, gives 0.
     */
    public final int getButtonBackground() {
        BargainDetailModel bargainDetailModel = this.model;
        if (bargainDetailModel != null && bargainDetailModel.getStatus() == 0) {
            BargainDetailModel priceModel = this.model;
            if (priceModel == null) {
                throw null;
            }
            double price = priceModel.getPrice();
            BargainDetailModel bottomModel = this.model;
            if (bottomModel == null) {
                throw null;
            }
            return price > bottomModel.getBottomPrice() ? R.drawable.drawable_01fc : R.drawable.drawable_01fe;
        }
        bargainDetailModel = this.model;
        if (bargainDetailModel != null && bargainDetailModel.getStatus() == 1
                || (bargainDetailModel = this.model) != null && bargainDetailModel.getStatus() == 2) {
            BargainDetailModel priceModel = this.model;
            if (priceModel == null) {
                throw null;
            }
            double price = priceModel.getPrice();
            BargainDetailModel bottomModel = this.model;
            if (bottomModel == null) {
                throw null;
            }
            return price > bottomModel.getBottomPrice() ? R.drawable.drawable_01fd : R.drawable.drawable_01ff;
        }
        bargainDetailModel = this.model;
        if (bargainDetailModel != null && bargainDetailModel.getStatus() == 3) {
            BargainDetailModel priceModel = this.model;
            if (priceModel == null) {
                throw null;
            }
            double price = priceModel.getPrice();
            BargainDetailModel bottomModel = this.model;
            if (bottomModel == null) {
                throw null;
            }
            return price > bottomModel.getBottomPrice() ? R.drawable.drawable_01fc : R.drawable.drawable_01fe;
        }
        return 0;
    }

    @Override
    public void setData(BargainDetailModel bargainDetailModel, int position) {
        Intrinsics.checkParameterIsNotNull(bargainDetailModel, "model");
        this.model = bargainDetailModel;
        this.notifyChange();
    }
}
