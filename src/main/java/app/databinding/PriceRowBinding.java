/*
 * Binds a row to a BirthdayItem model and keeps two of its TextViews as final fields for direct
 * access.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notify.home.BirthdayItem;

public abstract class PriceRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    public BirthdayItem model;

    /**
     * Fields follow argument position: the first argument, title, becomes titleText, and the third
     * argument, searchText, becomes subtitleText.
     */
    public PriceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView title, ImageView imageView5,
                           TextView searchText, TextView dress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = title;
        this.subtitleText = searchText;
    }

}
