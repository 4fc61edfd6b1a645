/*
 * Renders a NewClubBgModel as a plain coloured spacer, applying the model's background colour and
 * height to the frame on every setData.
 */
package app.community.feed;

import android.graphics.Color;

import com.teldanex.icy.ui.page.tab.community.model.NewClubBgModel;

import app.binding.adapters.BindingAdapters;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.FrameBinding;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NewClubBgItem extends BaseViewModel<FrameBinding, NewClubBgModel> {
    @Override
    public void setData(@NotNull NewClubBgModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Color.parseColor throws IllegalArgumentException when the model's colour string cannot
        // be parsed.
        binding.frame.setBackgroundColor(Color.parseColor(model.getBackgroundColor()));
        BindingAdapters.setLayoutHeight(binding.frame, model.getHeight());
    }
}
