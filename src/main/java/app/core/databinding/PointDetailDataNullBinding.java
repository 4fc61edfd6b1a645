package app.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/point_detail_data_null: it binds no variable, so only the root is kept.
 */
public class PointDetailDataNullBinding extends RootOnlyBinding {

    public PointDetailDataNullBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
