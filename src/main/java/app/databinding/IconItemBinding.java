/*
 * Abstract data-binding base for a row made of an icon, label, caption, arrow, spacer and top and
 * bottom line views, plus a bindable PrivilegeItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notify.home.PrivilegeItem;

public abstract class IconItemBinding extends ViewDataBinding {

    /**
     * The only mutable member; it is null until a caller sets it.
     */
    @Bindable
    public PrivilegeItem mViewModel;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View topLine;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView caption;

    /**
     * Arguments are matched by position, so a subclass must pass the views in exactly this order;
     * the seven view fields are final once assigned, and the superclass call comes first as Java
     * requires.
     */
    public IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, View view0, View topLine, View bottomLine, View spacer, View view2, TextView label, ImageView arrow, LinearLayout view6, TextView caption) { 
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.spacer = spacer;
        this.label = label;
        this.arrow = arrow;
        this.caption = caption;
    }
}
