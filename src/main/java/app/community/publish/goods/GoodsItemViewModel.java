/*
 * Backs one radio-option row in the goods picker and forwards its taps to the shared
 * GoodsSelectViewModel, which owns the selected list.
 */
package app.community.publish.goods;

import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.databinding.RadioOptionBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class GoodsItemViewModel extends BaseViewModel<RadioOptionBinding, GoodsModel> {
    public final GoodsSelectViewModel viewModel;
    public GoodsModel goods;

    public GoodsItemViewModel(@NotNull GoodsSelectViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void setData(@NotNull GoodsModel model, int position) {
        // Compared by identity, so rebinding the same instance skips notifyChange, while an equal
        // but distinct object still refreshes the row.
        if (goods == model) {
            return;
        }
        goods = model;
        notifyChange();
    }

    @Nullable
    public final GoodsModel getGoods() {
        return goods;
    }

    /**
     * Needs setData to have run first, or requireNonNull throws. An unchecked radio becomes
     * checked and the goods is added to the front of the selection; a checked one is cleared and
     * the goods is removed.
     */
    public final void toggleSelected() {
        if (!binding.radioButton.isChecked()) {
            binding.radioButton.setChecked(true);
            viewModel.updateSelection(Objects.requireNonNull(goods), true);
        } else {
            binding.radioButton.setChecked(false);
            viewModel.updateSelection(Objects.requireNonNull(goods), false);
        }
    }
}
