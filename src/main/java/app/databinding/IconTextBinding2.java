/*
 * Abstract binding base for a layout with a title text view and an icon image, plus a bindable
 * VipImageViewModel model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vip.center.ui.VipImageViewModel;

public abstract class IconTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView icon;
    @Bindable
    public VipImageViewModel mViewModel;

    /**
     * Arguments are positional: titleText and icon, the third and fourth views, are the ones
     * stored as fields.
     */
    public IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
          TextView selectCount, View backIcon, TextView titleText, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
    }
}
