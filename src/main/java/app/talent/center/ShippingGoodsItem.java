/*
 * Backs a single row that shows up to seven goods thumbnails from a ShippingMessageModel, sized so
 * they share the screen width evenly. bind stores the model, recomputes the tile width and calls
 * notifyChange so the layout rereads the getters. Every getter except onClick needs bind to have
 * run first, because a null message throws. The layout asks the visibility and image getters for
 * each slot position, and the "more" label appears only when the list fills the row and the total
 * count is above seven.
 */
package app.talent.center;

import android.content.Context;

import android.view.View;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.talent.center.model.ShippingMessageModel;

import app.databinding.SevenImageBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingGoodsItem extends BaseViewModel<SevenImageBinding, ShippingMessageModel> {
    /**
     * Set only by bind, and null until the first bind.
     */
    public ShippingMessageModel message;
    /**
     * Pixel width of each of the seven tiles, written by bind.
     */
    public int itemWidth;

    public ShippingGoodsItem() {
        this(0, 1, null);
    }

    public ShippingGoodsItem(int itemWidth) {
        // itemWidth is computed in bind(), not taken from here
    }

    public final ShippingMessageModel getMessage() {
        return this.message;
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    /**
     * Shown only when the list holds at least seven goods and the count is above seven: seven
     * goods with count 7 stays GONE, while count 8 shows it.
     */
    public final int getMoreVisibility() {
        ShippingMessageModel message = this.message;
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (message.getGoodsList().size() >= 7) {
            ShippingMessageModel message1 = this.message;
            if (message1 == null) {
                Intrinsics.throwNpe();
                throw null;
            } else return message1.getCount() > 7 ? View.VISIBLE : View.GONE;
        } else {
           return View.GONE;
        }
    }

    /**
     * The text is "+" followed by count minus six, so count 10 gives "+4". With fewer than seven
     * goods, or a count of seven or less, it is empty.
     */
    public final String getMoreCountText() {
        ShippingMessageModel message = this.message;
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        } else  if (message.getGoodsList().size() >= 7) {
            ShippingMessageModel message1 = this.message;
            if (message1 == null) {
                Intrinsics.throwNpe();
                throw null;
            } else return message1.getCount() > 7 ? "+" + (message1.getCount() - 6) : "";
        } else {
            return "";
        }
    }


    /**
     * Hides the slots past the end of the goods list: with 4 goods, positions 0 to 3 are VISIBLE
     * and 4 and up are GONE.
     */
    public final int getGoodsVisibility(int position) {
        ShippingMessageModel message = this.message;
        if (message == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
           return position < message.getGoodsList().size() ? View.VISIBLE : View.GONE;
        }
    }

    /**
     * Logs the click with a fixed label, then hands the model's link, or null when there is no
     * model, to DeepLinkRouter with the view model's context.
     */
    public final void onClick() {
        Analytics.INSTANCE.trackIconCenterClick("轮播信息");
        ShippingMessageModel message = this.message;
        DeepLinkRouter.openUri(message != null ? message.getLink() : null, context);
    }

    /**
     * Kotlin default-argument constructor: when bit 1 of mask is set, itemWidth defaults to 0.
     */
    public ShippingGoodsItem(int itemWidth, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : itemWidth);
    }

    @Override
    public void bind(ShippingMessageModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Skips all work, including the width math and notifyChange, when the same model is bound
        // again.
        if (!Intrinsics.areEqual(this.message, model)) {
            this.message = model;
            float screenWidth = (float) ScreenUtils.getScreenWidth();
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            float padding = context.getResources().getDimension(R.dimen.dimen_00db);
            Context gapContext = this.context;
            Intrinsics.checkExpressionValueIsNotNull(gapContext, "context");
            float gap = gapContext.getResources().getDimension(R.dimen.dimen_0305) * 6.0F;
            // Seven tiles share the width left after six paddings and six gaps, rounded half up.
            // With screenWidth 1080, padding 10 and gap 8: (1080 - 60 - 48) / 7 = 138.86, and
            // adding 0.5 then truncating gives 139.
            this.itemWidth = (int) ((screenWidth - 6.0F * padding - gap) / 7.0F + 0.5F);
            this.notifyChange();
        }
    }

    public final String getGoodsImageUrl(int position) {
        ShippingMessageModel message = this.message;
        if (message != null) {
            // getOrNull gives null for a position past the end of the list, so the URL is null
            // rather than an index error.
            ImageModel imageModel = CollectionsKt.getOrNull(message.getGoodsList(), position);
            String url = null;
            if (imageModel != null) {
                String image = imageModel.getImage();
                url = image;
            }
            return url;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
