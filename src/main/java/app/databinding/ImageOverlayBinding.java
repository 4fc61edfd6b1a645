package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.balance.detail.BalanceFilterViewModel;

public abstract class ImageOverlayBinding extends ViewDataBinding {
    @Bindable
    public BalanceFilterViewModel mItemModel;

    @NonNull
    public final View background;
    @NonNull
    public final ImageView iconView;
    /**
     * The container parameter is not stored. Only background and iconView are kept.
     */
    public ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, View background, LinearLayout container, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.iconView = iconView;
    }
}
