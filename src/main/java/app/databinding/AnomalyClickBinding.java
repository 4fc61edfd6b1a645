/*
 * Abstract data binding for a layout with an AnomalyClickLay container and an ICYDraweeView image.
 * It exposes both views and a bindable AdvertiseHolder view model for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vip.center.ui.AdvertiseHolder;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.widget.AnomalyClickLay;

public abstract class AnomalyClickBinding extends ViewDataBinding {
    @NonNull
    public final AnomalyClickLay clickLayout;
    @NonNull
    public final ICYDraweeView imageView;
    @Bindable
    public AdvertiseHolder viewModel;

    /**
     * The views arrive already inflated, and this constructor only keeps final references to them.
     */
    public AnomalyClickBinding(Object _bindingComponent, View _root, int _localFieldCount, AnomalyClickLay clickLayout, ICYDraweeView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickLayout = clickLayout;
        this.imageView = imageView;
    }
}
