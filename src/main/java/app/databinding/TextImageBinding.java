/*
 * Abstract binding for an item with a title, an icon, a divider, a badge, a count and a time text,
 * bound to an ActivityItem model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notify.home.ActivityItem;

public abstract class TextImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @Bindable
    public ActivityItem mItemModel;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;
    /**
     * Keeps titleText, iconView, divider, badgeText, countText and timeText in final fields after
     * the ViewDataBinding super call.
     */
    public TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView contentText, ImageView iconView, View image, View divider, TextView badgeText, ImageView logoImage, TextView countText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.divider = divider;
        this.badgeText = badgeText;
        this.countText = countText;
        this.timeText = timeText;
    }

}
