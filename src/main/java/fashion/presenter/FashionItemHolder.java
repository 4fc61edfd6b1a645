/*
 * Binds one fashion entry as a two-text row: the title is the first text, enabled by its read
 * flag, and the formatted time is the second text, which is set disabled.
 */
package fashion.presenter;

import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.fashion.model.NewFashionBaseModel;

import app.databinding.TextPairBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FashionItemHolder extends BaseViewModel<TextPairBinding,NewFashionBaseModel> {
    @Override
    public void bind(NewFashionBaseModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.binding.setSecondText(DateUtils.formatTime(model.getTime()));
        this.binding.setFirstText(model.getTitle());
        this.binding.setFirstEnabled(model.getHadRead());
        this.binding.executePendingBindings();
        ViewDataBinding binding = this.binding;
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        ((TextPairBinding) binding).setSecondEnabled(Boolean.valueOf(false));
    }
}
