/*
 * Backs one bargain goods row: it holds the bound BargainGoodsModel and the activity id, and turns
 * the model's activityStatus and status codes into a label, a color and a click action. All three
 * checks use the same precedence. activityStatus 0 comes first, then activityStatus 2, then the
 * goods' own status. A null model falls through every check, so it gets an empty label and the
 * default color.
 */
package app.ui.bargain.order.item;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.databinding.ImageTextBinding2;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.bargain.detail.BargainDetailActivity;
import com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsModel;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;
import com.teldanex.icy.util.UIUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BargainGoodsItem extends BaseViewModel<ImageTextBinding2, BargainGoodsModel> {
    /**
     * Fixed for each row and passed as the activity id when the detail page is opened.
     */
    public final long activityId;
    public BargainGoodsModel goods;

    /**
     * When bit 1 of defaultsMask is set, the given activityId is discarded and 0 is used; the
     * no-argument constructor relies on this by passing mask 1.
     */
    public BargainGoodsItem(long activityId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? 0 : activityId);
    }

    public BargainGoodsItem(long activityId) {
        this.activityId = activityId;
    }

    public final BargainGoodsModel getGoods() {
        return this.goods;
    }

    /**
     * Grey is used for activityStatus 0 or 2, or for status 2 or 3. Every other case, a null model
     * included, gets R.color.dyt. Example: activityStatus 1 with status 1 yields dyt.
     */
    public final int getStatusColor() {
        BargainGoodsModel model = this.goods;
        if ((model == null || model.getActivityStatus() != 0) && ((model = this.goods) == null || model.getActivityStatus() != 2)) {
            BargainGoodsModel statusModel = this.goods;
            if (!(statusModel != null && statusModel.getStatus() == 2)) {
                model = this.goods;
                if (model == null || model.getStatus() != 3) {
                    return ContextCompat.getColor(this.context, R.color.dyt);
                }
            }
        }
        return ContextCompat.getColor(this.context, R.color.colorLightGrey3);
    }

    @Override
    public void setData(BargainGoodsModel bargainGoodsModel, int position) {
        // Intrinsics.areEqual is a null-safe equals, so binding an equal model again (or null over
        // null) skips notifyChange; position is not used.
        if (!Intrinsics.areEqual(this.goods, bargainGoodsModel)) {
            this.goods = bargainGoodsModel;
            notifyChange();
        }
    }

    /**
     * Status 0 and status 2 share the "to chop" text. Unknown status codes or a null model return
     * an empty string instead of a resource string.
     */
    public final String getStatusText() {
        String string;
        BargainGoodsModel activityModel = this.goods;
        if (activityModel != null && activityModel.getActivityStatus() == 0) {
            string = this.context.getString(R.string.bargain_not_start);
        } else {
            BargainGoodsModel finishedModel = this.goods;
            if (finishedModel != null && finishedModel.getActivityStatus() == 2) {
                string = this.context.getString(R.string.bargain_has_finish);
            } else {
                Integer num = null;
                BargainGoodsModel statusModel = this.goods;
                if (statusModel != null) {
                    num = statusModel.getStatus();
                }
                if (num != null && num.intValue() == 0) {
                    string = this.context.getString(R.string.bargain_to_chop);
                } else if (num != null && num.intValue() == 1) {
                    string = this.context.getString(R.string.bargain_continue);
                } else if (num != null && num.intValue() == 2) {
                    string = this.context.getString(R.string.bargain_to_chop);
                } else if (num == null || num.intValue() != 3) {
                    return "";
                } else {
                    string = this.context.getString(R.string.bargain_buy_success);
                }
            }
        }
        return string;
    }

    /**
     * Each blocked case shows its own toast and returns before navigation. Only an activityStatus
     * other than 0 and 2, together with a status other than 2, opens the detail page.
     */
    public final void onBargainClick() {
        BargainGoodsModel notStartedModel = this.goods;
        if (notStartedModel == null || notStartedModel.getActivityStatus() != 0) {
            BargainGoodsModel finishedModel = this.goods;
            if (finishedModel == null || finishedModel.getActivityStatus() != 2) {
                BargainGoodsModel statusModel = this.goods;
                if (statusModel == null || statusModel.getStatus() != 2) {
                    BargainDetailActivity.Companion companion = BargainDetailActivity.Companion;
                    Context context = this.context;
                    BargainGoodsModel bargainModel = this.goods;
                    // A null model passes every check above, so the detail page is started with
                    // bargain id 0 and a null goods id.
                    long bargainId = bargainModel != null ? bargainModel.getBargainId() : 0;
                    long activityId = this.activityId;
                    BargainGoodsModel goodsModel = this.goods;
                    companion.start(context, bargainId, activityId, goodsModel != null ? goodsModel.getGoodsId() : null);
                    return;
                }
                UIUtils.showToast(this.context.getString(R.string.bargain_is_finished));
                return;
            }
            UIUtils.showToast(this.context.getString(R.string.bargain_activity_finish));
            return;
        }
        UIUtils.showToast(this.context.getString(R.string.bargain_toast_not_start));
    }

    public final void openGoodsDetail() {
        Context context = this.context;
        BargainGoodsModel model = this.goods;
        String goodsId;
        // Falls back to goods id "0" when the model or its goods id is null.
        if (model == null || (goodsId = model.getGoodsId()) == null) {
            goodsId = "0";
        }
        GoodsDetailActivity.startGoodsDetailWithColor(context, goodsId, "");
    }

    public BargainGoodsItem() {
        this(0, 1, null);
    }
}
