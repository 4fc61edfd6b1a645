/*
 * Binds one product-choice notification to a header-style row, exposing colored title, style, size
 * and relative time text, and handles taps on the row. setData must run first, because each
 * accessor reads the stored message and throws UninitializedPropertyAccessException while it is
 * null. A tap opens the message's deep link. For an unread message only, it also marks the message
 * read, lowers tab 4's unread count on a hosting NotifyCenterActivity and refreshes the row.
 */
package app.notify.home;

import android.content.Context;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import app.databinding.ItemHeaderBinding;
import app.media.DateUtils;
import app.media.DeepLinkRouter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity;
import com.teldanex.icy.ui.page.notify.model.ChooseMessage;
import com.yourdream.common.utils.StringUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseItem extends BaseViewModel<ItemHeaderBinding, ChooseMessage> {

    public ChooseMessage model;

    /**
     * Colors the title through StringUtils.buildSpanString with icy_D8B3A1, resolved from the
     * current context on each call.
     */
    public final CharSequence getTitleText() {
        SpannableString string = StringUtils.buildSpanString(getModel().getTitle(), ContextCompat.getColor(context, R.color.icy_D8B3A1));
        Intrinsics.checkExpressionValueIsNotNull(string, "StringUtils.buildSpanStr\u2026ext, R.color.icy_D8B3A1))");
        return string;
    }

    public final ChooseMessage getModel() {
        ChooseMessage chooseMessage = this.model;
        if (chooseMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        return chooseMessage;
    }

    /**
     * Inserts the message's style as the single format argument of R.string.goods_style.
     */
    public final String getStyleText() {
        Context context = this.context;
        Object[] objArr = new Object[1];
        ChooseMessage chooseMessage = this.model;
        if (chooseMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        objArr[0] = chooseMessage.getStyle();
        String string = context.getString(R.string.goods_style, objArr);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026goods_style, model.style)");
        return string;
    }

    /**
     * Same pattern as getStyleText, using the size and R.string.order_goods_size.
     */
    public final String getSizeText() {
        Context context = this.context;
        Object[] objArr = new Object[1];
        ChooseMessage chooseMessage = this.model;
        if (chooseMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        objArr[0] = chooseMessage.getSize();
        String string = context.getString(R.string.order_goods_size, objArr);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026r_goods_size, model.size)");
        return string;
    }

    /**
     * Relative time text from DateUtils.formDynamicTime applied to the message time.
     */
    public final String getTimeText() {
        ChooseMessage chooseMessage = this.model;
        if (chooseMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        String formDynamicTime = DateUtils.formDynamicTime(chooseMessage.getTime());
        Intrinsics.checkExpressionValueIsNotNull(formDynamicTime, "DateUtils.formDynamicTime(model.time)");
        return formDynamicTime;
    }

    public final void onClick() {
        ChooseMessage chooseMessage = this.model;
        if (chooseMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        DeepLinkRouter.openUri(chooseMessage.getLink(), this.context);
        ChooseMessage chooseMessage2 = this.model;
        if (chooseMessage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        // Only an unread message (hadRead 0) changes the count, and it is then set to 1, so a
        // second tap opens the link without decrementing again.
        if (chooseMessage2.getHadRead() == 0) {
            Context context = this.context;
            NotifyCenterActivity notifyCenterActivity = context instanceof NotifyCenterActivity ? (NotifyCenterActivity) context : null;
            if (notifyCenterActivity != null) {
                // Index 4 matches the position NotifyListBuilder.fillList fills from the choose
                // list.
                notifyCenterActivity.decrementTabCount(4);
            }
            ChooseMessage chooseMessage3 = this.model;
            if (chooseMessage3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            chooseMessage3.setHadRead(1);
            notifyChange();
        }
    }

    @Override
    public void setData(ChooseMessage data, int position) {
        // A null message throws here, before the field is replaced.
        Intrinsics.checkParameterIsNotNull(data, "model");
        this.model = data;
        notifyChange();
    }
}
