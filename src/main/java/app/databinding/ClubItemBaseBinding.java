/*
 * Stores nine views of a club list row, a container layout with texts and images, plus the club
 * item they show. The constructor keeps each view as given, and setItem is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.feed.NewClubListItem;

/**
 * Base of ClubItemBinding: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class ClubItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionTv;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView exclamationImage;
    @NonNull
    public final TextView goTv;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView titleImageView;
    @NonNull
    public final TextView description;

    /**
     * Named mItem while the setter is setItem. It is public, so it can be set without that setter.
     */
    @Bindable
    public NewClubListItem mItem;

    /**
     * Views are passed by position and mix TextViews with ImageViews, so swapping two of the same
     * type still compiles and binds the wrong view.
     */
    protected ClubItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionTv, ImageView icon, TextView title, ImageView exclamationImage, TextView goTv, TextView subtitle, ConstraintLayout container, ImageView titleImageView, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTv = actionTv;
        this.icon = icon;
        this.title = title;
        this.exclamationImage = exclamationImage;
        this.goTv = goTv;
        this.subtitle = subtitle;
        this.container = container;
        this.titleImageView = titleImageView;
        this.description = description;
    }

    public abstract void setItem(NewClubListItem item);
}
