/*
 * Abstract binding that keeps a bottom line view and a shadow ImageView and exposes a bindable
 * BalanceFilterViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.balance.detail.BalanceFilterViewModel;

public abstract class ImageOverlayBinding extends ViewDataBinding {
    /**
     * Bindable model field; no code in this class reads it.
     */
    @Bindable
    public BalanceFilterViewModel mItemModel;

    @NonNull
    public final View bottomLineView;
    @NonNull
    public final ImageView shadowView;
    /**
     * The container parameter is not stored. Only bottomLineView and shadowView are kept.
     */
    public ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomLineView, LinearLayout container, ImageView shadowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLineView = bottomLineView;
        this.shadowView = shadowView;
    }
}
