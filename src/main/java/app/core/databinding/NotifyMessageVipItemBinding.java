package app.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/notify_message_vip_item: it binds no variable, so only the root is kept.
 */
public class NotifyMessageVipItemBinding extends RootOnlyBinding {

    public NotifyMessageVipItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
