/*
 * Declares a row's four views as public final fields and four protected variables, each written
 * through a nullable abstract setter. A subclass decides how the image URL, subtitle, selected
 * flag and title reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

/**
 * Row with an avatar, a selection icon, a subtitle text and a title badge, bound from four
 * variables.
 */
public abstract class ItemTitleBinding extends ViewDataBinding {

    @NonNull
    public final ICYDraweeView image;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView badge;

    /**
     * The variables are protected, so outside code can only write them through the setters below.
     */
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected String mSubtitle;
    /**
     * A boxed Boolean that can be null. Readers need to treat null apart from true and false, for
     * example with Boolean.TRUE.equals.
     */
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected String mTitle;

    protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ICYDraweeView image, ImageView icon, TextView text, TextView badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.icon = icon;
        this.text = text;
        this.badge = badge;
    }

    /**
     * All four setters accept null, so a subclass has to handle a missing value for each of them.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setTitle(@Nullable String title);
}
