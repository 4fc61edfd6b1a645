/*
 * Backs the filter header of the tao code list. It shows counts from a TaoCodeCount and lets the
 * user choose a type, which it pushes into TaoCodeListViewModel to reload the list. bind must run
 * before any other call, since each method reads model and throws when it is unset. Type 1 is
 * locked when the model's will-invalid count is zero: setType ignores it and the three colour
 * getters return fixed colours for it. Otherwise the colours depend on whether the type equals
 * selectedType.
 */
package app.talent.code.item;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.code.model.TaoCodeCount;

import app.databinding.ActionBarBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TaoCodeCountItem extends BaseViewModel<ActionBarBinding, TaoCodeCount> {
    public final TaoCodeListViewModel viewModel;
    /**
     * Mirrors the list view model's type and is used to colour the selected option.
     */
    public int selectedType;
    public TaoCodeCount model;

    public TaoCodeCountItem(TaoCodeListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final TaoCodeCount getModel() {
        TaoCodeCount current = this.model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else {
            return current;
        }
    }

    /**
     * Selecting type 1 with a will-invalid count of 0 returns before anything changes. Otherwise
     * the model, the list view model and selectedType all take the new type; the list view model
     * then cancels any request and reloads, and notifyChange redraws the colours.
     */
    public final void setType(int type) {
        if (type == 1) {
            TaoCodeCount current = this.model;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }

            if (current.getWillInvalidCount() == 0) {
                return;
            }
        }

        TaoCodeCount current = this.model;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }

        current.setInitType(type);
        this.viewModel.setType(type);
        this.selectedType = type;
        this.notifyChange();
    }

    /**
     * For types other than 1, or for type 1 with a non-zero count, the selected type gets
     * color_005c and the rest get color_006a.
     */
    public final int getTypeColor(int type) {
        if (type == 1) {
            TaoCodeCount current = this.model;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }

            if (current.getWillInvalidCount() == 0) {
                return ContextCompat.getColor(this.context, R.color.color_00cc);
            }
        }

        return type == this.selectedType ? ContextCompat.getColor(this.context, R.color.color_005c) : ContextCompat.getColor(this.context, R.color.color_006a);
    }

    public final int getStatusColor(int type) {
        if (type == 1) {
            TaoCodeCount current = this.model;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }

            if (current.getWillInvalidCount() == 0) {
                return ContextCompat.getColor(this.context, R.color.color_00cc);
            }
        }

        // Status colours use color_0131 for the selected type and color_005c for the others.
        return type == this.selectedType ? ContextCompat.getColor(this.context, R.color.color_0131) : ContextCompat.getColor(this.context, R.color.color_005c);
    }

    public final int getTextColor(int type) {
        if (type == 1) {
            TaoCodeCount current = this.model;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }

            if (current.getWillInvalidCount() == 0) {
                return ContextCompat.getColor(this.context, R.color.color_00db);
            }
        }

        // Text colours use the reverse pairing of the status colours.
        return type == this.selectedType ? ContextCompat.getColor(this.context, R.color.color_005c) : ContextCompat.getColor(this.context, R.color.color_0131);
    }

    @Override
    public void bind(TaoCodeCount model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.model = model;
        // Read from the list view model so that a rebound header shows the filter currently
        // loaded.
        this.selectedType = this.viewModel.getType();
        this.notifyChange();
    }


}
