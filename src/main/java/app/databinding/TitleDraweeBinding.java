/*
 * Abstract binding for an item with title, subtitle and price TextViews and an ICYDraweeView,
 * whose bindable variable is a DesignerMediaBinder.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.share.media.designer.DesignerMediaBinder;

import com.teldanex.icy.base.ICYDraweeView;

public abstract class TitleDraweeBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    public DesignerMediaBinder mItemModel;

    @NonNull
    public final ICYDraweeView imageView;
    @NonNull
    public final TextView priceText;
    /**
     * Assigns the four views in parameter order after the super call; as final fields they stay
     * fixed for the life of the binding.
     */
    public TitleDraweeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, ICYDraweeView imageView, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.priceText = priceText;
    }

}
