/*
 * Declares the views of a card layout, an image, title and subtitle plus a TinderStackLayout, with
 * a bindable ItemViewModel item. The abstract class holds only references. Its constructor stores
 * each view argument in its matching field, with stackLayout becoming tinderStackLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.goods.preview.item.ItemViewModel;
import com.teldanex.icy.ui.custom.tinder.TinderStackLayout;

public abstract class TinderCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TinderStackLayout tinderStackLayout;
    @Bindable
    public ItemViewModel item;

    public TinderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, TextView title, TextView subtitle, TinderStackLayout stackLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.tinderStackLayout = stackLayout;
    }

}
