/*
 * Abstract binding base for a detail header layout with title and subtitle text views, a relative
 * layout, two nested bindings and a bindable TextDynamicItem model. The constructor stores the
 * views it keeps and registers both nested bindings as contained in this one, so callers reach
 * every part through a single object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calendar.community.TextDynamicItem;

public abstract class DetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LoadingBinding headerBinding;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ItemTitleBinding contentBinding;
    @Bindable
    public TextDynamicItem mViewModel;

    public DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ConstraintLayout root, ImageView backIcon, ImageView favoriteIcon,
          LoadingBinding headerBinding, RelativeLayout headerLayout, TextView titleText,
          TextView subtitleText, ItemTitleBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Registering the nested loading binding ties it to this parent, so its pending bindings
        // run along with the parent's.
        setContainedBinding(this.headerBinding);
        // The headerLayout argument is what becomes the contentLayout field.
        this.contentLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentBinding = contentBinding;
        // The nested item-title binding is registered the same way as the loading binding above.
        setContainedBinding(this.contentBinding);
    }
}
