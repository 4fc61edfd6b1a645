/*
 * Inflates the collapsible card layout without attaching it to parent and drives it with the given
 * CollapsibleViewModel, or with a new one when the caller passes null.
 */
package d.g.a.i0.f.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.SimpleCardBinding;
import com.teldanex.icy.R;

import d.g.a.i0.f.viewmodel.CollapsibleViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollapsibleViewHolder extends BaseBindingViewHolder<SimpleCardBinding, CollapsibleViewModel> {
    public CollapsibleViewHolder(@NotNull Context context, @NotNull ViewGroup parent, @Nullable CollapsibleViewModel viewModel) {
        super(LayoutInflater.from(context).inflate(R.layout.over_scroll_load_more_item_1, parent, false), viewModel != null ? viewModel : new CollapsibleViewModel());
    }
}
