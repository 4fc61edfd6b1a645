/*
 * Item view model for one cart group row: setData stores the group and its position and refreshes
 * the bindings, and the getters give the layout a bracketed type label and a debounced click that
 * opens the group's link.
 */
package app.cart.item;

import android.view.View;

import com.teldanex.icy.ui.page.cart.model.CartGroups;

import app.databinding.ShapeTextBinding2;
import app.media.DeepLinkRouter;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.common.ui.recycler.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CartGroupItemVm extends BaseViewModel<ShapeTextBinding2, CartGroups> {
    public CartGroups group;
    public int position;

    /**
     * If read before setData has run, this throws the uninitialized-property exception named
     * "model". The click handler relies on that instead of checking for null.
     */
    public final CartGroups getGroup() {
        CartGroups cartGroups = this.group;
        if (cartGroups != null) {
            return cartGroups;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * Wraps the type name in full-width brackets, so a type name of Sale gives 【Sale】. A null type
     * name gives an empty string, and an unset group throws.
     */
    public final String getTypeLabel() {
        String sb;
        CartGroups cartGroups = this.group;
        if (cartGroups == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else if (cartGroups.getTypeName() == null) {
            sb = "";
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("【");
            CartGroups cartGroups2 = this.group;
            if (cartGroups2 != null) {
                sb2.append(cartGroups2.getTypeName());
                sb2.append("】");
                sb = sb2.toString();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        }
        return sb;
    }

    @Override
    public void setData(CartGroups cartGroups, int i2) {
        Intrinsics.checkParameterIsNotNull(cartGroups, "model");
        this.group = cartGroups;
        this.position = i2;
        notifyChange();
    }

    public final View.OnClickListener getClickListener() {
        // Debounced so that rapid taps do not open the link more than once. The group is read when
        // the click happens, so the link comes from the latest setData.
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                DeepLinkRouter.openUri(CartGroupItemVm.this.getGroup().getLink(), CartGroupItemVm.this.context);
            }
        };
    }
}
