/*
 * Binds the helper-count header row: setData writes the count from a HelpUserInfoCount into the
 * text view, formatted with the bargain_detail_friends_chop string resource.
 */
package app.bargain.detail.viewmodel;

import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.bargain.detail.model.HelpUserInfoCount;

import app.databinding.SimpleTextBinding2;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class HelpCountItemHolder extends BaseViewModel<SimpleTextBinding2, HelpUserInfoCount> {
    public HelpUserInfoCount helpCount;

    @Override
    public void setData(HelpUserInfoCount helpUserInfoCount, int position) {
        Intrinsics.checkParameterIsNotNull(helpUserInfoCount, "model");
        if (Intrinsics.areEqual(this.helpCount, helpUserInfoCount)) {
            return;
        }
        this.helpCount = helpUserInfoCount;
        TextView textView = this.binding.textView;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.helpChopCountTv");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = this.context.getString(R.string.bargain_detail_friends_chop);
        Intrinsics.checkExpressionValueIsNotNull((Object)format, "context.getString(R.stri\u2026gain_detail_friends_chop)");
        Object[] args = new Object[]{helpUserInfoCount.getCount()};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull((Object)text, "java.lang.String.format(format, *args)");
        textView.setText(text);
    }
}
