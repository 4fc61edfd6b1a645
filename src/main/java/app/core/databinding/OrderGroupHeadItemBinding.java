package app.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/my_order_group_head_item: it binds no variable, so only the root is kept.
 */
public class OrderGroupHeadItemBinding extends RootOnlyBinding {

    public OrderGroupHeadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
