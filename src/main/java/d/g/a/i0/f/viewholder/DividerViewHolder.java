/*
 * Inflates the divider row layout and binds it to a DividerViewModel, creating one without a
 * default divider when none is given.
 */
package d.g.a.i0.f.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.DividerBinding;
import com.teldanex.icy.R;

import d.g.a.i0.f.viewmodel.DividerViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RecyclerView 分割线
 */
public final class DividerViewHolder extends BaseBindingViewHolder<DividerBinding, DividerViewModel> {
    // Kotlin 默认参数构造
    public DividerViewHolder(Context context, ViewGroup parent, DividerViewModel viewModel, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask marks the view model argument as omitted, so it becomes null and the other
        // constructor makes the default one.
        this(context, parent, (mask & 4) != 0 ? null : viewModel);
    }

    public DividerViewHolder(@NotNull Context context, @NotNull ViewGroup parent, @Nullable DividerViewModel viewModel) {
        super(LayoutInflater.from(context).inflate(R.layout.recycler_margin_sides_vh, parent, false), viewModel != null ? viewModel : new DividerViewModel(null, 1, null));
    }
}
