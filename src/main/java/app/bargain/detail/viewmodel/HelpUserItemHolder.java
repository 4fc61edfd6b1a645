/*
 * Binds one helper row: setData writes the helper's price into the label, formatted with the
 * bargain_price_negative_symbol string resource.
 */
package app.bargain.detail.viewmodel;

import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.bargain.detail.model.HelpUserInfo;
import com.yourdream.common.utils.StringUtils;

import app.databinding.TextLabelBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class HelpUserItemHolder extends BaseViewModel<TextLabelBinding, HelpUserInfo> {
    public HelpUserInfo helpUser;

    /**
     * Returns the last bound model, or null before the first setData.
     */
    public final HelpUserInfo getHelpUser() {
        return this.helpUser;
    }

    @Override
    public void setData(HelpUserInfo helpUserInfo, int position) {
        Intrinsics.checkParameterIsNotNull(helpUserInfo, "model");
        if (Intrinsics.areEqual(this.helpUser, helpUserInfo)) {
            return;
        }
        this.helpUser = helpUserInfo;
        TextView textView = this.binding.label;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.chopPriceTv");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = this.context.getString(R.string.bargain_price_negative_symbol);
        Intrinsics.checkExpressionValueIsNotNull((Object)format, "context.getString(R.stri\u2026in_price_negative_symbol)");
        Object[] args = new Object[]{StringUtils.formatNumber(helpUserInfo.getPrice(), 2)};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull((Object)text, "java.lang.String.format(format, *args)");
        textView.setText(text);
    }
}
