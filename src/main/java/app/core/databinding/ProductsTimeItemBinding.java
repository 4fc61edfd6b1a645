package app.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/products_time_item: it binds no variable, so only the root is kept.
 */
public class ProductsTimeItemBinding extends RootOnlyBinding {

    public ProductsTimeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
